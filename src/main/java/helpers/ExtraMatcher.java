package helpers;

import android.app.Activity;

/**
 * Compares the string extras that a screen was opened with.
 */
public final class ExtraMatcher {

    private ExtraMatcher() {
    }

    /** True when the activity's intent string extra key equals value; a missing extra matches nothing. */
    public static boolean matches(Activity activity, String key, String value) {
        return value.equals(activity.getIntent().getStringExtra(key));
    }
}
