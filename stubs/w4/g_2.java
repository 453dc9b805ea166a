/*
 * Stand-in for Play Core's in-app review service. Its Play Store connection, a, stays null, since no
 * Play Store is here; b is the package name and c the logger.
 */
package w4;

import android.content.Context;

import z1.m_2;

public final class g_2 {
    public static final m_2 c = new m_2("ReviewService");
    /** The Play Store connection that runs remote requests; null: no Play Store here. */
    public final Connection a = null;
    public final String b;

    public g_2(Context context) {
        b = context.getPackageName();
    }

    /** A connection to the Play Store's review service. */
    public interface Connection {
        void a(e_2 request);
    }
}
