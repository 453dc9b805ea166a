/*
 * Robolectric tests of the details screen, each opened with the string extras the other screens
 * pass. They check that drug data looked up by "sci_name" fills only the relevant dose, warning
 * and pregnancy blocks. They also check that clicks open the web view or help screens and carry on
 * "Paid or not". Back presses are counted in shared preferences, and a review request precedes
 * leaving on the 10th and 20th press. The banner ad is hidden for a paid extra. Robolectric's main
 * looper must be idled before any work posted by the review request runs.
 */
package com.daltebex.topicaltttguide;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {

    /** Opens the details screen with the extras the launcher and the other screens give. */
    private static DetailsActivity open(String... extras) {
        // Extras are read as key/value pairs: open("sci_name", "Mupirocin") adds one extra and
        // open() adds none. An odd count fails at extras[i + 1].
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
    }

    /**
     * Only the view's own visibility is checked, unlike isShown, which also needs its ancestors to
     * be visible.
     */
    private static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void showsTheChosenDrug() {
        // The trade name comes straight from the extra, while the dose headings and texts are
        // looked up from the scientific name.
        DetailsActivity details = open("sci_name", "Mupirocin", "trade_name", "Bactroban");
        assertEquals("Details", details.getTitle().toString());
        assertEquals("Mupirocin", text(details.scientificName));
        assertEquals("Bactroban", text(details.tradeName));
        assertEquals("Impetigo", text(details.doseHead1));
        assertEquals("cream: Applied q8hr for 10 days", text(details.dose2));
        // Mupirocin fills two dose slots, so slot 2 is shown while slots 3 and 4 are hidden.
        assertTrue(shown(details.dose2) && !shown(details.doseHead3) && !shown(details.dose4));
        assertTrue(shown(details.warningHead) && shown(details.warningLayout));
        // A warning can be shown without its learn-more link, which Clobetasol below does show.
        assertFalse(shown(details.warningLearnMore));
        assertFalse(shown(details.pregHead) || shown(details.pregLayout));
        assertTrue(details.scientificHead.getBackground() instanceof GradientDrawable);
        assertTrue(details.reference.getBackground() instanceof GradientDrawable);
    }

    @Test
    public void showsOnlyTheFilledDoseSlots() {
        DetailsActivity one = open("sci_name", "Gentamicin (skin)");
        assertTrue(shown(one.doseHead1) && shown(one.dose1));
        // Gentamicin (skin) fills one slot, so every later heading and text stays hidden.
        assertFalse(shown(one.doseHead2) || shown(one.dose2) || shown(one.doseHead4) || shown(one.dose4));

        DetailsActivity four = open("sci_name", "Ketoconazole (cream)");
        assertEquals("Tinea Pedis", text(four.doseHead4));
        assertTrue(shown(four.doseHead4) && shown(four.dose4) && shown(four.dose3));
    }

    @Test
    public void warningBlockFollowsTheWarning() {
        DetailsActivity steroid = open("sci_name", "Clobetasol");
        assertEquals("Very High Potency Corticosteroid", text(steroid.warning));
        assertTrue(shown(steroid.warningLearnMore));

        DetailsActivity noWarning = open("sci_name", "Tetracycline");
        assertFalse(shown(noWarning.warningHead) || shown(noWarning.warningLayout));
    }

    @Test
    public void pregnancyCategoriesAreColoured() {
        DetailsActivity b = open("sci_name", "Terbinafine");
        assertEquals("Category B", text(b.pregCat));
        assertTrue(shown(b.pregHead) && shown(b.pregLayout));
        // Text colours are compared as ARGB ints; "Category B" is drawn in 0xFF2196F3.
        assertEquals(0xFF2196F3, b.pregCat.getCurrentTextColor());
        assertEquals(0xFF4CAF50, open("sci_name", "Isotonic Seawater").pregCat.getCurrentTextColor());
        assertEquals(0xFFF44336, open("sci_name", "Piroxicam").pregCat.getCurrentTextColor());
        assertEquals(0xFFF44336, open("sci_name", "Tazarotene").pregCat.getCurrentTextColor());
    }

    @Test
    public void unknownOrMissingNameShowsTheNamesOnly() {
        // An unknown name still shows both names from the extras but hides every data block and
        // leaves referenceUrl null.
        DetailsActivity unknown = open("sci_name", "Aspirin", "trade_name", "Aspocid");
        assertEquals("Aspirin", text(unknown.scientificName));
        assertEquals("Aspocid", text(unknown.tradeName));
        assertFalse(shown(unknown.doseHead1) || shown(unknown.dose1) || shown(unknown.warningLayout) || shown(unknown.pregLayout));
        assertNull(unknown.referenceUrl);

        // With no extras at all, the scientific name shows as empty text and the dose blocks stay
        // hidden.
        DetailsActivity missing = open();
        assertEquals("", text(missing.scientificName));
        assertFalse(shown(missing.dose1));
    }

    @Test
    public void referenceButtonOpensItsAddress() {
        DetailsActivity details = open("sci_name", "Mupirocin");
        details.reference.performClick();
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://reference.medscape.com/drug/bactroban-nasal-mupirocin-topical-343473", next.getStringExtra("my_url"));
    }

    @Test
    public void learnMoreOpensItsHelpSection() {
        // The "Paid" extra given here must reappear on the intent started by the learn-more click.
        DetailsActivity details = open("sci_name", "Clobetasol", "Paid or not", "Paid");
        details.warningLearnMore.performClick();
        Intent steroids = shadowOf(details).getNextStartedActivity();
        assertEquals(AboutHelpActivity.class.getName(), steroids.getComponent().getClassName());
        assertEquals("Strd", steroids.getStringExtra("Help"));
        assertEquals("Paid", steroids.getStringExtra("Paid or not"));

        // The pregnancy learn-more goes through helpers.ViewClickListener and opens the General
        // section.
        details.findViewById(R.id.preg_learnmore).performClick();
        assertEquals("General", shadowOf(details).getNextStartedActivity().getStringExtra("Help"));
    }

    @Test
    public void previewImageSearchesTheTradeName() {
        DetailsActivity details = open("sci_name", "Mupirocin", "trade_name", "Bactroban cream");
        details.findViewById(R.id.preview_image).performClick();
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        // The space in the trade name must come out percent-encoded as %20 at the end of the
        // search query.
        assertTrue(next.getStringExtra("my_url").endsWith("q=Bactroban%20cream"));
    }

    /** The toolbar's back button. */
    static View navigationButton(android.app.Activity activity) {
        // The toolbar's navigation button has no id, so the loop returns the first ImageButton
        // child and throws AssertionError when there is none. AboutHelpActivityTest uses this too.
        Toolbar toolbar = activity.findViewById(R.id._toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                return toolbar.getChildAt(i);
            }
        }
        throw new AssertionError("no back button");
    }

    private static void storeCount(String count) {
        // The count is stored as a decimal string under "rate countdown". commit() writes
        // synchronously, so the next activity reads the seeded value.
        RuntimeEnvironment.getApplication().getSharedPreferences("rate_countdown_file_ttg", Context.MODE_PRIVATE)
                .edit().putString("rate countdown", count).commit();
    }

    private static String storedCount() {
        // The empty default stands for no count having been stored yet.
        return RuntimeEnvironment.getApplication().getSharedPreferences("rate_countdown_file_ttg", Context.MODE_PRIVATE)
                .getString("rate countdown", "");
    }

    @Test
    public void backPressesAreCountedAndLeaveTheScreen() {
        // With nothing stored, the first press stores "1.0" and the screen finishes at once.
        DetailsActivity first = open("sci_name", "Mupirocin");
        navigationButton(first).performClick();
        assertEquals("1.0", storedCount());
        assertTrue(first.isFinishing());

        // Seeding "8.0" makes the next press the ninth, which stores "9.0" and leaves with no
        // review.
        storeCount("8.0");
        DetailsActivity ninth = open("sci_name", "Mupirocin");
        ninth.onBackPressed();
        assertEquals("9.0", storedCount());
        assertTrue(ninth.isFinishing());
    }

    @Test
    public void tenthAndTwentiethPressRequestAReviewThenLeave() throws PackageManager.NameNotFoundException {
        // Seeding "9.0" makes the next press the tenth, one of the two presses these tests expect
        // to request a review.
        storeCount("9.0");
        DetailsActivity tenth = open("sci_name", "Mupirocin");
        tenth.onBackPressed();
        assertEquals("10.0", storedCount());
        // The review dialog that the press enables is a component of the app (a device refuses an unknown one)
        ComponentName dialog = new ComponentName(tenth, "com.google.android.play.core.common.PlayCoreDialogWrapperActivity");
        PackageManager packages = tenth.getPackageManager();
        // getActivityInfo throws NameNotFoundException when the component is not declared for the
        // app, which is why the test declares it.
        packages.getActivityInfo(dialog, PackageManager.MATCH_DISABLED_COMPONENTS);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, packages.getComponentEnabledSetting(dialog));
        // The failed request reaches ReviewFlowListener on the main thread
        assertFalse(tenth.isFinishing());
        // Idling the main looper runs the queued completion, and only after it has run is the
        // screen finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tenth.isFinishing());

        // The count survives a new start of the screen: the 11th press leaves at once
        DetailsActivity eleventh = open("sci_name", "Mupirocin");
        // The eleventh press reads "10.0" back from preferences, stores "11.0" and finishes with
        // no review.
        eleventh.onBackPressed();
        assertEquals("11.0", storedCount());
        assertTrue(eleventh.isFinishing());

        storeCount("19.0");
        DetailsActivity twentieth = open("sci_name", "Mupirocin");
        twentieth.onBackPressed();
        // The twentieth press also waits for the review request instead of finishing at once.
        assertFalse(twentieth.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(twentieth.isFinishing());
    }

    @Test
    public void bannerAdShowsUnlessPaid() {
        // In this test host the ad view is a TextView reading "Ad"; a paid extra both hides it and
        // clears its text.
        TextView ad = open("sci_name", "Mupirocin").findViewById(R.id.adView);
        assertTrue(shown(ad));
        assertEquals("Ad", text(ad));

        TextView paid = open("sci_name", "Mupirocin", "Paid or not", "Paid").findViewById(R.id.adView);
        assertFalse(shown(paid));
        assertEquals("", text(paid));
    }
}
