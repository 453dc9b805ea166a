package helpers;

import android.view.View;

import com.daltebex.topicaltttguide.AboutHelpActivity;
import com.daltebex.topicaltttguide.DetailsActivity;
import com.daltebex.topicaltttguide.WebViewActivity;

/**
 * Clicks on the details screen: 0 the toolbar's back, 1 the warning's "learn more", 2 the reference
 * button.
 */
public class ButtonClickListener implements View.OnClickListener {
    private final DetailsActivity activity;
    private final int index;

    public ButtonClickListener(DetailsActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        switch (index) {
            case 0:
                // Counts like a back press
                activity.onBackPressed();
                break;
            case 1:
                open(activity, AboutHelpActivity.class, "Help", "Strd");
                break;
            case 2:
                open(activity, WebViewActivity.class, "my_url", activity.referenceUrl);
                break;
        }
    }

    /**
     * Opens screen through the activity's launchIntent with the extra key = value, carrying on the
     * "Paid or not" extra the activity got.
     */
    static void open(DetailsActivity activity, Class<?> screen, String key, String value) {
        activity.launchIntent.setClass(activity, screen);
        activity.launchIntent.putExtra(key, value);
        activity.launchIntent.putExtra("Paid or not", activity.getIntent().getStringExtra("Paid or not"));
        activity.startActivity(activity.launchIntent);
    }
}
