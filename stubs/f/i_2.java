/*
 * Stand-in for Play Core's component helper: sets a component's enabled state, not killing the app.
 */
package f;

import android.content.ComponentName;
import android.content.pm.PackageManager;

public final class i_2 {

    private i_2() {
    }

    public static void d(PackageManager packageManager, ComponentName component, int state) {
        packageManager.setComponentEnabledSetting(component, state, PackageManager.DONT_KILL_APP);
    }
}
