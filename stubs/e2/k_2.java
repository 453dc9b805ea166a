/*
 * Stand-in for Google Mobile Ads' initialization (not served): no network; with a listener, it calls
 * the listener at once, as initialization is then complete.
 */
package e2;

import android.content.Context;

public final class k_2 {

    private k_2() {
    }

    /** Initializes with the app id: nothing to set up here. */
    public static void a(Context context, String appId) {
    }

    public static void a(Context context, Runnable listener) {
        listener.run();
    }
}
