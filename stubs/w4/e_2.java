/*
 * Stand-in for Play Core's remote review request, handed to the Play Store connection; the sources
 * are completed with its answer.
 */
package w4;

import i1.y_2;

public final class e_2 {
    public final g_2 service;
    public final y_2 source;
    public final y_2 resultSource;

    public e_2(g_2 service, y_2 source, y_2 resultSource) {
        this.service = service;
        this.source = source;
        this.resultSource = resultSource;
    }
}
