/*
 * Robolectric tests of the help screen. Each "Help" extra shows one section and sets the title,
 * and a missing extra leaves all four sections and the default title. Contact clicks start the
 * activity's own reusable intents, and the copy clicks fill the clipboard and show Toasts. The
 * toolbar's back finishes the screen, and the banner ad is hidden only when "Paid or not" is
 * "Paid". Started intents are read back from the Robolectric shadow instead of being launched.
 */
package com.daltebex.topicaltttguide;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutHelpActivityTest {
    /**
     * The link is the store URL built from the test application's package name, the same value the
     * app's storeLink produces.
     */
    private static final String STORE_LINK = "https://play.google.com/store/apps/details?id=com.daltebex.topicaltttguide";

    /**
     * A null paid value leaves the extra out entirely, and setup() runs the activity through
     * create, start and resume before it is returned.
     */
    private static AboutHelpActivity open(String help, String paid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AboutHelpActivity.class).putExtra("Help", help);
        if (paid != null) {
            intent.putExtra("Paid or not", paid);
        }
        return Robolectric.buildActivity(AboutHelpActivity.class, intent).setup().get();
    }

    /** Which sections show, as four letters: G(eneral), S(teroids), H(ow), C(ontact), - for hidden. */
    private static String sections(AboutHelpActivity help) {
        // isShown is true only when the view and every ancestor are visible, so a section hidden
        // through its parent counts as hidden.
        return (help.general_info.isShown() ? "G" : "-") + (help.strd_info.isShown() ? "S" : "-")
                + (help.howtouse.isShown() ? "H" : "-") + (help.contactme.isShown() ? "C" : "-");
    }

    /**
     * getNextStartedActivity removes and returns the oldest intent started since the last call, so
     * each click is paired with its own intent.
     */
    private static Intent click(AboutHelpActivity help, int id) {
        help.findViewById(id).performClick();
        return shadowOf(help).getNextStartedActivity();
    }

    private static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The first item of the primary clip is read, so this assumes something has already been
        // copied.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void eachHelpExtraShowsOnlyItsSection() {
        AboutHelpActivity general = open("General", null);
        assertEquals("General information", general.getTitle().toString());
        // "G---" means that General alone is visible.
        assertEquals("G---", sections(general));
        AboutHelpActivity steroids = open("Strd", null);
        assertEquals("Steroids", steroids.getTitle().toString());
        assertEquals("-S--", sections(steroids));
        AboutHelpActivity how = open("How", null);
        assertEquals("How to use", how.getTitle().toString());
        assertEquals("--H-", sections(how));
        AboutHelpActivity contact = open("Contact", null);
        assertEquals("Contact me", contact.getTitle().toString());
        assertEquals("---C", sections(contact));
    }

    @Test
    public void noHelpExtraKeepsTheLayout() {
        AboutHelpActivity help = open(null, null);
        assertEquals("Topical Drugs Guide", help.getTitle().toString());
        // With no extra, all four sections stay visible, giving "GSHC".
        assertEquals("GSHC", sections(help));
    }

    @Test
    public void contactActionsOpenShareRateAndMail() {
        AboutHelpActivity help = open("Contact", null);
        Intent page = click(help, R.id.facebook_page_image);
        // Reference equality checks that the listener starts the activity's own page_intent rather
        // than a copy.
        assertTrue(page == help.page_intent);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://www.facebook.com/daltebex", page.getDataString());

        Intent share = click(help, R.id.share_app_image);
        assertTrue(share == help.share_intent);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(STORE_LINK, share.getStringExtra(Intent.EXTRA_TEXT));

        Intent rate = click(help, R.id.rate_app_image);
        assertTrue(rate == help.store_intent);
        assertEquals(STORE_LINK, rate.getDataString());

        Intent mail = click(help, R.id.imageview1);
        assertTrue(mail == help.email_intent);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:daltebex@gmail.com", mail.getDataString());

        // textview35 is index 0 of HelpLinkClickListener and goes through store_intent to the
        // developer page.
        assertEquals("https://play.google.com/store/apps/developer?id=Daltebex", click(help, R.id.textview35).getDataString());

        Intent reference = click(help, R.id.imageview2);
        assertEquals(WebViewActivity.class.getName(), reference.getComponent().getClassName());
        assertEquals("https://en.wikipedia.org/wiki/Pregnancy_category", reference.getStringExtra("my_url"));

        // With no mail app, the mail icon says so instead of crashing
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Once checkActivities(true) is set, Robolectric throws ActivityNotFoundException for
        // intents that no declared activity resolves, which NavigationClickListener catches.
        help.findViewById(R.id.imageview1).performClick();
        assertEquals("No mail app is installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void copyActionsFillTheClipboard() {
        AboutHelpActivity help = open("Contact", null);
        help.findViewById(R.id.copy_link_image).performClick();
        assertEquals(STORE_LINK, clipboard());
        assertEquals("Link copied", ShadowToast.getTextOfLatestToast());

        View mypic = help.findViewById(R.id.mypic);
        // The picture starts out GONE; clicking textview23 both copies the address and reveals it.
        assertEquals(View.GONE, mypic.getVisibility());
        help.findViewById(R.id.textview23).performClick();
        assertEquals("daltebex@gmail.com", clipboard());
        assertEquals(View.VISIBLE, mypic.getVisibility());
    }

    @Test
    public void toolbarBackLeaves() {
        AboutHelpActivity help = open("General", null);
        // This reuses the toolbar-button finder from DetailsActivityTest.
        DetailsActivityTest.navigationButton(help).performClick();
        assertTrue(help.isFinishing());
    }

    @Test
    public void bannerAdShowsUnlessPaid() {
        View ad = open("General", null).findViewById(R.id.adView);
        assertTrue(ad.isShown());
        // Here the visibility itself is checked, because a paid extra sets the ad to GONE.
        assertEquals(View.GONE, open("General", "Paid").findViewById(R.id.adView).getVisibility());
    }
}
