/*
 * Stand-in for Play Core's task completion source: its task is f_3.
 */
package i1;

import y4.j_2;

public final class y_2 {
    public final j_2 f_3 = new j_2();

    /** kind names the request the source is for. */
    public y_2(int kind) {
    }
}
