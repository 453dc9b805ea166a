package y1;

import android.content.Context;

/**
 * The ad app id, and the addresses that the help screen's listeners open.
 */
public final class AppConstants {
    /** Google's sample AdMob app id. */
    public static final String APP_ID = "ca-app-pub-3940256099942544~3347511713";
    public static final String CONTACT_EMAIL = "daltebex@gmail.com";
    public static final String FACEBOOK_PAGE = "https://www.facebook.com/daltebex";
    public static final String DEVELOPER_PAGE = "https://play.google.com/store/apps/developer?id=Daltebex";
    public static final String PREGNANCY_REFERENCE = "https://en.wikipedia.org/wiki/Pregnancy_category";

    private AppConstants() {
    }

    /** The app's store page, from its package name. */
    public static String storeLink(Context context) {
        return "https://play.google.com/store/apps/details?id=" + context.getPackageName();
    }
}
