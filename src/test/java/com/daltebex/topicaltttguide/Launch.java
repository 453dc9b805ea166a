/*
 * A single Robolectric test used as a text-mode runner for any screen. It builds the intent from
 * system properties, drives the activity through setup and lets queued main-thread work finish. It
 * then walks the content view depth-first, appending one line per visible text, described image or
 * web view after a title line.
 */
package com.daltebex.topicaltttguide;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start, in the Robolectric host: starts the launcher activity, or the one that -Dactivity names
 * with the string extras -Dextra.KEY=VALUE, and prints the screen's title and the texts it shows, in
 * order.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws ClassNotFoundException {
        String name = System.getProperty("activity", "MainActivity");
        // A name without a dot gets this app's package prefixed, so "DetailsActivity" loads the
        // details screen.
        Class<?> screen = Class.forName(name.contains(".") ? name : "com.daltebex.topicaltttguide." + name);
        Intent intent = new Intent(Intent.ACTION_MAIN);
        // Every system property starting with "extra." becomes a string extra with that prefix
        // removed: -Dextra.sci_name=Mupirocin gives sci_name = Mupirocin.
        for (Map.Entry<Object, Object> property : System.getProperties().entrySet()) {
            String key = property.getKey().toString();
            if (key.startsWith("extra.")) {
                intent.putExtra(key.substring("extra.".length()), property.getValue().toString());
            }
        }
        @SuppressWarnings("unchecked")
        android.app.Activity activity = Robolectric.buildActivity((Class<android.app.Activity>) screen, intent).setup().get();
        // Idling lets work posted during setup run before anything is printed.
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder out = new StringBuilder("== ").append(activity.getTitle()).append('\n');
        print(activity.findViewById(android.R.id.content), out);
        System.out.print(out);
    }

    private static void print(View view, StringBuilder out) {
        // Hidden views are skipped along with their subtrees, and the toolbar is skipped because
        // the title is printed separately.
        if (!view.isShown() || view instanceof Toolbar) {
            return;
        }
        // A TextView with empty text prints nothing and, not being a ViewGroup, is not descended
        // into; an ImageView without a content description is likewise dropped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ImageView && view.getContentDescription() != null) {
            out.append('[').append(view.getContentDescription()).append("]\n");
        } else if (view instanceof WebView) {
            out.append("[web page: ").append(((WebView) view).getUrl()).append("]\n");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
