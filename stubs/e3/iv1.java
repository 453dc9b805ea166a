/*
 * Stand-in for Play Core's review manager: e is its review service.
 */
package e3;

import android.app.Activity;

import w4.g_2;
import y4.j_2;

public final class iv1 {
    public final g_2 e;

    public iv1(g_2 service) {
        e = service;
    }

    /** Launches the review flow for reviewInfo; with no Play Store, the flow is over at once. */
    public j_2 a(Activity activity, Object reviewInfo) {
        j_2 flow = new j_2();
        flow.succeed(null);
        return flow;
    }
}
