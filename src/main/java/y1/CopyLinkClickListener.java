package y1;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.daltebex.topicaltttguide.AboutHelpActivity;

/**
 * The contact text under my picture: copies my e-mail address to the clipboard and shows my picture
 * beside it.
 */
public class CopyLinkClickListener implements View.OnClickListener {
    private final AboutHelpActivity activity;
    private final ImageView mypic;

    public CopyLinkClickListener(AboutHelpActivity activity, ImageView mypic) {
        this.activity = activity;
        this.mypic = mypic;
    }

    @Override
    public void onClick(View view) {
        copy(activity, "E-mail address", AppConstants.CONTACT_EMAIL);
        mypic.setVisibility(View.VISIBLE);
    }

    /** Puts text on the clipboard and says so in a Toast. */
    static void copy(Context context, String label, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
        Toast.makeText(context, label + " copied", Toast.LENGTH_SHORT).show();
    }
}
