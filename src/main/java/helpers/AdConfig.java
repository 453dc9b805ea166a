/*
 * A single shared listener for the mobile ads initialization callback. Its only action is to log
 * an info line under the tag "Ads"; the private constructor leaves INSTANCE as the only instance.
 */
package helpers;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * The listener called when the ads have been initialized.
 */
public final class AdConfig implements OnInitializationCompleteListener {
    public static final AdConfig INSTANCE = new AdConfig();

    private AdConfig() {
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        Log.i("Ads", "Mobile ads initialized");
    }
}
