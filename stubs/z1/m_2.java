/*
 * Stand-in for Play Core's logger: formats the message and logs it through android.util.Log.
 */
package z1;

import android.util.Log;

import java.util.Locale;

public final class m_2 {
    private final String tag;

    public m_2(String tag) {
        this.tag = tag;
    }

    /** Logs at level (a Log priority, such as Log.INFO) the format filled with args. */
    public void b(int level, String format, Object... args) {
        Log.println(level, tag, String.format(Locale.US, format, args));
    }
}
