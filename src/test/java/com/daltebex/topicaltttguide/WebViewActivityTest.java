/*
 * Robolectric tests for WebViewActivity, each building a fresh activity through open() with the
 * page address in the "my_url" extra. They check the WebView setup, the copy-address button, back
 * handling and which links stay in the WebView. Results are read through Robolectric shadows: the
 * last loaded URL, the count of goBack calls, started intents and the latest toast.
 */
package com.daltebex.topicaltttguide;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    private static final String PAGE = "https://reference.medscape.com/drug/lamisil-terbinafine-topical-343493";

    private static WebViewActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("my_url", PAGE);
        // setup() drives the activity through create, start and resume, so the page load has
        // already been requested when a test reads the shadow.
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    @Test
    public void loadsTheGivenPageWithJavaScriptAndPinchZoom() {
        WebViewActivity web = open();
        assertEquals(PAGE, shadowOf(web.webview).getLastLoadedUrl());
        assertTrue(web.webview.getSettings().getJavaScriptEnabled());
        assertTrue(web.webview.getSettings().getBuiltInZoomControls());
        // Built-in zoom is on while the on-screen zoom buttons stay hidden, leaving pinch as the
        // only way to zoom.
        assertFalse(web.webview.getSettings().getDisplayZoomControls());
    }

    /**
     * The flag comes from the application info, so this checks the manifest's cleartext setting
     * rather than any activity code.
     */
    @Test
    public void plainHttpReferencePagesMayLoad() {
        // Fusidic Acid's reference, among others, is an http page
        assertTrue((open().getApplicationInfo().flags & ApplicationInfo.FLAG_USES_CLEARTEXT_TRAFFIC) != 0);
    }

    @Test
    public void copyUrlCopiesTheCurrentAddress() {
        WebViewActivity web = open();
        web.findViewById(R.id.copy_url).performClick();
        ClipboardManager clipboard = (ClipboardManager) web.getSystemService(Context.CLIPBOARD_SERVICE);
        // No navigation has happened, so the current address still equals PAGE.
        assertEquals(PAGE, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("URL copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backGoesBackInHistoryThenLeaves() {
        WebViewActivity web = open();
        ShadowWebView page = shadowOf(web.webview);
        page.setCanGoBack(true);
        // With history, back calls goBack once and the activity stays open; with none, the count
        // stays at 1 and the activity finishes.
        web.onBackPressed();
        assertEquals(1, page.getGoBackInvocations());
        assertFalse(web.isFinishing());

        page.setCanGoBack(false);
        web.onBackPressed();
        assertEquals(1, page.getGoBackInvocations());
        assertTrue(web.isFinishing());
    }

    @Test
    public void webLinksStayAndOtherSchemesGoToTheSystem() {
        WebViewActivity web = open();
        WebViewClient client = shadowOf(web.webview).getWebViewClient();
        // Returning false lets the WebView load http links itself, so no intent is started.
        assertFalse(client.shouldOverrideUrlLoading(web.webview, "http://example.com/page"));
        assertNull(shadowOf(web).getNextStartedActivity());

        // Returning true means the activity took the link and sent an ACTION_VIEW intent with the
        // same URI.
        assertTrue(client.shouldOverrideUrlLoading(web.webview, "tel:+201000000000"));
        Intent call = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, call.getAction());
        assertEquals("tel:+201000000000", call.getDataString());

        // A scheme that no app opens is refused with a word, not a crash
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With activity checking on, starting an intent that no activity resolves throws, so the
        // toast shows the activity catches that failure.
        assertTrue(client.shouldOverrideUrlLoading(web.webview, "market://details?id=com.example"));
        assertEquals("No app can open this link", ShadowToast.getTextOfLatestToast());
    }
}
