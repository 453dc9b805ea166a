/*
 * Handles four link clicks on the help screen, chosen by the index fixed at construction. Page and
 * store links reuse the activity's store_intent, and sharing reuses its share_intent. Each click
 * overwrites the action, type, data or extra it needs before starting the intent. The pregnancy
 * reference is the one case that builds a fresh intent for the web view screen.
 */
package y1;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.daltebex.topicaltttguide.AboutHelpActivity;
import com.daltebex.topicaltttguide.WebViewActivity;

/**
 * Links on the help screen: 0 the developer's other apps, 1 the pregnancy categories reference, 2
 * share the app, 3 rate the app.
 */
public class HelpLinkClickListener implements View.OnClickListener {
    private final AboutHelpActivity activity;
    private final int index;

    public HelpLinkClickListener(AboutHelpActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // An index outside 0 to 3 matches no case, so the click does nothing.
        switch (index) {
            case 0:
                view(AppConstants.DEVELOPER_PAGE);
                break;
            case 1:
                // The fresh intent holds only the my_url extra, so WebViewActivity gets nothing
                // else from this screen.
                activity.startActivity(new Intent(activity, WebViewActivity.class).putExtra("my_url", AppConstants.PREGNANCY_REFERENCE));
                break;
            case 2:
                // The share chooser gets plain text whose body is the store link built from the
                // running package name.
                activity.share_intent.setAction(Intent.ACTION_SEND);
                activity.share_intent.setType("text/plain");
                activity.share_intent.putExtra(Intent.EXTRA_TEXT, AppConstants.storeLink(activity));
                activity.startActivity(activity.share_intent);
                break;
            case 3:
                view(AppConstants.storeLink(activity));
                break;
        }
    }

    /** Opens a store page through store_intent. */
    private void view(String url) {
        // Cases 0 and 3 both come here, so store_intent ends up holding whichever page was opened
        // last.
        activity.store_intent.setAction(Intent.ACTION_VIEW);
        activity.store_intent.setData(Uri.parse(url));
        activity.startActivity(activity.store_intent);
    }
}
