package y1;

import android.view.View;

import com.daltebex.topicaltttguide.WebViewActivity;

/**
 * The web view's copy URL button: copies the current address to the clipboard.
 */
public class ViewClickListener implements View.OnClickListener {
    private final WebViewActivity activity;

    public ViewClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CopyLinkClickListener.copy(activity, "URL", activity.webview.getUrl());
    }
}
