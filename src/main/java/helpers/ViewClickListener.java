/*
 * Handles two clicks on the details screen, chosen by the index fixed at construction. Index 0
 * opens the web view screen on an image search for the shown trade name, and any other index opens
 * the help screen's General section. Both go through ButtonClickListener.open, which reuses the
 * activity's launchIntent.
 */
package helpers;

import android.net.Uri;
import android.view.View;

import com.daltebex.topicaltttguide.AboutHelpActivity;
import com.daltebex.topicaltttguide.DetailsActivity;
import com.daltebex.topicaltttguide.WebViewActivity;

/**
 * Clicks on the details screen: 0 the preview image, 1 the pregnancy "learn more".
 */
public class ViewClickListener implements View.OnClickListener {
    private final DetailsActivity activity;
    private final int index;

    public ViewClickListener(DetailsActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        if (index == 0) {
            // Uri.encode percent-encodes the trade name, so "Bactroban cream" ends the query as
            // "Bactroban%20cream".
            String search = "https://www.google.com/search?tbm=isch&q=" + Uri.encode(activity.tradeName.getText().toString());
            ButtonClickListener.open(activity, WebViewActivity.class, "my_url", search);
        } else {
            ButtonClickListener.open(activity, AboutHelpActivity.class, "Help", "General");
        }
    }
}
