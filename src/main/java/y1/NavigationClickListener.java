/*
 * Handles four clicks on the help screen, chosen by the index fixed at construction. It goes back,
 * opens a mail app or an external page through intents kept on the activity, or copies the store
 * link. Mail is the only case guarded against a missing handler.
 */
package y1;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.daltebex.topicaltttguide.AboutHelpActivity;

/**
 * Clicks on the help screen: 0 the toolbar's back, 1 the mail icon, 2 the Facebook page, 3 copy the
 * app's link.
 */
public class NavigationClickListener implements View.OnClickListener {
    private final AboutHelpActivity activity;
    private final int index;

    public NavigationClickListener(AboutHelpActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        switch (index) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                // ACTION_SENDTO with a mailto: URI limits the handlers to mail apps.
                activity.email_intent.setAction(Intent.ACTION_SENDTO);
                activity.email_intent.setData(Uri.parse("mailto:" + AppConstants.CONTACT_EMAIL));
                // If no installed app handles the intent, startActivity throws
                // ActivityNotFoundException; this case catches it and shows a Toast, so the screen
                // stays open.
                try {
                    activity.startActivity(activity.email_intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, "No mail app is installed", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                activity.page_intent.setAction(Intent.ACTION_VIEW);
                activity.page_intent.setData(Uri.parse(AppConstants.FACEBOOK_PAGE));
                activity.startActivity(activity.page_intent);
                break;
            case 3:
                // The shared copy helper labels the clip "Link", so its Toast reads "Link copied".
                CopyLinkClickListener.copy(activity, "Link", AppConstants.storeLink(activity));
                break;
        }
    }
}
