package helpers;

import android.util.Log;

/**
 * The listener called when the ads have been initialized.
 */
public final class AdConfig implements Runnable {
    public static final AdConfig INSTANCE = new AdConfig();

    private AdConfig() {
    }

    @Override
    public void run() {
        Log.i("Ads", "Mobile ads initialized");
    }
}
