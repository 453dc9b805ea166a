/*
 * Builds one drug's detail screen from the intent it was started with. onCreate inflates the
 * layout, wires the toolbar and click listeners and styles the headers, then calls bindDrugDetails
 * to write fixed text into the view fields and pick referenceUrl. After that call it hides each
 * row whose text came out empty, colors known pregnancy categories, restores the saved back-press
 * count, and either loads or hides the banner ad. onBackPressed advances and saves that count,
 * then chooses between asking for a review and finishing. The view fields, the preferences object
 * and the count are shared state set up only in onCreate, so the other methods rely on it having
 * run first.
 */
package com.daltebex.topicaltttguide;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import helpers.AdConfig;
import helpers.ButtonClickListener;
import helpers.ExtraMatcher;
import helpers.ReviewFlowListener;
import helpers.ViewClickListener;

/**
 * Screen showing the dose, warning, pregnancy category and reference for one drug, chosen by the
 * "sci_name" intent extra. It also counts back presses in private preferences, offers an in-app
 * review on the 10th and 20th press, and shows a banner ad unless the "Paid or not" extra is
 * "Paid".
 */
public class DetailsActivity extends AppCompatActivity {
    /**
     * A public int constant equal to zero that other classes can refer to through the class name.
     */
    public static final int NO_FLAGS = 0;
    /**
     * All of these are public and are filled only by the findViewById calls in onCreate, so they
     * stay null until setContentView has run. bindDrugDetails and the emptiness checks after it
     * write to and read from them, so calling either earlier would throw a NullPointerException.
     */
    public TextView scientificHead, tradeHead, doseHead, scientificName, tradeName, doseHead1, dose1, doseHead2, dose2, doseHead3, dose3, doseHead4, dose4, warning, warningLearnMore, pregCat, warningHead, pregHead;
    /**
     * Containers for the warning and pregnancy sections. After binding, onCreate hides each one
     * together with its header when the matching text is empty, so a header is never left standing
     * above an empty block.
     */
    public LinearLayout warningLayout, pregLayout;
    /**
     * The reference button gets its own background color string and ButtonClickListener number 2.
     * Its text is never changed in this class.
     */
    public Button reference;
    /**
     * Number of back presses on this screen, counted across launches. It is a double because it is
     * saved as String.valueOf(double), for example "3.0", and read back with Double.parseDouble.
     * Whole numbers this small are exact in a double, so the equality tests against 10 and 20 in
     * onBackPressed behave as integer tests.
     */
    public double rateCountdown;
    /**
     * Private preferences file opened in onCreate. onBackPressed writes the count through it, so
     * it is null until onCreate has reached that lookup.
     */
    public SharedPreferences rateCountdownPrefs;
    /**
     * Final, so each activity instance keeps the same two Intent objects for its whole life. Code
     * that reaches them through these public fields can change their contents but cannot replace
     * them.
     */
    public final Intent launchIntent = new Intent();
    public final Intent returnIntent = new Intent();
    /**
     * Address set by whichever block in bindDrugDetails matches the sci_name extra. When no block
     * matches, it stays null. It is public, so any code given this activity can read it.
     */
    public String referenceUrl;

    /**
     * Advances the saved back-press count, then either starts the review request or leaves the
     * screen. The count is written before the branch, so a press that triggers a review is
     * recorded even if the review never appears.
     */
    @Override
    public void onBackPressed() {
        // Example: a stored "9.0" was loaded as 9.0 in onCreate. This press makes it 10.0, the
        // next statement saves it as "10.0", and the review branch then runs.
        rateCountdown += 1;
        // apply() updates the in-memory preferences at once and writes the file in the background,
        // so the back press does not wait on disk. The key must equal the one read in onCreate; if
        // the two differed, the count would start again from zero on every launch.
        rateCountdownPrefs.edit().putString("rate countdown", String.valueOf(rateCountdown)).apply();
        // Only the exact values 10 and 20 ask for a review. From the 21st press on, the count
        // keeps growing and is still saved, but this test never holds again, so this counter
        // produces at most two review requests over the app's life.
        if (rateCountdown == 10 || rateCountdown == 20) {
            // Enables the Play Core dialog wrapper activity inside this app's own package, which
            // shows the review flow, before the review request is made.
            this.getPackageManager().setComponentEnabledSetting(new ComponentName(this.getPackageName(), "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

            // Request the in-app review flow and show it once the request completes. Without the
            // official Play Store app the request fails, and the listener still gets it.
            ReviewManager manager = ReviewManagerFactory.create(this);
            // ReviewFlowListener gets both this activity and the manager, so whatever it does once
            // the request finishes can use the same manager that made the request. It runs on the
            // main thread.
            manager.requestReviewFlow().addOnCompleteListener(new ReviewFlowListener(this, manager));
        } else {
            // On counts other than 10 and 20, the screen is left at once. On the two review counts
            // ReviewFlowListener finishes it once the review request completes.
            finish();
        }
    }

    /**
     * Sets the screen up in a fixed order. Views are looked up before anything writes to them,
     * bindDrugDetails fills them, and the visibility and color passes then read what binding
     * wrote. Only after that are the count restored and the ad handled.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // AppCompatActivity requires the superclass onCreate to run first. It restores saved state
        // and prepares the delegate that setSupportActionBar uses a few steps later.
        super.onCreate(savedInstanceState);
        // Inflates the details layout. Every findViewById that follows would return null if it ran
        // before this call.
        setContentView(R.layout.details);

        Toolbar toolbar = findViewById(R.id._toolbar);
        // Makes the toolbar act as the action bar, so getSupportActionBar returns a wrapper around
        // it and the setTitle call further down shows in it.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // Shows the up arrow in the toolbar's navigation position.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        getSupportActionBar().setHomeButtonEnabled(true);
        // Replaces the navigation handler that setSupportActionBar installed on the toolbar, so a
        // tap on the arrow goes to ButtonClickListener with number 0 instead of
        // onOptionsItemSelected. This only works because it comes after setSupportActionBar; set
        // earlier, it would be overwritten.
        toolbar.setNavigationOnClickListener(new ButtonClickListener(this, 0));

        //FIND VIEWS BY ID
        scientificHead = findViewById(R.id.scientific_head);
        tradeHead = findViewById(R.id.trade_head);
        doseHead = findViewById(R.id.dose_head);
        scientificName = findViewById(R.id.scientific);
        tradeName = findViewById(R.id.trade);
        // The preview view is kept only as a local. Once its click listener is attached, nothing
        // else in this class touches it.
        TextView previewImage = findViewById(R.id.preview_image);
        doseHead1 = findViewById(R.id.dose_head1);
        // Every block in bindDrugDetails fills pair 1. Pairs 2 to 4 are filled only by blocks with
        // several indications, and the ones left empty are hidden after binding.
        dose1 = findViewById(R.id.dose1);

        // The second, third and fourth header and text pairs follow the same pattern as the first.
        // Each pair is looked up separately so each view can be hidden on its own.
        doseHead2 = findViewById(R.id.dose_head2);
        dose2 = findViewById(R.id.dose2);
        doseHead3 = findViewById(R.id.dose_head3);
        dose3 = findViewById(R.id.dose3);
        // Pair 4 is set by a single block, Ketoconazole (cream), so for every other drug both of
        // these views end up hidden.
        doseHead4 = findViewById(R.id.dose_head4);
        dose4 = findViewById(R.id.dose4);
        // The warning group has four views. The header and the container are hidden together when
        // the warning text is empty. The learn-more link's visibility changes only in blocks that
        // call setVisibility on it.
        warningHead = findViewById(R.id.warning_head);
        warningLayout = findViewById(R.id.warning_linear);
        warning = findViewById(R.id.warning);
        warningLearnMore = findViewById(R.id.warning_learnmore);
        // The pregnancy group mirrors the warning group. Its learn-more link is a local because,
        // unlike warningLearnMore, no block in bindDrugDetails changes its visibility.
        pregHead = findViewById(R.id.preg_head);
        pregLayout = findViewById(R.id.preg_linear);
        pregCat = findViewById(R.id.preg);
        TextView pregLearnMore = findViewById(R.id.preg_learnmore);
        // Needs only a Context, so it can sit among the lookups. MODE_PRIVATE keeps the file
        // readable only by this app. The count itself is read from it near the end of onCreate.
        rateCountdownPrefs = getSharedPreferences("rate_countdown_file_ttg", MODE_PRIVATE);
        reference = findViewById(R.id.reference_button);

        // Each listener receives this activity and a small number. The toolbar, the warning
        // learn-more link and the reference button use ButtonClickListener with 0, 1 and 2. The
        // preview and the pregnancy learn-more link use ViewClickListener with 0 and 1, so the
        // same number appears in both classes on different views.
        previewImage.setOnClickListener(new ViewClickListener(this, 0));
        // Attached whatever the link's visibility. A view that is not visible receives no taps, so
        // this listener fires only for drugs whose block made the link visible.
        warningLearnMore.setOnClickListener(new ButtonClickListener(this, 1));
        pregLearnMore.setOnClickListener(new ViewClickListener(this, 1));
        // The reference button's listener is attached before bindDrugDetails sets referenceUrl. No
        // tap can arrive before onCreate returns, so by the time one does, the address is already
        // chosen, or left null if nothing matched.
        reference.setOnClickListener(new ButtonClickListener(this, 2));

        //ROUNDED CORNER
        applyRoundedBackground(scientificHead, "958E8E");
        // Each header gets its own drawable from applyRoundedBackground. The five section headers
        // pass the same color string, and the reference button passes a different one.
        applyRoundedBackground(tradeHead, "958E8E");
        applyRoundedBackground(doseHead, "958E8E");
        applyRoundedBackground(warningHead, "958E8E");
        applyRoundedBackground(pregHead, "958E8E");
        // A separate color string for the reference button. It also replaces the button's default
        // background.
        applyRoundedBackground(reference, "BBFF96");

        // Runs after setSupportActionBar, so the title goes into the toolbar. It is a fixed
        // string, not the drug name.
        setTitle("Details");
        // Must follow the lookups, because it writes into the view fields. It must also come
        // before the checks below: in the other order, those checks would test the text the views
        // had before binding instead of the drug's own text.
        bindDrugDetails();

        // The header and the text of each pair are tested separately. Example: Tetracycline sets
        // only doseHead1 and dose1, so those two stay shown, while the views of pairs 2 to 4 are
        // set to GONE when they held no text before binding.
        if (doseHead1.getText().equals("")) {
            doseHead1.setVisibility(View.GONE);
        }
        // Every block sets dose1, so this test matters only when the sci_name extra matches no
        // block at all.
        if (dose1.getText().equals("")) {
            dose1.setVisibility(View.GONE);
        }
        // Pair 2 is filled by blocks such as Mupirocin, Miconazole (skin), Acyclovir and several
        // nasal sprays. For single-indication drugs, both views here are hidden.
        if (doseHead2.getText().equals("")) {
            doseHead2.setVisibility(View.GONE);
        }
        if (dose2.getText().equals("")) {
            dose2.setVisibility(View.GONE);
        }
        // Pair 3 is filled only by Miconazole (skin), the two Ketoconazole blocks and Diclofenac
        // Sodium.
        if (doseHead3.getText().equals("")) {
            doseHead3.setVisibility(View.GONE);
        }
        if (dose3.getText().equals("")) {
            dose3.setVisibility(View.GONE);
        }
        // Only Ketoconazole (cream) keeps pair 4 visible.
        if (doseHead4.getText().equals("")) {
            doseHead4.setVisibility(View.GONE);
        }
        if (dose4.getText().equals("")) {
            dose4.setVisibility(View.GONE);
        }
        // Only the warning text is tested, and the header and container are hidden together.
        // Example: Fusidic Acid (skin) sets no warning, so both disappear. Gentamicin (skin) sets
        // a two-line warning, so both stay.
        if (warning.getText().equals("")) {
            warningHead.setVisibility(View.GONE);
            warningLayout.setVisibility(View.GONE);
        }
        // Most blocks set no category, so for them this section is hidden. Blocks that do set one,
        // such as Terbinafine with "Category B", keep the header and container visible.
        if (pregCat.getText().equals("")) {
            pregHead.setVisibility(View.GONE);
            pregLayout.setVisibility(View.GONE);
        }
        // The color passes compare against the exact strings bindDrugDetails writes. Any other
        // text, including a category spelled differently, keeps the default text color. The four
        // tests are independent ifs, but a given text can match at most one of them.
        if (pregCat.getText().equals("Category A")) {
            pregCat.setTextColor(0xFF4CAF50);
        }
        // "Category B" is the most common value written in bindDrugDetails, for example by
        // Terbinafine, Permethrin, Azithromycin and both Metronidazole blocks.
        if (pregCat.getText().equals("Category B")) {
            pregCat.setTextColor(0xFF2196F3);
        }
        // Categories D and X get the same color value. D comes from Diclofenac Sodium, Ketoprofen
        // and Piroxicam; X comes from Silver Sulfadiazine and Tazarotene.
        if (pregCat.getText().equals("Category D")) {
            pregCat.setTextColor(0xFFF44336);
        }
        if (pregCat.getText().equals("Category X")) {
            pregCat.setTextColor(0xFFF44336);
        }
        // Restores the count saved by onBackPressed. On first launch the key is absent, the empty
        // default comes back, and the count starts at 0. Otherwise text such as "12.0" parses to
        // 12.0, so the next back press makes 13.0 and takes the finish branch. The preference is
        // read twice, once for the test and once for parsing.
        rateCountdown = rateCountdownPrefs.getString("rate countdown", "").equals("") ? 0 : Double.parseDouble(rateCountdownPrefs.getString("rate countdown", ""));

        //ADMOB
        MobileAds.initialize(this, AdConfig.INSTANCE);
        // Looked up here rather than with the other views, because only the branch below uses it.
        AdView adDetails = findViewById(R.id.adView);
        // When the "Paid or not" extra is "Paid", the banner is hidden and no request is
        // built. Otherwise a request from a default builder is loaded into adDetails.
        if (ExtraMatcher.matches(this, "Paid or not", "Paid")) {
            // GONE removes the banner from the layout, so it takes no space, and no request is
            // built for it.
            adDetails.setVisibility(View.GONE);
        } else {
            // Loads the banner with a request from a default builder, carrying no extra targeting
            // or settings.
            adDetails.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Only forwards to the superclass. This screen handles no request or result codes itself.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @SuppressLint("SetTextI18n")
    public final void bindDrugDetails() {

        // getStringExtra returns null when the extra is absent, and TextView.setText(null) shows
        // empty text. A missing name therefore leaves an empty value under its header instead of
        // throwing.
        scientificName.setText(getIntent().getStringExtra("sci_name"));
        // The trade name is only displayed; no block here depends on it.
        tradeName.setText(getIntent().getStringExtra("trade_name"));

        // This first entry compares the intent extra directly. The literal is on the left, so a
        // missing extra (null) simply fails the test instead of throwing. Every later entry goes
        // through ExtraMatcher.matches with the key "sci_name".
        if ("Gentamicin (skin)".equals(getIntent().getStringExtra("sci_name"))) {
            // The chain uses plain if rather than else if, so every test runs for every screen. If
            // two blocks ever matched the same name, the later one would overwrite the fields both
            // set, while any fields set only by the earlier one would stay.
            referenceUrl = "https://reference.medscape.com/drug/gentamicin-topical-343470";
            doseHead1.setText("Bacterial Infections");
            dose1.setText("Applied q8hr up to 2 weeks");
            warning.setText("-Not recommended under 1 year\n-Not for long-term therapy");
        }if (ExtraMatcher.matches(this, "sci_name", "Fusidic Acid (skin)")) {
            // Sets only referenceUrl and pair 1, with no warning or category. After onCreate's
            // checks, pairs 2 to 4, the warning section and the pregnancy section are all hidden.
            referenceUrl = "http://pharaoniapharma.com/eneg/product/fusi-cream-ointment/";
            doseHead1.setText("Bacterial Infections");
            dose1.setText("Applied q8hr up to 2 weeks");
        }if (ExtraMatcher.matches(this, "sci_name", "Mupirocin")) {
            // The two pairs name the ointment and the cream inside the text itself ("ointment:",
            // "cream:"). The "\n" in the warning splits it into two lines in the view.
            referenceUrl = "https://reference.medscape.com/drug/bactroban-nasal-mupirocin-topical-343473";
            doseHead1.setText("Impetigo");
            dose1.setText("ointment: Applied q8hr");
            doseHead2.setText("Secondary Skin Infection");
            dose2.setText("cream: Applied q8hr for 10 days");
            warning.setText("-Not recommended under 2 months\n-If no response in 3-5 days, reevaluate");
        }if (ExtraMatcher.matches(this, "sci_name", "Neomycin +Bacitracin")) {
            // The dose text here matches the Tetracycline block's exactly, but only this block
            // sets a warning, so only this drug shows the warning section.
            referenceUrl = "https://docs.google.com/uc?id=10s__G7MjSC4_twf7vMKsRyshKKUB5arP";
            doseHead1.setText("Small Superficial Skin Bacterial Infections");
            dose1.setText("Applied q8-24hr up to 1 week");
            warning.setText("Avoid use in large areas of skin, burns and wounds");
        }if (ExtraMatcher.matches(this, "sci_name", "Tetracycline")) {
            referenceUrl = "https://www.mayoclinic.org/drugs-supplements/tetracycline-topical-application-route/proper-use/drg-20069559?p=1";
            doseHead1.setText("Bacterial Infections");
            dose1.setText("Applied q8-24hr up to 1 week");
        }if (ExtraMatcher.matches(this, "sci_name", "Clotrimazole (skin)")) {
            // The "(skin)" suffix separates this block from Clotrimazole (vaginal) further down.
            // Both share the same reference address but have their own indication and dose text,
            // so the suffix alone picks which one is shown.
            referenceUrl = "https://reference.medscape.com/drug/lotrimin-af-clotrimazole-topical-343486";
            doseHead1.setText("Candida Albicans /Tinea (Corporis-Cruris-Pedis-Versicolor)");
            dose1.setText("Applied q12hr for up to 4 week");
            warning.setText("If no improvement after 4 weeks, re-evaluate diagnosis");
        }if (ExtraMatcher.matches(this, "sci_name", "Miconazole (skin)")) {
            // Fills pairs 1 to 3 and sets no warning, so pair 4 and the warning section are
            // hidden.
            referenceUrl = "https://reference.medscape.com/drug/desenex-fungoid-tincture-miconazole-topical-343489";
            doseHead1.setText("Candida Albicans /Tinea (corporus-cruris)");
            dose1.setText("Applied q12hr for 2 week");
            doseHead2.setText("Tinea Versicolor");
            dose2.setText("Applied q24hr for 2 week");
            doseHead3.setText("Tinea Pedis");
            dose3.setText("Applied q12hr for 4 week");
        }if (ExtraMatcher.matches(this, "sci_name", "Ketoconazole (cream)")) {
            // The only block in the chain that fills all four pairs. It shares its reference
            // address with the shampoo block that follows, but the two have different indications
            // and dose text.
            referenceUrl = "https://reference.medscape.com/drug/nizoral-xolegel-ketoconazole-topical-343488";
            doseHead1.setText("Seborrheic Dermatitis");
            dose1.setText("Applied q12hr for 4 weeks or until clear");
            doseHead2.setText("Tinea Versicolor");
            dose2.setText("Applied q24hr for 2 weeks");
            doseHead3.setText("Tinea (Corporis-Cruris)");
            dose3.setText("Applied q24hr for 2 weeks");
            doseHead4.setText("Tinea Pedis");
            dose4.setText("Applied q24hr for 6 weeks");
        }if (ExtraMatcher.matches(this, "sci_name", "Ketoconazole (shampoo)")) {
            referenceUrl = "https://reference.medscape.com/drug/nizoral-xolegel-ketoconazole-topical-343488";
            doseHead1.setText("Seborrheic Dermatitis");
            dose1.setText("Applied every 4 days for 4 weeks");
            doseHead2.setText("Tinea Versicolor");
            dose2.setText("Applied once to affected area");
            doseHead3.setText("Dandruff");
            dose3.setText("Applied every 4 days for up to 8 weeks then PRN");
        }if (ExtraMatcher.matches(this, "sci_name", "Butenafine")) {
            referenceUrl = "https://reference.medscape.com/drug/mentax-lotrimin-ultra-butenafine-topical-343483";
            doseHead1.setText("Tinea (Corporis-Cruris-Pedis)");
            dose1.setText("Applied q12hr for 1 week up to 4 weeks");
            doseHead2.setText("Tinea Versicolor");
            dose2.setText("Applied q24hr for 2 weeks");
        }if (ExtraMatcher.matches(this, "sci_name", "Isoconazole (skin)")) {
            // Isoconazole also appears later with a "(vaginal)" suffix. This skin block sets only
            // pair 1 and no warning.
            referenceUrl = "http://esraapharma.com/product/candicure-cream/";
            doseHead1.setText("Skin Fungal Infections");
            dose1.setText("Applied q12hr for 4 weeks");
        }if (ExtraMatcher.matches(this, "sci_name", "Terbinafine")) {
            // Sets "Category B", which matches onCreate's B test, so the category is shown and
            // colored. Its two-line warning also keeps the warning section visible.
            referenceUrl = "https://reference.medscape.com/drug/lamisil-terbinafine-topical-343493";
            doseHead1.setText("Tinea Pedis");
            dose1.setText("Applied q12hr until improvement up to 4 weeks");
            doseHead2.setText("Tinea (Corporis-Cruris)");
            dose2.setText("Applied q24hr for 1 week up to 4 weeks");
            warning.setText("-Not used for children\n-Not used during lactation");
            pregCat.setText("Category B");
        }if (ExtraMatcher.matches(this, "sci_name", "Tioconazole (skin)")) {
            referenceUrl = "https://docs.google.com/uc?id=176TeN39eKwYElxBgWHlssIfMORN04T_A";
            doseHead1.setText("Skin Fungal Infections");
            dose1.setText("Applied q12hr for 2-4 weeks");
        }if (ExtraMatcher.matches(this, "sci_name", "Sertaconazole")) {
            // One pair plus a one-line warning and no category, so the warning section shows and
            // the pregnancy section is hidden.
            referenceUrl = "https://reference.medscape.com/drug/ertaczo-sertaconazole-topical-343491";
            doseHead1.setText("Tinea Pedis");
            dose1.setText("Applied q12hr for 4 weeks");
            warning.setText("If no improvement in 2 weeks, review diagnosis");
        }if (ExtraMatcher.matches(this, "sci_name", "Selenium Sulphide")) {
            referenceUrl = "https://reference.medscape.com/drug/selsun-blue-tersifoam-selenium-sulfide-topical-343485";
            doseHead1.setText("Tinea Versicolor");
            dose1.setText("Applied q24hr for 1 week");
            doseHead2.setText("Dandruff /Seborrhea");
            dose2.setText("Applied every 4 days for 2 weeks then PRN");
        }if (ExtraMatcher.matches(this, "sci_name", "Tolnaftate")) {
            referenceUrl = "https://reference.medscape.com/drug/tinactin-ting-tolnaftate-topical-343495";
            doseHead1.setText("Skin Fungal Infections");
            dose1.setText("Applied q12hr for 2-4 weeks");
        }if (ExtraMatcher.matches(this, "sci_name", "Oxiconazole")) {
            // Two pairs with "Category B" and no warning, so the pregnancy section shows and the
            // warning section is hidden.
            referenceUrl = "https://reference.medscape.com/drug/oxistat-oxiconazole-topical-343492";
            doseHead1.setText("Tinea Pedis");
            dose1.setText("Applied q12hr for 4 week");
            doseHead2.setText("Tinea (Cruris-Corporis)");
            dose2.setText("Applied q12hr for 2 week");
            pregCat.setText("Category B");
        }if (ExtraMatcher.matches(this, "sci_name", "Clobetasol")) {
            // This block and every block up to Clioquinol +Hydrocortisone also call
            // setVisibility(View.VISIBLE) on warningLearnMore. That is a visibility call, not
            // text, so onCreate's emptiness checks leave it alone. Each of these blocks also sets
            // warning text, so the section around the link stays visible as well.
            referenceUrl = "https://reference.medscape.com/drug/clobex-clobetasol-topical-343516";
            doseHead1.setText("Inflammation /Pruritis /Plaque Psoriasis");
            dose1.setText("Applied q12hr for up to 2 weeks");
            warning.setText("Very High Potency Corticosteroid");
            warningLearnMore.setVisibility(View.VISIBLE);
        }if (ExtraMatcher.matches(this, "sci_name", "Betamethasone Valerate (ointment)")) {
            // The three Betamethasone blocks share one reference address and one dose text. They
            // differ in the potency wording of the warning and in the suffix that tells ointment,
            // dipropionate and cream apart.
            referenceUrl = "https://reference.medscape.com/drug/diprolene-luxiq-betamethasone-topical-343515";
            doseHead1.setText("Inflammation /Pruritis /Plaque Psoriasis");
            dose1.setText("Applied q12hr for up to 2 weeks");
            warning.setText("High Potency Corticosteroid");
            warningLearnMore.setVisibility(View.VISIBLE);
        }if (ExtraMatcher.matches(this, "sci_name", "Betamethasone Dipropionate")) {
            referenceUrl = "https://reference.medscape.com/drug/diprolene-luxiq-betamethasone-topical-343515";
            doseHead1.setText("Inflammation /Pruritis /Plaque Psoriasis");
            dose1.setText("Applied q12hr for up to 2 weeks");
            warning.setText("High Potency Corticosteroid");
            warningLearnMore.setVisibility(View.VISIBLE);
        }if (ExtraMatcher.matches(this, "sci_name", "Mometasone (ointment)")) {
            // The ointment form of Mometasone is written as q24hr for up to 3 weeks, while the
            // cream block below uses q12hr for up to 2 weeks. The two share a reference address,
            // and each suffix selects its own dose text.
            referenceUrl = "https://reference.medscape.com/drug/elocon-mometasone-topical-343513";
            doseHead1.setText("Inflammation /Pruritis");
            dose1.setText("Applied q24hr for up to 3 weeks");
            warning.setText("High Potency Corticosteroid");
            warningLearnMore.setVisibility(View.VISIBLE);
        }if (ExtraMatcher.matches(this, "sci_name", "Betamethasone Valerate (cream)")) {
            referenceUrl = "https://reference.medscape.com/drug/diprolene-luxiq-betamethasone-topical-343515";
            doseHead1.setText("Inflammation /Pruritis /Plaque Psoriasis");
            dose1.setText("Applied q12hr for up to 2 weeks");
            warning.setText("Moderate Potency Corticosteroid");
            warningLearnMore.setVisibility(View.VISIBLE);
        }if (ExtraMatcher.matches(this, "sci_name", "Fluocinolone")) {
            // Written with a q8hr interval and up to 3 weeks, unlike the q12hr text most
            // neighboring corticosteroid blocks use.
            referenceUrl = "https://reference.medscape.com/drug/capex-derma-smooth-fs-fluocinolone-343518";
            doseHead1.setText("Inflammation /Pruritis /Eczema /Lichen Planus /Burns");
            dose1.setText("Applied q8hr for up to 3 weeks");
            warning.setText("Moderate Potency Corticosteroid");
            warningLearnMore.setVisibility(View.VISIBLE);
        }if (ExtraMatcher.matches(this, "sci_name", "Fluticasone (skin)")) {
            referenceUrl = "https://reference.medscape.com/drug/cutivate-fluticasone-topical-343524";
            doseHead1.setText("Inflammation /Pruritis /Atopic Dermatitis");
            dose1.setText("Applied q12hr for up to 2 weeks");
            warning.setText("Moderate Potency Corticosteroid");
            warningLearnMore.setVisibility(View.VISIBLE);
        }if (ExtraMatcher.matches(this, "sci_name", "Hydrocortisone Butyrate")) {
            referenceUrl = "https://reference.medscape.com/drug/westcort-locoid-hydrocortisone-topical-343522";
            doseHead1.setText("Inflammation /Pruritis /Atopic Dermatitis");
            dose1.setText("Applied q12hr for up to 2 weeks");
            warning.setText("Moderate Potency Corticosteroid");
            warningLearnMore.setVisibility(View.VISIBLE);
        }if (ExtraMatcher.matches(this, "sci_name", "Mometasone (cream)")) {
            referenceUrl = "https://reference.medscape.com/drug/elocon-mometasone-topical-343513";
            doseHead1.setText("Inflammation /Pruritis");
            dose1.setText("Applied q12hr for up to 2 weeks");
            warning.setText("Moderate Potency Corticosteroid");
            warningLearnMore.setVisibility(View.VISIBLE);
        }if (ExtraMatcher.matches(this, "sci_name", "Prednicarbate")) {
            referenceUrl = "https://reference.medscape.com/drug/dermatop-prednicarbate-topical-343523";
            doseHead1.setText("Inflammation /Pruritis");
            dose1.setText("Applied q12hr for up to 2 weeks");
            warning.setText("Moderate Potency Corticosteroid");
            warningLearnMore.setVisibility(View.VISIBLE);
        }if (ExtraMatcher.matches(this, "sci_name", "Triamcinolone (skin)")) {
            referenceUrl = "https://reference.medscape.com/drug/kenalog-orabase-triamcinolone-topical-343533";
            doseHead1.setText("Inflammation /Pruritis");
            dose1.setText("Applied q12hr for up to 2 weeks");
            warning.setText("Moderate Potency Corticosteroid");
            warningLearnMore.setVisibility(View.VISIBLE);
        }if (ExtraMatcher.matches(this, "sci_name", "Alclometasone")) {
            // Alclometasone and Hydrocortisone Acetate use the "Low Potency" wording with up to 3
            // weeks, following the same pattern as the high and moderate blocks above them.
            referenceUrl = "https://reference.medscape.com/drug/aclovate-alclometasone-topical-343531";
            doseHead1.setText("Inflammation /Pruritis /Atopic Dermatitis");
            dose1.setText("Applied q12hr for up to 3 weeks");
            warning.setText("Low Potency Corticosteroid");
            warningLearnMore.setVisibility(View.VISIBLE);
        }if (ExtraMatcher.matches(this, "sci_name", "Hydrocortisone Acetate")) {
            referenceUrl = "https://reference.medscape.com/drug/westcort-locoid-hydrocortisone-topical-343522";
            doseHead1.setText("Inflammation /Pruritis /Atopic Dermatitis");
            dose1.setText("Applied q12hr for up to 3 weeks");
            warning.setText("Low Potency Corticosteroid");
            warningLearnMore.setVisibility(View.VISIBLE);
        }if (ExtraMatcher.matches(this, "sci_name", "Neomycin +Betamethasone Valerate (ointment)")) {
            // Combination blocks phrase the warning as "Contain ... Corticosteroid". The ointment
            // and cream forms of this combination share a reference address but differ in the
            // potency word.
            referenceUrl = "https://docs.google.com/uc?id=1ddWzWJjtDJpwJc1oIqrLRSwnmlxBzCEJ";
            doseHead1.setText("Inflammation with Bacterial Infection");
            dose1.setText("Applied q12hr for up to 2 weeks");
            warning.setText("Contain High Potency Corticosteroid");
            warningLearnMore.setVisibility(View.VISIBLE);
        }if (ExtraMatcher.matches(this, "sci_name", "Neomycin +Betamethasone Valerate (cream)")) {
            referenceUrl = "https://docs.google.com/uc?id=1ddWzWJjtDJpwJc1oIqrLRSwnmlxBzCEJ";
            doseHead1.setText("Inflammation with Bacterial Infection");
            dose1.setText("Applied q12hr for up to 2 weeks");
            warning.setText("Contain Moderate Potency Corticosteroid");
            warningLearnMore.setVisibility(View.VISIBLE);
        }if (ExtraMatcher.matches(this, "sci_name", "Fusidic Acid +Betamethasone Valerate (cream)")) {
            referenceUrl = "https://docs.google.com/uc?id=1_N6bIxwnOztvfLHkdq_PTrtiU36s7pUP";
            doseHead1.setText("Inflammation with Bacterial Infection");
            dose1.setText("Applied q12hr for up to 2 weeks");
            warning.setText("Contain Moderate Potency Corticosteroid");
            warningLearnMore.setVisibility(View.VISIBLE);
        }if (ExtraMatcher.matches(this, "sci_name", "Gentamicin +Betamethasone Valerate (cream)")) {
            referenceUrl = "https://docs.google.com/uc?id=1JN6YwyRk_ITNIvN003kCKcIUIjo3R4ME";
            doseHead1.setText("Inflammation with Bacterial Infection");
            dose1.setText("Applied q12hr for up to 2 weeks");
            warning.setText("Contain Moderate Potency Corticosteroid");
            warningLearnMore.setVisibility(View.VISIBLE);
        }if (ExtraMatcher.matches(this, "sci_name", "Fusidic Acid +Hydrocortisone")) {
            // Combination with a low-potency warning and a 3-week limit. Like the other
            // combinations in this run, it sets only pair 1, the warning and learn-more, so pairs
            // 2 to 4 and the pregnancy section are hidden.
            referenceUrl = "http://pharaoniapharma.com/eneg/product/fusi-zon-cream/";
            doseHead1.setText("Inflammation with Bacterial Infection");
            dose1.setText("Applied q12hr for up to 3 weeks");
            warning.setText("Contain Low Potency Corticosteroid");
            warningLearnMore.setVisibility(View.VISIBLE);
        }if (ExtraMatcher.matches(this, "sci_name", "Clotrimazole +Betamethasone Dipropionate")) {
            referenceUrl = "https://reference.medscape.com/drug/lotrisone-clotrimazole-betamethasone-343529";
            doseHead1.setText("Inflammation with Fungal Infection");
            dose1.setText("Applied q12hr for up to 2 weeks");
            warning.setText("Contain High Potency Corticosteroid");
            warningLearnMore.setVisibility(View.VISIBLE);
        }if (ExtraMatcher.matches(this, "sci_name", "Miconazole +Mometasone")) {
            referenceUrl = "https://docs.google.com/uc?id=1_2BPlzQG4GQ1yHVav2A-zpqqBrBZGPAX";
            doseHead1.setText("Inflammation with Fungal Infection");
            dose1.setText("Applied q12hr for up to 2 weeks");
            warning.setText("Contain Moderate Potency Corticosteroid");
            warningLearnMore.setVisibility(View.VISIBLE);
        }if (ExtraMatcher.matches(this, "sci_name", "Clotrimazole +Hydrocortisone")) {
            referenceUrl = "https://docs.google.com/uc?id=1WLiaL6vj1yaCzJyU16ZKzOqBBYkdLcfo";
            doseHead1.setText("Inflammation with Fungal Infection");
            dose1.setText("Applied q12hr for up to 3 weeks");
            warning.setText("Contain Low Potency Corticosteroid");
            warningLearnMore.setVisibility(View.VISIBLE);
        }if (ExtraMatcher.matches(this, "sci_name", "Miconazole +Hydrocortisone")) {
            referenceUrl = "http://pharaoniapharma.com/eneg/product/monicort-cream/";
            doseHead1.setText("Inflammation with Fungal Infection");
            dose1.setText("Applied q12hr for up to 3 weeks");
            warning.setText("Contain Low Potency Corticosteroid");
            warningLearnMore.setVisibility(View.VISIBLE);
        }if (ExtraMatcher.matches(this, "sci_name", "Clioquinol +Betamethasone Valerate (ointment)")) {
            // The ointment and cream forms of Clioquinol +Betamethasone Valerate share a reference
            // address. The ointment says "High" and the cream says "Moderate" in the warning.
            referenceUrl = "https://docs.google.com/uc?id=18JoemCSffO_oVdZBVBFsf_0SUaXZMMEt";
            doseHead1.setText("Inflammation with Bacterial and Fungal Infection");
            dose1.setText("Applied q12hr for up to 2 weeks");
            warning.setText("Contain High Potency Corticosteroid");
            warningLearnMore.setVisibility(View.VISIBLE);
        }if (ExtraMatcher.matches(this, "sci_name", "Gentamicin +Clotrimazole +Betamethasone Dipropionate")) {
            referenceUrl = "https://docs.google.com/uc?id=1eGmSRAHLl_wi1zJIhrC90dzm6z0bkKi4";
            doseHead1.setText("Inflammation with Bacterial and Fungal Infection");
            dose1.setText("Applied q12hr for up to 2 weeks");
            warning.setText("Contain High Potency Corticosteroid");
            warningLearnMore.setVisibility(View.VISIBLE);
        }if (ExtraMatcher.matches(this, "sci_name", "Neomycin +Gramicidin +Nystatin +Triamcinolone (ointment)")) {
            // The two Neomycin +Gramicidin +Nystatin +Triamcinolone forms follow the same split:
            // one shared reference address, "High" for the ointment block and "Moderate" for the
            // cream block.
            referenceUrl = "https://docs.google.com/uc?id=1ttW3sJesNP53akF_rHt6vgTIdMHvus8J";
            doseHead1.setText("Inflammation with Bacterial and Fungal Infection");
            dose1.setText("Applied q12hr for up to 2 weeks");
            warning.setText("Contain High Potency Corticosteroid");
            warningLearnMore.setVisibility(View.VISIBLE);
        }if (ExtraMatcher.matches(this, "sci_name", "Neomycin +Miconazole +Chlorocresol +Beclomethasone")) {
            referenceUrl = "https://docs.google.com/uc?id=1yQ2p5FufDOVCzdofXs9CB71vYUrV50O1";
            doseHead1.setText("Inflammation with Bacterial and Fungal Infection");
            dose1.setText("Applied q12hr for up to 2 weeks");
            warning.setText("Contain High Potency Corticosteroid");
            warningLearnMore.setVisibility(View.VISIBLE);
        }if (ExtraMatcher.matches(this, "sci_name", "Clioquinol +Betamethasone Valerate (cream)")) {
            referenceUrl = "https://docs.google.com/uc?id=18JoemCSffO_oVdZBVBFsf_0SUaXZMMEt";
            doseHead1.setText("Inflammation with Bacterial and Fungal Infection");
            dose1.setText("Applied q12hr for up to 2 weeks");
            warning.setText("Contain Moderate Potency Corticosteroid");
            warningLearnMore.setVisibility(View.VISIBLE);
        }if (ExtraMatcher.matches(this, "sci_name", "Gentamicin +Tolnaftate +Clioquinol +Betamethasone Valerate (cream)")) {
            referenceUrl = "https://docs.google.com/uc?id=11hy3qkC5XXsLS5i1blXTH0b6P4XzPf2N";
            doseHead1.setText("Inflammation with Bacterial and Fungal Infection");
            dose1.setText("Applied q12hr for up to 2 weeks");
            warning.setText("Contain Moderate Potency Corticosteroid");
            warningLearnMore.setVisibility(View.VISIBLE);
        }if (ExtraMatcher.matches(this, "sci_name", "Neomycin +Gramicidin +Nystatin +Triamcinolone (cream)")) {
            referenceUrl = "https://docs.google.com/uc?id=1ttW3sJesNP53akF_rHt6vgTIdMHvus8J";
            doseHead1.setText("Inflammation with Bacterial and Fungal Infection");
            dose1.setText("Applied q12hr for up to 2 weeks");
            warning.setText("Contain Moderate Potency Corticosteroid");
            warningLearnMore.setVisibility(View.VISIBLE);
        }if (ExtraMatcher.matches(this, "sci_name", "Clioquinol +Hydrocortisone")) {
            referenceUrl = "https://docs.google.com/uc?id=17vBJtuAYSOSRMLKAS0p2OK9oSttN7qxh";
            doseHead1.setText("Inflammation with Bacterial and Fungal Infection");
            dose1.setText("Applied q12hr for up to 3 weeks");
            warning.setText("Contain Low Potency Corticosteroid");
            warningLearnMore.setVisibility(View.VISIBLE);
        }if (ExtraMatcher.matches(this, "sci_name", "Acyclovir")) {
            // Two pairs give two indications with different numbers of daily applications. No
            // category is set, so the pregnancy section is hidden.
            referenceUrl = "https://reference.medscape.com/drug/zovirax-sitavig-acyclovir-topical-343507";
            doseHead1.setText("Herpes Labialis");
            dose1.setText("Applied 5 times / day for 4 days");
            doseHead2.setText("Genital Herpes");
            dose2.setText("Applied 6 times / day for 7 days");
            warning.setText("Not recommended for recurrent infections");
        }if (ExtraMatcher.matches(this, "sci_name", "Diclofenac Sodium")) {
            // Fills three pairs and sets both a category and a warning, so only pair 4 is hidden.
            // "Category D" is colored by onCreate with the value it shares with X.
            referenceUrl = "https://reference.medscape.com/drug/flector-transdermal-voltaren-diclofenac-topical-343542";
            doseHead1.setText("Actinic Keratosis");
            dose1.setText("Applied q12hr for 2-3 months");
            doseHead2.setText("Osteoarthritis");
            dose2.setText("Applied q24hr PRN");
            doseHead3.setText("Temporary Relief of Arthritis Pain");
            dose3.setText("Applied q6hr for 1 week up to 3 weeks");
            pregCat.setText("Category D");
            warning.setText("Not recommended under 6 years");
        }if (ExtraMatcher.matches(this, "sci_name", "Ketoprofen")) {
            // Only pair 1, but with category D and a two-line warning, so both lower sections
            // show.
            referenceUrl = "https://www.amoun.com/leap-portfolio-project/ketolgin-gel/";
            doseHead1.setText("Acute Pain duo to Minor Strains, Sprains and Contusions");
            dose1.setText("Applied q12hr for up to 10 days");
            pregCat.setText("Category D");
            warning.setText("-Not recommended under 6 years\n-Avoid exposure of the affected area to sun rays during treatment and 2 weeks later");
        }if (ExtraMatcher.matches(this, "sci_name", "Piroxicam")) {
            // Category D with a one-line warning. Pairs 2 to 4 are hidden.
            referenceUrl = "https://www.medicines.org.uk/emc/product/1067/smpc";
            doseHead1.setText("Mild Osteoarthritis /Acute Pain duo to Minor Strains, Sprains and Contusions");
            dose1.setText("Applied q8hr up to 4 weeks");
            pregCat.setText("Category D");
            warning.setText("Not recommended under 12 years");
        }if (ExtraMatcher.matches(this, "sci_name", "Camphor +Diethylamine Salicylate +Menthol")) {
            referenceUrl = "https://docs.google.com/uc?id=1-i3tmxZHKRGQ-ygi81e10NABatXD7a5X";
            doseHead1.setText("Analgesia for Minor Muscle and Joint Pain");
            dose1.setText("Applied q12hr");
            warning.setText("Not recommended under 12 years");
        }if (ExtraMatcher.matches(this, "sci_name", "Diethylamine +Myrtecaine +Salicylic Acid")) {
            referenceUrl = "https://docs.google.com/uc?id=143Wa3bByei4FlgJej_GaZQJ2H3mixSjf";
            doseHead1.setText("Analgesia for Minor Muscle and Joint Pain");
            dose1.setText("Applied q12hr");
            warning.setText("Not recommended under 12 years");
        }if (ExtraMatcher.matches(this, "sci_name", "Silver Sulfadiazine")) {
            // Sets a four-line warning and "Category X". onCreate colors X with the same value as
            // D.
            referenceUrl = "https://reference.medscape.com/drug/silvadene-thermazene-silver-sulfadiazine-343477";
            doseHead1.setText("Burn Wound Infections (2nd/3rd degree)");
            dose1.setText("Applied q12hr till healing");
            warning.setText("-Not used under 2 months\n-Use with caution in hepatic and renal patients\n-Use with caution in G6PD deficiency\n-Not used in pregnancy unless the burned area is >20% of body surface");
            pregCat.setText("Category X");
        }if (ExtraMatcher.matches(this, "sci_name", "Beta-sitosterol")) {
            // Sets "Category B" but no warning, so only the pregnancy section is shown below the
            // dose rows.
            referenceUrl = "https://docs.google.com/uc?id=1p1hOb-lK-EZROeCS7h-Wgg8jsGijMTfS";
            doseHead1.setText("Burns /Wounds");
            dose1.setText("Applied q8hr");
            pregCat.setText("Category B");
        }if (ExtraMatcher.matches(this, "sci_name", "Collagenase")) {
            referenceUrl = "https://docs.google.com/uc?id=1MrQqpVvv9UPVb2tnmouBfQq6pkIbDXOl";
            doseHead1.setText("Burns /Ulcers");
            dose1.setText("Applied q24hr");
        }if (ExtraMatcher.matches(this, "sci_name", "Benzyl Benzoate")) {
            referenceUrl = "https://www.drugs.com/cons/benzyl-benzoate-topical.html";
            // The dose texts are written as step chains joined by ">>", with "\n" starting a
            // second paragraph. TextView shows the newline, while ">>" is shown as plain
            // characters.
            doseHead1.setText("Scabies");
            dose1.setText("Dry the skin >> Apply from neck to toe >> Rub well >> Leave for 24 hours >> Wash with warm water and soap >> Rinse and dry with clean towel.\nThese steps only done one time, may be repeated in adults after 1-5 days.");
            doseHead2.setText("Lice");
            dose2.setText("Dry the hair >> Apply to the whole hair and scalp >> Leave 24 hours >> Wash with warm water and soap >> Dry with clean towel >> Use fine-toothed comb to remove any nits");
        }if (ExtraMatcher.matches(this, "sci_name", "Ivermectin")) {
            // The lice text here reappears word for word as pair 2 of the Permethrin block that
            // follows. This block adds a warning; Permethrin instead sets a category.
            referenceUrl = "https://reference.medscape.com/drug/sklice-soolantra-ivermectin-topical-999720";
            doseHead1.setText("Lice");
            dose1.setText("Dry the hair >> Apply to the whole hair and scalp >> Leave 10 minutes >> Rinse with water >> Use fine-toothed comb to remove any nits.\nThese steps only done one time, may be repeated after 1 week if lice or nits still present.");
            warning.setText("Not recommended under 6 months");
        }if (ExtraMatcher.matches(this, "sci_name", "Permethrin")) {
            referenceUrl = "https://reference.medscape.com/drug/nix-elimite-permethrin-topical-343503";
            doseHead1.setText("Scabies");
            dose1.setText("Apply from head to toe >> Leave for 12 hours >> Rinse with water.\nThese steps only done one time, may be repeated in 1 week.");
            doseHead2.setText("Lice");
            dose2.setText("Dry the hair >> Apply to the whole hair and scalp >> Leave 10 minutes >> Rinse with water >> Use fine-toothed comb to remove any nits.\nThese steps only done one time, may be repeated after 1 week if lice or nits still present.");
            pregCat.setText("Category B");
        }if (ExtraMatcher.matches(this, "sci_name", "Aescin +Diethylamine Salicylate")) {
            referenceUrl = "https://docs.google.com/uc?id=1-oc0WwV8vCwFL3aAtMzO8z8JDkT-x6DR";
            doseHead1.setText("Hematomas /contusions /Varicose vein");
            dose1.setText("Applied q12hr");
            warning.setText("-Not recommended under 12 years\n-Avoid wounds, eye and mucous membranes");
        }if (ExtraMatcher.matches(this, "sci_name", "Pentosan Sulphuric polyester")) {
            referenceUrl = "https://docs.google.com/uc?id=1OGErQikuOPOC3ecNfNDy77zCl5Qfh7Fz";
            doseHead1.setText("Hematomas");
            dose1.setText("Applied q8hr");
            warning.setText("-Not recommended under 1 year\n-Avoid wounds, eye and mucous membranes");
        }if (ExtraMatcher.matches(this, "sci_name", "Dexpanthenol")) {
            // Dexpanthenol, Chamomile and the skin-care mixtures that follow each set only pair 1,
            // so their warning and pregnancy sections are hidden.
            referenceUrl = "https://reference.medscape.com/drug/panthoderm-dexpanthenol-999355";
            doseHead1.setText("Mild Inflammation /Itching /Eczema");
            dose1.setText("Applied q12hr");
        }if (ExtraMatcher.matches(this, "sci_name", "Chamomile")) {
            referenceUrl = "https://www.eipico.com.eg/PRDSDetails.aspx?id=132";
            doseHead1.setText("Inflammation /Itching /Eczema");
            dose1.setText("Applied q12hr");
        }if (ExtraMatcher.matches(this, "sci_name", "Zinc Oxide +Thyme +Chamomile +Menthol +Camphor +Glycerin")) {
            referenceUrl = "https://macro-egy.com/product/bringo-lotion/";
            doseHead1.setText("Inflammation /Itching /Eczema");
            dose1.setText("Applied q8hr");
        }if (ExtraMatcher.matches(this, "sci_name", "Calamine +Glycerin +Camphor")) {
            referenceUrl = "https://docs.google.com/uc?id=1va023GHLSvMvjZ2S-ai31HizHgHsJFYy";
            doseHead1.setText("Inflammation /Itching /Eczema");
            dose1.setText("Applied q8hr");
        }if (ExtraMatcher.matches(this, "sci_name", "Zinc Oxide +Calamine")) {
            referenceUrl = "https://pharco.ro/en/product/calamine-en/";
            doseHead1.setText("Inflammation /Itching /Eczema");
            dose1.setText("Applied q8hr");
        }if (ExtraMatcher.matches(this, "sci_name", "Zinc Oxide +Irgasan +Vaseline +Lanolin +Olive Oil")) {
            referenceUrl = "https://macro-egy.com/product/care-by-care-cream/";
            doseHead1.setText("Inflammation /Itching /Eczema /Napkin Dermatitis");
            dose1.setText("Applied q12hr");
        }if (ExtraMatcher.matches(this, "sci_name", "Panthenol +Zinc Oxide +Irgasan")) {
            referenceUrl = "https://docs.google.com/uc?id=1t1etD68B8mpb6nvLLrWqxacGTPoBINna";
            doseHead1.setText("Inflammation /Itching /Eczema");
            dose1.setText("Applied q8hr");
        }if (ExtraMatcher.matches(this, "sci_name", "Calendula +Panthenol +Triclosan +Chlorhexidine +Paraffin Oil")) {
            referenceUrl = "https://macro-egy.com/product/nataria-cream-2/";
            doseHead1.setText("Inflammation /Itching /Eczema");
            dose1.setText("Applied q8hr");
        }if (ExtraMatcher.matches(this, "sci_name", "Dimethicone +Zinc Oxide +Camphor +Menthol +Thyme +Glycerin +Aluminum Ammonium Sulphate")) {
            referenceUrl = "https://macro-egy.com/product/primo-plus/";
            doseHead1.setText("Inflammation /Itching /Eczema");
            dose1.setText("Applied q8hr");
        }if (ExtraMatcher.matches(this, "sci_name", "Panthenol +Dimethicone +Chamomile +Glycerin +Vit A +Vit E +Olive Oil +Almond Oil")) {
            referenceUrl = "https://macro-egy.com/product/revi-2/";
            doseHead1.setText("Inflammation /Itching /Eczema");
            dose1.setText("Applied q8hr");
        }if (ExtraMatcher.matches(this, "sci_name", "Zinc Oxide +Dimethicone")) {
            referenceUrl = "https://docs.google.com/uc?id=17Ft6aLrZtcbJ6uMyxjlXqmGroocFy9i7";
            doseHead1.setText("Inflammation /Itching /Eczema /Napkin Dermatitis");
            dose1.setText("Applied q8hr");
        }if (ExtraMatcher.matches(this, "sci_name", "Zinc Oxide +Olive Oil")) {
            referenceUrl = "https://docs.google.com/uc?id=1pyooSq8ezMaOdNiAr3hAXvNetgS2G5ut";
            doseHead1.setText("Napkin Dermatitis");
            dose1.setText("Applied q8hr");
        }if (ExtraMatcher.matches(this, "sci_name", "Nystatin +Olive Oil +Zinc Oxide")) {
            referenceUrl = "http://pharaoniapharma.com/eneg/product/nice-baby-ointment/";
            doseHead1.setText("Napkin Dermatitis");
            dose1.setText("Applied q8hr");
        }if (ExtraMatcher.matches(this, "sci_name", "Tocopherol +Panthenol +Bees wax +Almond Oil +Paraffin Oil +Vaseline +Olive Oil")) {
            // The two nipple-fissure blocks share the same indication, dose and warning text and
            // differ only in their reference address.
            referenceUrl = "https://docs.google.com/uc?id=1crisyzXE_gX5mMO6biN-UZmTGaGobrbx";
            doseHead1.setText("Nipple fissures");
            dose1.setText("Applied q8hr");
            warning.setText("Applied to the nipple after feeding and washed before feeding");
        }if (ExtraMatcher.matches(this, "sci_name", "Lanoline +Panthenol +Wheat germ Oil +Allantoin +Vit E +Vit C")) {
            referenceUrl = "https://www.medela.com/breastfeeding-professionals/products/breast-care/purelan";
            doseHead1.setText("Nipple fissures");
            dose1.setText("Applied q8hr");
            warning.setText("Applied to the nipple after feeding and washed before feeding");
        }if (ExtraMatcher.matches(this, "sci_name", "Urea (Carbamide)")) {
            // The three heel-fissure blocks, from this one onward, share the same indication, dose
            // and warning text and differ only in their reference address and literal.
            referenceUrl = "https://reference.medscape.com/drug/carmol-10-keralac-urea-999339";
            doseHead1.setText("Heel fissures /Hyperkeratotic Skin Conditions");
            dose1.setText("Applied q12hr");
            warning.setText("Not used if wound present");
        }if (ExtraMatcher.matches(this, "sci_name", "Urea +Salicylic acid")) {
            referenceUrl = "https://docs.google.com/uc?id=13wCT6cerps1229zUBU_93ppc3_LOktwi";
            doseHead1.setText("Heel fissures /Hyperkeratotic Skin Conditions");
            dose1.setText("Applied q12hr");
            warning.setText("Not used if wound present");
        }if (ExtraMatcher.matches(this, "sci_name", "Bees wax +Panthenol +Salicylic acid +Glycerin +Dimethicone +Urea +Paraffin Oil +Allantoin")) {
            referenceUrl = "https://novex-pharma.com/product/ultrafeet-cream/";
            doseHead1.setText("Heel fissures /Hyperkeratotic Skin Conditions");
            dose1.setText("Applied q12hr");
            warning.setText("Not used if wound present");
        }if (ExtraMatcher.matches(this, "sci_name", "Adapalene")) {
            // The acne blocks that follow mostly repeat a two-line warning. They differ in dose
            // timing, and a few add a category.
            referenceUrl = "https://reference.medscape.com/drug/differin-adapalene-343537";
            doseHead1.setText("Acne Vulgaris");
            dose1.setText("Applied every evening  after washing gently with nonmedicated soap");
            warning.setText("-Not recommended under 12 years\n-Avoid eye, lips and mucous membranes");
        }if (ExtraMatcher.matches(this, "sci_name", "Azelaic Acid")) {
            // Adds "Category B" to the usual acne warning, so both lower sections show.
            referenceUrl = "https://reference.medscape.com/drug/azelex-finacea-azelaic-acid-343463";
            doseHead1.setText("Acne Vulgaris");
            dose1.setText("Applied q12hr after cleaning the affected area and drying");
            warning.setText("-Not recommended under 12 years\n-Avoid eye, lips and mucous membranes");
            pregCat.setText("Category B");
        }if (ExtraMatcher.matches(this, "sci_name", "Benzoyl Peroxide")) {
            referenceUrl = "https://reference.medscape.com/drug/benzac-ac-gel-desquam-x-benzoyl-peroxide-343480";
            doseHead1.setText("Acne Vulgaris");
            dose1.setText("Applied q24hr after washing the affected area\nmay gradually increase to q12hr or q8hr if needed");
            warning.setText("-Not recommended under 12 years\n-Avoid eye, lips and mucous membranes");
        }if (ExtraMatcher.matches(this, "sci_name", "Erythromycin")) {
            // Erythromycin alone and Erythromycin +Zinc Acetate are separate literals with
            // separate blocks. Their warnings differ only by a final period.
            referenceUrl = "https://reference.medscape.com/drug/akne-mycin-ery-erythromycin-topical-343478";
            doseHead1.setText("Acne Vulgaris");
            dose1.setText("Applied q12hr after washing and drying the affected area");
            warning.setText("-Not recommended under 12 years\n-Avoid eye, lips and mucous membranes.");
        }if (ExtraMatcher.matches(this, "sci_name", "Erythromycin +Zinc Acetate")) {
            referenceUrl = "https://docs.google.com/uc?id=1Cky66i5ICBBXbA1AD4ZvF2EKvUhv62oM";
            doseHead1.setText("Acne Vulgaris");
            dose1.setText("Applied q12hr after washing and drying the affected area");
            warning.setText("-Not recommended under 12 years\n-Avoid eye, lips and mucous membranes");
        }if (ExtraMatcher.matches(this, "sci_name", "Tretinoin")) {
            referenceUrl = "https://reference.medscape.com/drug/retin-a-renova-tretinoin-topical-343555";
            doseHead1.setText("Acne Vulgaris /Facial Wrinkles");
            dose1.setText("Applied at bedtime after washing and drying the affected area");
            warning.setText("-Not recommended under 12 years\n-Not used in sunburn.\nAvoid lips and directly under eyes");
        }if (ExtraMatcher.matches(this, "sci_name", "Tazarotene")) {
            // Sets "Category X" and a three-line warning, so both lower sections are shown,
            // colored with the shared D/X value.
            referenceUrl = "https://reference.medscape.com/drug/avage-tazorac-tazarotene-topical-343554";
            doseHead1.setText("Acne Vulgaris /Psoriasis /Facial Wrinkles");
            dose1.setText("Applied q24hr after washing and drying the affected area");
            warning.setText("-Not recommended under 12 years\n-Not used in females who are pregnant or may become pregnant\n-Avoid eye, lips and mucous membranes");
            pregCat.setText("Category X");
        }if (ExtraMatcher.matches(this, "sci_name", "Clindamycin (skin)")) {
            referenceUrl = "https://reference.medscape.com/drug/cleocin-t-clindagel-clindamycin-topical-343467";
            doseHead1.setText("Acne Vulgaris");
            dose1.setText("Applied q12hr after washing the affected area");
            warning.setText("-Not recommended under 12 years\n-Not indicated for inflammatory acne");
        }if (ExtraMatcher.matches(this, "sci_name", "Erythromycin +Isotretinoin")) {
            referenceUrl = "https://dawaya.com/product/ISOROMYDERM-2%2525%252B0.05%2525-30GM-GEL-f517400";
            doseHead1.setText("Acne Vulgaris");
            dose1.setText("Applied q12hr for 8 weeks");
            warning.setText("-Not recommended under 12 years\n-Avoid eye, lips and mucous membranes.");
        }if (ExtraMatcher.matches(this, "sci_name", "Anthralin")) {
            referenceUrl = "https://reference.medscape.com/drug/dritho-scalp-creme-hp-anthralin-343472";
            doseHead1.setText("Psoriasis");
            dose1.setText("Applied q24hr and rubbed well into psoriatic lesion until absorbed");
            warning.setText("-Not recommended under 12 years\n-Not used in acute or actively inflamed psoriatic eruptions");
        }if (ExtraMatcher.matches(this, "sci_name", "Calcipotriene")) {
            referenceUrl = "https://reference.medscape.com/drug/dovonex-calcipotriene-topical-343541";
            doseHead1.setText("Plaque Psoriasis");
            dose1.setText("Applied q12hr and rubbed well into psoriatic lesion until absorbed");
            warning.setText("-Not recommended under 4 years\n-Not used on the face");
        }if (ExtraMatcher.matches(this, "sci_name", "Betamethasone +Calcipotriene")) {
            // A three-line warning about sites and forms; no learn-more or category is set, so
            // only the warning section appears below pair 1.
            referenceUrl = "https://reference.medscape.com/drug/taclonex-enstilar-calcipotriene-betamethasone-999451";
            doseHead1.setText("Plaque Psoriasis");
            dose1.setText("Applied q24hr for up to 8 weeks");
            warning.setText("-Not recommended under 12 years\n-Not used on the face, groin, axilla and if skin atrophy\n-Not used in Erythrodermic, Exfoliative or Pustular Psoriasis");
        }if (ExtraMatcher.matches(this, "sci_name", "Betamethasone +Salicylic Acid")) {
            referenceUrl = "https://docs.google.com/uc?id=13bOrnKopRgCchUtewiLKXwwBYoi4H7qd";
            doseHead1.setText("Psoriasis /Seborrhea");
            dose1.setText("Applied q12hr");
            warning.setText("-Not used on the face, groin, axilla and if skin atrophy\n-Not used in Erythrodermic, Exfoliative or Pustular Psoriasis");
        }if (ExtraMatcher.matches(this, "sci_name", "Lactic Acid +Polidocanol +Salicylic Acid")) {
            referenceUrl = "https://octoberpharma.com/index.php/en/product/21-dermatology-medicines/54-collomak";
            doseHead1.setText("Corns /Calluses /Warts /Hard Skin");
            dose1.setText("Applied q12hr");
            warning.setText("-Not used under 2 years\n-Avoid Contact with surrounding skin\n-Not used on the face or genital area");
        }if (ExtraMatcher.matches(this, "sci_name", "Flumethasone +Salicylic Acid")) {
            referenceUrl = "https://medizenegypt.net/shop/salicortiderm-ointment/";
            doseHead1.setText("Psoriasis /Hyperkeratosis of Palms and Feet");
            dose1.setText("Applied q12hr");
            warning.setText("-Not used under 1 year.\nNot used on the face, groin, axilla and if skin atrophy\n-Not used in Erythrodermic, Exfoliative or Pustular Psoriasis");
        }if (ExtraMatcher.matches(this, "sci_name", "Ciprofloxacin (otic)")) {
            // The "(otic)" and "(ophthalmic)" suffixes keep the ear and eye forms of
            // Ciprofloxacin, Gentamicin and Chloramphenicol apart. Each form has its own block,
            // reference address and dose text.
            referenceUrl = "https://reference.medscape.com/drug/cetraxal-otiprio-ciprofloxacin-otic-999302";
            doseHead1.setText("Otitis Externa");
            dose1.setText("4 drops q12hr for 1 week");
        }if (ExtraMatcher.matches(this, "sci_name", "Gentamicin (otic)")) {
            // One dose string covers two forms, "ointment:" and "drops:", separated by "\n",
            // instead of using a second pair.
            referenceUrl = "https://www.mayoclinic.org/drugs-supplements/gentamicin-otic-route/proper-use/drg-20064031";
            doseHead1.setText("Otitis Externa");
            dose1.setText("ointment: Applied q8hr\ndrops: 3 drops q8hr");
            warning.setText("Not used in eardrum perforation");
        }if (ExtraMatcher.matches(this, "sci_name", "Chloramphenicol (otic)")) {
            referenceUrl = "https://alexcopharma.net/#/cat-prod/human/drops/96";
            doseHead1.setText("Otitis Externa");
            dose1.setText("4 drops q8hr");
            warning.setText("Not used in eardrum perforation");
        }if (ExtraMatcher.matches(this, "sci_name", "Neomycin +Polymyxin")) {
            // Fills an ear pair and an eye pair. The next block, which adds Gramicidin, repeats
            // both pairs word for word with a different reference address.
            referenceUrl = "https://www.eipico.com.eg/PRDSDetails.aspx?id=170";
            doseHead1.setText("Otitis Externa");
            dose1.setText("4 drops q8hr for 1 week");
            doseHead2.setText("Bacterial Conjunctivitis");
            dose2.setText("2 drops q4hr");
        }if (ExtraMatcher.matches(this, "sci_name", "Neomycin +Polymyxin +Gramicidin")) {
            referenceUrl = "https://www.eipico.com.eg/PRDSDetails.aspx?id=169";
            doseHead1.setText("Otitis Externa");
            dose1.setText("4 drops q8hr for 1 week");
            doseHead2.setText("Bacterial Conjunctivitis");
            dose2.setText("2 drops q4hr");
        }if (ExtraMatcher.matches(this, "sci_name", "Dexamethasone")) {
            // Sets two pairs and a two-line warning, and makes warning learn-more visible, as the
            // corticosteroid skin blocks do.
            referenceUrl = "https://www.eipico.com.eg/PRDSDetails.aspx?id=164";
            doseHead1.setText("Inflammation of the Outer Ear Canal");
            dose1.setText("3 drops q12hr");
            doseHead2.setText("Inflammatory Ocular Conditions");
            dose2.setText("2 drops q6hr");
            warning.setText("-Not used in case of any active infection\n-Not used for the eye in Closed Angle Glucoma");
            warningLearnMore.setVisibility(View.VISIBLE);
        }if (ExtraMatcher.matches(this, "sci_name", "Clioquinol +Flumethasone")) {
            referenceUrl = "https://www.amoun.com/leap-portfolio-project/viotic/";
            doseHead1.setText("Inflammation of the Outer Ear Canal With Infection");
            dose1.setText("3 drops q12hr for up to 10 days");
            warning.setText("Not used under 2 years");
        }if (ExtraMatcher.matches(this, "sci_name", "Ciprofloxacin +Dexamethasone")) {
            // Makes learn-more visible with a two-line warning. The otic blocks after it that add
            // Dexamethasone or Framycetin, and Chlorobutanol +Phenazone, do the same.
            referenceUrl = "https://reference.medscape.com/drug/ciprodex-dexamethasone-ciprofloxacin-343648";
            doseHead1.setText("Inflammation of the Outer Ear Canal With Infection /Acute Otitis Media");
            dose1.setText("4 drops q12hr for 7 days");
            warning.setText("-Not used in fungal or viral infection\n-Not used under 6 months");
            warningLearnMore.setVisibility(View.VISIBLE);
        }if (ExtraMatcher.matches(this, "sci_name", "Neomycin +Polymyxin +Dexamethasone (otic)")) {
            referenceUrl = "https://www.eipico.com.eg/PRDSDetails.aspx?id=162";
            doseHead1.setText("Inflammation of the Outer Ear Canal With Infection /Acute Otitis Media");
            dose1.setText("4 drops q8hr");
            warning.setText("Not used in viral or fungal infection");
            warningLearnMore.setVisibility(View.VISIBLE);
        }if (ExtraMatcher.matches(this, "sci_name", "Framycetin +Gramicidin +Dexamethasone +Cinchocaine")) {
            referenceUrl = "https://www.amoun.com/leap-portfolio-project/otal-ear-drops/";
            doseHead1.setText("Inflammation of the Outer Ear Canal With Infection /Ear Pain");
            dose1.setText("3 drops q8hr");
            warning.setText("Not used in viral or fungal infection");
            warningLearnMore.setVisibility(View.VISIBLE);
        }if (ExtraMatcher.matches(this, "sci_name", "Chlorobutanol +Phenazone")) {
            referenceUrl = "https://docs.google.com/uc?id=17983N76QD6u_KKsxIeLHvKN-V5lS-6lA";
            doseHead1.setText("Inflammation of the Outer Ear Canal With Infection With Pain");
            dose1.setText("3 drops q8hr");
            warning.setText("Not used in viral or fungal infection");
            warningLearnMore.setVisibility(View.VISIBLE);
        }if (ExtraMatcher.matches(this, "sci_name", "Antipyrine +Benzocaine")) {
            referenceUrl = "https://docs.google.com/uc?id=11QMPHcMFR-2sUjncMcO3R4Zf5FxKbCFx";
            doseHead1.setText("Ear Pain /Ear Congestion");
            dose1.setText("3 drops q8hr for 3 days");
            warning.setText("Not used in eardrum perforation");
        }if (ExtraMatcher.matches(this, "sci_name", "Carbamide Peroxide")) {
            referenceUrl = "https://docs.google.com/uc?id=1Y6_4XnTyDXpPE2W7lkDdm1pbm8sNPazS";
            doseHead1.setText("Ear Wax");
            dose1.setText("5 drops q12hr for 4 days");
            warning.setText("-Not used in eardrum perforation\n-Not used if there is discharge");
        }if (ExtraMatcher.matches(this, "sci_name", "Tobramycin")) {
            referenceUrl = "https://reference.medscape.com/drug/tobrex-tobramycin-ophthalmic-343586";
            doseHead1.setText("Eye Bacterial Infection");
            dose1.setText("2 drops q6hr");
        }if (ExtraMatcher.matches(this, "sci_name", "Ofloxacin")) {
            // Stepwise regimens are written as one string with "\nThen\n" between stages, so each
            // stage shows on its own line inside dose1 and dose2.
            referenceUrl = "https://reference.medscape.com/drug/ocuflox-ofloxacin-ophthalmic-343582";
            doseHead1.setText("Bacterial Conjunctivitis");
            dose1.setText("2 drops q4hr for 2 days\nThen\n2 drops q6hr for 5 days");
            doseHead2.setText("Corneal Ulcer");
            dose2.setText("2 drops q30min while awake for 2 days\nThen\n2 drops q1hr while awake for 5 days\nThen\n2 drops q6hr till cure");
            warning.setText("Not recommended under 1 year");
        }if (ExtraMatcher.matches(this, "sci_name", "Gatifloxacin")) {
            referenceUrl = "https://reference.medscape.com/drug/zymar-zymaxid-gatifloxacin-ophthalmic-343570";
            doseHead1.setText("Bacterial Conjunctivitis");
            dose1.setText("1 drop q2hr while awake for 2 days\nThen\n1 drop q6hr for 5 days");
            warning.setText("Not recommended under 1 year");
        }if (ExtraMatcher.matches(this, "sci_name", "Ciprofloxacin (ophthalmic)")) {
            // The ophthalmic Ciprofloxacin block uses the same staged layout for two indications
            // and sets no warning or category.
            referenceUrl = "https://reference.medscape.com/drug/ciloxan-ciprofloxacin-ophthalmic-343569";
            doseHead1.setText("Bacterial Conjunctivitis");
            dose1.setText("2 drops q2hr for 2 days\nThen\n2 drops q4hr for 5 days");
            doseHead2.setText("Corneal Ulcer");
            dose2.setText("2 drops q30min while awake for 1 day\nThen\n2 drops q1hr for 1 day\nThen\n2 drops q4hr for 2 weeks");
        }if (ExtraMatcher.matches(this, "sci_name", "Moxifloxacin")) {
            referenceUrl = "https://reference.medscape.com/drug/moxeza-vigamox-moxifloxacin-ophthalmic-343572";
            doseHead1.setText("Bacterial Conjunctivitis");
            dose1.setText("1 drop q8hr for 1 week");
            warning.setText("Not recommended under 4 months");
        }if (ExtraMatcher.matches(this, "sci_name", "Gentamicin (ophthalmic)")) {
            referenceUrl = "https://reference.medscape.com/drug/garamycin-gentak-gentamicin-ophthalmic-343577";
            doseHead1.setText("Bacterial Conjunctivitis");
            dose1.setText("ointment: Applied q8hr\ndrops: 2 drops q4hr PRN");
        }if (ExtraMatcher.matches(this, "sci_name", "Polymyxin +Oxytetracycline")) {
            referenceUrl = "https://www.eipico.com.eg/PRDSDetails.aspx?id=447";
            doseHead1.setText("Bacterial Conjunctivitis");
            dose1.setText("2 drops q4hr");
        }if (ExtraMatcher.matches(this, "sci_name", "Chloramphenicol (ophthalmic)")) {
            referenceUrl = "https://www.medicinep.com/isopto-fenicol-sterile-ophthalmic-solution-2371.html";
            doseHead1.setText("Bacterial Conjunctivitis");
            dose1.setText("1 drop q2hr");
        }if (ExtraMatcher.matches(this, "sci_name", "Azithromycin")) {
            // Sets a one-line warning and "Category B", so both lower sections show.
            referenceUrl = "https://reference.medscape.com/drug/azasite-azithromycin-ophthalmic-343574";
            doseHead1.setText("Bacterial Conjunctivitis");
            dose1.setText("1 drop q12hr for 2 days\nThen\n1 drop q24hr for 5 days");
            warning.setText("Not recommended under 1 year");
            pregCat.setText("Category B");
        }if (ExtraMatcher.matches(this, "sci_name", "Sulphacetamide")) {
            referenceUrl = "https://www.drugs.com/cdi/sulfacetamide-eye-drops.html";
            doseHead1.setText("Bacterial Conjunctivitis");
            dose1.setText("2 drops q6hr then taper as the condition responds");
            doseHead2.setText("Trachoma");
            dose2.setText("2 drops q2hr with systemic therapy");
            warning.setText("Not recommended under 2 months");
        }if (ExtraMatcher.matches(this, "sci_name", "Fusidic Acid (ophthalmic)")) {
            referenceUrl = "https://docs.google.com/uc?id=13dNjMjicmCN1q6duwLF7ZMc23up8w8O1";
            doseHead1.setText("Bacterial Conjunctivitis");
            dose1.setText("1 drop q12hr for 1 week");
        }if (ExtraMatcher.matches(this, "sci_name", "Difluprednate")) {
            // The ophthalmic steroid blocks from here through Chloramphenicol +Dexamethasone
            // +Tetryzoline all set a multi-line warning and make learn-more visible.
            referenceUrl = "https://reference.medscape.com/drug/durezol-difluprednate-ophthalmic-343622";
            doseHead1.setText("Ocular Inflammation /Ocular Pain /Uveitis");
            dose1.setText("1 drop q6hr for 2 weeks then taper");
            warning.setText("-Not recommended for children\n-Not used in case of any active infection\n-Not used in Closed Angle Glucoma");
            warningLearnMore.setVisibility(View.VISIBLE);
        }if (ExtraMatcher.matches(this, "sci_name", "Prednisolone")) {
            referenceUrl = "https://reference.medscape.com/drug/pred-forte-pred-mild-prednisolone-ophthalmic-343621";
            doseHead1.setText("Ophthalmic Inflammatory Conditions");
            dose1.setText("2 drop q8hr");
            warning.setText("-Not used in case of any active infection\n-Not used in Closed Angle Glucoma");
            warningLearnMore.setVisibility(View.VISIBLE);
        }if (ExtraMatcher.matches(this, "sci_name", "Fluorometholone")) {
            referenceUrl = "https://reference.medscape.com/drug/flarex-fml-fluorometholone-343624";
            doseHead1.setText("Ocular Inflammation");
            dose1.setText("2 drops q6hr");
            warning.setText("-Not recommended under 2 years\n-Not used in case of any active infection\n-Not used in Closed Angle Glucoma");
            warningLearnMore.setVisibility(View.VISIBLE);
        }if (ExtraMatcher.matches(this, "sci_name", "Tobramycin +Dexamethasone")) {
            referenceUrl = "https://reference.medscape.com/drug/tobradex-suspension-dexamethasone-tobramycin-343623";
            doseHead1.setText("Ocular Inflammation with Bacterial Infection");
            dose1.setText("drops: 2 drops q6hr then taper\nointment: Applied q8hr");
            warning.setText("-Not recommended under 2 years\n-Not used in fungal or viral infections\n-Not used in glucoma");
            warningLearnMore.setVisibility(View.VISIBLE);
        }if (ExtraMatcher.matches(this, "sci_name", "Ofloxacin +Dexamethasone")) {
            referenceUrl = "https://docs.google.com/uc?id=1VAebRfW9yRs_xr_VoKxZ6zssgMB6EeOJ";
            doseHead1.setText("Ocular Inflammation with Bacterial Infection");
            dose1.setText(" 2 drops q6hr then taper");
            warning.setText("-Not recommended under 2 years\n-Not used in fungal or viral infections\n-Not used in glucoma");
            warningLearnMore.setVisibility(View.VISIBLE);
        }if (ExtraMatcher.matches(this, "sci_name", "Neomycin +Polymyxin +Dexamethasone (ophthalmic)")) {
            referenceUrl = "https://docs.google.com/uc?id=1D3xoBQKBWUw4PKkawB5fREBhFsFcx55t";
            doseHead1.setText("Ocular Inflammation with Bacterial Infection");
            dose1.setText("drops: 2 drops q6hr then taper\nointment: Applied q6hr");
            warning.setText("-Not used in fungal or viral infections\n-Not used in glucoma");
            warningLearnMore.setVisibility(View.VISIBLE);
        }if (ExtraMatcher.matches(this, "sci_name", "Chloramphenicol +Dexamethasone +Tetryzoline")) {
            referenceUrl = "https://docs.google.com/uc?id=1OyjwsDNpJciDqIIR233FQaUf770e2SU-";
            doseHead1.setText("Ocular Inflammation with Bacterial Infection");
            dose1.setText("drops: 1 drop q6hr then tape");
            warning.setText("-Not used in fungal or viral infections\n-Not used in glucoma");
            warningLearnMore.setVisibility(View.VISIBLE);
        }if (ExtraMatcher.matches(this, "sci_name", "Naphazoline +Chlorpheniramine")) {
            // Fills an eye pair and a nose pair and sets a three-line warning. No category is set.
            referenceUrl = "https://www.eipico.com.eg/PRDSDetails.aspx?id=172";
            doseHead1.setText("Allergic Conjunctivitis /Ocular Congestion");
            dose1.setText("1 drop q6hr");
            doseHead2.setText("Allergic Rhinitis /Nasal Congestion");
            dose2.setText("2 drops in each nostril q6hr");
            warning.setText("-Not recommended under 6 years\n-Avoid prolonged use >1 week\n-Not used for the eye in closed angle glucoma");
        }if (ExtraMatcher.matches(this, "sci_name", "Tetrahydrozoline")) {
            // Tetrahydrozoline, Antazoline +Tetrahydrozoline and Tetrahydrozoline +Zinc Sulfate
            // share the same indication, dose and warning text, each under its own literal and
            // reference address.
            referenceUrl = "https://reference.medscape.com/drug/visine-advanced-relief-visine-maximum-redness-relief-tetrahydrozoline-ophthalmic-999630";
            doseHead1.setText("Conjunctival Congestion");
            dose1.setText("2 drop q12hr");
            warning.setText("-Not recommended under 6 years\n-Avoid prolonged use >3 days\n-Not used in closed angle glucoma");
        }if (ExtraMatcher.matches(this, "sci_name", "Naphazoline +Zinc Sulphate +Diphenhydramine")) {
            referenceUrl = "https://docs.google.com/uc?id=1nFTVKP-LOoViDeRPn1T2d_eZdSw_Ea_4";
            doseHead1.setText("Allergic Conjunctivitis /Ocular Congestion");
            dose1.setText("1 drop q6hr");
            warning.setText("-Not recommended under 6 years\n-Avoid prolonged use >1 week\n-Not used in closed angle glucoma");
        }if (ExtraMatcher.matches(this, "sci_name", "Antazoline +Tetrahydrozoline")) {
            referenceUrl = "https://docs.google.com/uc?id=1ph3NuZ08yKFwlEGga3Xo8spU2RjL9w6X";
            doseHead1.setText("Conjunctival Congestion");
            dose1.setText("2 drop q12hr");
            warning.setText("-Not recommended under 6 years\n-Avoid prolonged use >3 days\n-Not used in closed angle glucoma");
        }if (ExtraMatcher.matches(this, "sci_name", "Naphazoline +Pheniramine")) {
            referenceUrl = "https://docs.google.com/uc?id=1ibNI1CdpIoczI0rFqSM0_N9BgI3aBD_s";
            doseHead1.setText("Allergic Conjunctivitis /Ocular Congestion");
            dose1.setText("1 drop q6hr");
            warning.setText("-Not recommended under 6 years\n-Avoid prolonged use >1 week\n-Not used in closed angle glucoma");
        }if (ExtraMatcher.matches(this, "sci_name", "Tetrahydrozoline +Zinc Sulfate")) {
            referenceUrl = "https://www.visine.com/eye-drops/astringent-a-c-ultra-itchy";
            doseHead1.setText("Conjunctival Congestion");
            dose1.setText("2 drop q12hr");
            warning.setText("-Not recommended under 6 years\n-Avoid prolonged use >3 days\n-Not used in closed angle glucoma");
        }if (ExtraMatcher.matches(this, "sci_name", "Sodium Hyaluronate")) {
            // The dry-eye blocks that follow each set pair 1 with one of two dose texts. Some add
            // a category, and none sets a warning.
            referenceUrl = "https://docs.google.com/uc?id=1BMt8qNozGm48HGGM092iW8ed7pDQhnPL";
            doseHead1.setText("Dry Eye");
            dose1.setText("1-2 drops PRN up to 4 times a day");
        }if (ExtraMatcher.matches(this, "sci_name", "Hydroxypropyl Methylcellulose")) {
            // "Category A" here matches onCreate's A test and receives that test's color.
            referenceUrl = "https://reference.medscape.com/drug/lacrisert-hydroxypropyl-cellulose-ophthalmic-999529";
            doseHead1.setText("Dry Eye");
            dose1.setText("1-2 drops PRN up to 4 times a day");
            pregCat.setText("Category A");
        }if (ExtraMatcher.matches(this, "sci_name", "Hyaluronic Acid +Polyethylene Glycol")) {
            referenceUrl = "https://www.blink.expert/blinkintensive";
            doseHead1.setText("Dry Eye");
            dose1.setText("1-2 drops PRN up to 4 times a day");
        }if (ExtraMatcher.matches(this, "sci_name", "Carboxymethyle Cellulose")) {
            // Both Carboxymethyle Cellulose blocks set "Category B" and the shorter "1-2 drops
            // PRN" dose text.
            referenceUrl = "https://reference.medscape.com/drug/theratears-nighttime-dry-eye-therapy-refresh-optive-gel-drops-carboxymethylcellulose-ophthalmic-1000104";
            doseHead1.setText("Dry Eye");
            dose1.setText("1-2 drops PRN");
            pregCat.setText("Category B");
        }if (ExtraMatcher.matches(this, "sci_name", "Polyvidone")) {
            referenceUrl = "https://docs.google.com/uc?id=1bS0N4P7Hk0hNQspM1wmiQtXhIojVxxbp";
            doseHead1.setText("Dry Eye");
            dose1.setText("1-2 drops PRN up to 4 times a day");
        }if (ExtraMatcher.matches(this, "sci_name", "Carboxymethyle Cellulose +Glycerin")) {
            referenceUrl = "https://docs.google.com/uc?id=1V5eDRR0EubZeg28tcdCc1Auv6us6Y7Ox";
            doseHead1.setText("Dry Eye");
            dose1.setText("1-2 drops PRN");
            pregCat.setText("Category B");
        }if (ExtraMatcher.matches(this, "sci_name", "Polyethylene Glycol +Propylene Glycol")) {
            referenceUrl = "https://systane.myalcon.com/eye-care/systane/products/systane-hydration-pf/ingredients/";
            doseHead1.setText("Dry Eye");
            dose1.setText("1-2 drops PRN up to 4 times a day");
        }if (ExtraMatcher.matches(this, "sci_name", "Benzalkonium Chloride +Dextran +Hydroxypropyl Methylecellulose")) {
            referenceUrl = "https://docs.google.com/uc?id=1tgaE8QmH0heZEh-3ccoQ9ibmzqx0ofyv";
            doseHead1.setText("Dry Eye");
            dose1.setText("1-2 drops PRN up to 4 times a day");
        }if (ExtraMatcher.matches(this, "sci_name", "Olopatadine")) {
            // The allergic-conjunctivitis blocks that follow each set a one-line age warning.
            // Sodium Cromoglycate also adds "Category B".
            referenceUrl = "https://reference.medscape.com/drug/pataday-patanol-olopatadine-ophthalmic-343635";
            doseHead1.setText("Allergic Conjunctivitis");
            dose1.setText("2 drops q12hr");
            warning.setText("Not recommended under 2 years");
        }if (ExtraMatcher.matches(this, "sci_name", "Ketotifen")) {
            referenceUrl = "https://reference.medscape.com/drug/zaditor-alaway-ketotifen-343638";
            doseHead1.setText("Allergic Conjunctivitis");
            dose1.setText("1 drop q12hr");
            warning.setText("Not recommended under 3 years");
        }if (ExtraMatcher.matches(this, "sci_name", "Azelastin (ophthalmic)")) {
            referenceUrl = "https://reference.medscape.com/drug/optivar-azelastine-ophthalmic-343631";
            doseHead1.setText("Allergic Conjunctivitis");
            dose1.setText("1 drop q12hr");
            warning.setText("Not recommended under 3 years");
        }if (ExtraMatcher.matches(this, "sci_name", "Sodium Cromoglycate")) {
            referenceUrl = "https://reference.medscape.com/drug/cromolyn-sodium-ophthalmic-999641";
            doseHead1.setText("Allergic Conjunctivitis");
            dose1.setText("2 drops q6hr");
            warning.setText("Not recommended under 4 years");
            pregCat.setText("Category B");
        }if (ExtraMatcher.matches(this, "sci_name", "Epinastine")) {
            referenceUrl = "https://reference.medscape.com/drug/elestat-epinastine-343630";
            doseHead1.setText("Allergic Conjunctivitis");
            dose1.setText("1 drop q12hr");
            warning.setText("Not recommended under 2 years");
        }if (ExtraMatcher.matches(this, "sci_name", "Pemirolast")) {
            referenceUrl = "https://www.drugs.com/monograph/pemirolast.html";
            doseHead1.setText("Allergic Conjunctivitis");
            dose1.setText("1-2 drop q6hr");
            warning.setText("Not recommended under 3 years");
        }if (ExtraMatcher.matches(this, "sci_name", "Isotonic Seawater")) {
            // Sets "Category A" with no warning, so the pregnancy section shows and the warning
            // section is hidden. The Hypertonic Seawater block that follows does the reverse.
            referenceUrl = "https://docs.google.com/uc?id=1dzN-yjr6nyD4w6Y8eB0Zv2Jlw7bv1qAq";
            doseHead1.setText("Nasal Congestion");
            dose1.setText("2 sprays / nostril PRN");
            pregCat.setText("Category A");
        }if (ExtraMatcher.matches(this, "sci_name", "Hypertonic Seawater")) {
            referenceUrl = "http://www.physiomer.com/en/hypertonic";
            doseHead1.setText("Nasal Congestion");
            dose1.setText("2 sprays / nostril PRN");
            warning.setText("Not recommended under 2 years");
        }if (ExtraMatcher.matches(this, "sci_name", "Sodium Chloride (nasal)")) {
            // The other "Category A" block among the nasal entries, also without a warning.
            referenceUrl = "https://reference.medscape.com/drug/ocean-ayr-saline-sodium-chloride-intranasal-999833";
            doseHead1.setText("Nasal Dryness /Nasal Congestion");
            dose1.setText("2 drops in each nostril q4hr PRN");
            pregCat.setText("Category A");
        }if (ExtraMatcher.matches(this, "sci_name", "Xylometazoline")) {
            referenceUrl = "https://reference.medscape.com/drug/otrivin-xylometazoline-343413";
            doseHead1.setText("Nasal Congestion");
            dose1.setText("2 drops in each nostril q8hr");
            warning.setText("Not recommended under 2 years");
        }if (ExtraMatcher.matches(this, "sci_name", "Oxymetazoline")) {
            referenceUrl = "https://reference.medscape.com/drug/afrin-duramist-plus-oxymetazoline-intranasal-343408";
            doseHead1.setText("Nasal Congestion");
            dose1.setText("2 drops in each nostril q12hr for up to 5 days");
            warning.setText("Not recommended under 6 years");
        }if (ExtraMatcher.matches(this, "sci_name", "Naphazoline +Ephedrine")) {
            referenceUrl = "https://docs.google.com/uc?id=1QvW-L8m15Ubc0hknWYFT7NsAWZu6Qe_F";
            doseHead1.setText("Allergic Rhinitis /Nasal Congestion");
            dose1.setText("2 sprays / nostril q8hr");
            warning.setText("Not recommended under 6 years");
        }if (ExtraMatcher.matches(this, "sci_name", "Fluticasone (nasal)")) {
            // Fluticasone has "(skin)" and "(nasal)" blocks. This one fills two pairs, one for
            // allergy and one for polyps.
            referenceUrl = "https://reference.medscape.com/drug/xhance-flonase-allergy-relief-clarispray-fluticasone-intranasal-999637";
            doseHead1.setText("Allergic Rhinitis");
            dose1.setText("2 sprays / nostril q24hr");
            doseHead2.setText("Nasal Polyps");
            dose2.setText("1 spray / nostril q12hr");
            warning.setText("Not recommended under 4 years");
        }if (ExtraMatcher.matches(this, "sci_name", "Mometasone")) {
            // This nasal Mometasone literal has no suffix, unlike "Mometasone (ointment)" and
            // "Mometasone (cream)", so three distinct names select three different dose texts.
            referenceUrl = "https://reference.medscape.com/drug/nasonex-mometasone-intranasal-999650";
            doseHead1.setText("Allergic Rhinitis");
            dose1.setText("2 sprays / nostril q24hr");
            doseHead2.setText("Nasal Polyps");
            dose2.setText("2 sprays / nostril q12hr");
            warning.setText("Not recommended under 2 years");
        }if (ExtraMatcher.matches(this, "sci_name", "Beclomethasone")) {
            referenceUrl = "https://reference.medscape.com/drug/beconase-aq-qnasl-beclomethasone-intranasal-999649";
            doseHead1.setText("Allergic Rhinitis");
            dose1.setText("1 spray / nostril q12hr");
            doseHead2.setText("Nasal Polyps /Vasomotor Rhinitis");
            dose2.setText("2 sprays / nostril q12hr");
            warning.setText("Not recommended under 4 years");
        }if (ExtraMatcher.matches(this, "sci_name", "Triamcinolone (nasal)")) {
            referenceUrl = "https://reference.medscape.com/drug/nasacort-allergy-24hr-triamcinolone-intranasal-999648";
            doseHead1.setText("Allergic Rhinitis");
            dose1.setText("1-2 sprays / nostril q24hr");
            warning.setText("Not recommended under 2 years");
        }if (ExtraMatcher.matches(this, "sci_name", "Budesonide")) {
            referenceUrl = "https://reference.medscape.com/drug/rhinocort-allergy-budesonide-intranasal-999737";
            doseHead1.setText("Allergic Rhinitis");
            dose1.setText("2 sprays / nostril q24hr");
            warning.setText("Not recommended under 6 years");
        }if (ExtraMatcher.matches(this, "sci_name", "Azelastin (nasal)")) {
            // Azelastin also appears with an "(ophthalmic)" suffix. The two blocks differ in
            // reference address, indication and warning age.
            referenceUrl = "https://reference.medscape.com/drug/astelin-nasal-spray-astepro-azelastine-343414";
            doseHead1.setText("Allergic Rhinitis");
            dose1.setText("1 spray / nostril q12hr");
            warning.setText("Not recommended under 6 years");
        }if (ExtraMatcher.matches(this, "sci_name", "Borax +Sodium Bicarbonate +NaCl")) {
            referenceUrl = "https://docs.google.com/uc?id=1yyUG8hP0YLnTxC5x3n49WmWSz8V8wv6I";
            // Only pair 1 is set, with no warning or category, so both lower sections are hidden.
            doseHead1.setText("To dissolve mucous");
            dose1.setText("One sach in a half glass of warm water >> Wash the nose q12hr");
        }if (ExtraMatcher.matches(this, "sci_name", "Benzydamine (MW)")) {
            // Benzydamine appears with "(MW)", "(lozenges)" and "(vaginal)" suffixes. This block
            // and the six mouthwash blocks after it use the same two-line warning.
            referenceUrl = "https://www.eipico.com.eg/PRDSDetails.aspx?id=217";
            doseHead1.setText("Acute Pharyngitis");
            dose1.setText("Gargle or rinse q3hr with 15 ml in mouth for 30 seconds");
            doseHead2.setText("Halitosis");
            dose2.setText("Gargle q12hr");
            warning.setText("-Not recommended for children\n-Don't swallow");
        }if (ExtraMatcher.matches(this, "sci_name", "Cetylpyridinium +Fluoride")) {
            referenceUrl = "https://www.tabletwise.net/egypt/b-fresh-mouth-wash";
            doseHead1.setText("Oral Antiseptic /Antiplaque /Gingivitis");
            dose1.setText("Mouth gargle q12hr");
            warning.setText("-Not recommended for children\n-Don't swallow");
        }if (ExtraMatcher.matches(this, "sci_name", "Povidone Iodine (MW)")) {
            referenceUrl = "https://ph.betadine.global/en/ph/upper-respiratory-tract-infection-care/povidone-iodine-betadine-gargle-and-mouthwash";
            doseHead1.setText("Oral antiseptic");
            dose1.setText("Mouth gargle q12hr");
            warning.setText("-Not recommended for children\n-Don't swallow");
        }if (ExtraMatcher.matches(this, "sci_name", "Chlorhexidine")) {
            referenceUrl = "https://reference.medscape.com/drug/peridex-periogard-chlorhexidine-oral-342557";
            doseHead1.setText("Gingivitis /Oral Antiseptic");
            dose1.setText("Rinse q12hr with 15 ml in mouth for 30 seconds");
            warning.setText("-Not recommended for children\n-Don't swallow");
        }if (ExtraMatcher.matches(this, "sci_name", "Chlorhexidine +Menthol +Glycerin +Thymol")) {
            referenceUrl = "https://macro-egy.com/product/kenara-mouthwash/";
            doseHead1.setText("Gingivitis /Oral Antiseptic");
            dose1.setText("Rinse q12hr with 15 ml in mouth for 30 seconds");
            warning.setText("-Not recommended for children\n-Don't swallow");
        }if (ExtraMatcher.matches(this, "sci_name", "Eucalyptus +Thymol +Methyl Salicylate +Menthol")) {
            referenceUrl = "https://www.listerine.com/mouthwash/antiseptic/listerine-original-mouthwash#directions";
            doseHead1.setText("Oral Antiseptic /Halitosis /Xerostomia");
            dose1.setText("Rinse q12hr with 15 ml in mouth for 30 seconds");
            warning.setText("-Not recommended for children\n-Don't swallow");
        }if (ExtraMatcher.matches(this, "sci_name", "Glycerin +Na Fluoride +Menthol +Thymol +Chlorhexidine")) {
            referenceUrl = "https://macro-egy.com/product/orovex-mint/";
            doseHead1.setText("Oral Antiseptic /Halitosis /Xerostomia");
            dose1.setText("Mouth gargle q12hr");
            warning.setText("-Not recommended for children\n-Don't swallow");
        }if (ExtraMatcher.matches(this, "sci_name", "Cetylpyridinium +Menthol +Eucalyptus +Clove Oil +Chlorhexidine +Chamomile +Lidocaine")) {
            referenceUrl = "https://np-pharmaceutical.com/en/Product-MOUTH-CARE-PRODUCTS/3/Pongeel-Mouth-Spray";
            doseHead1.setText("Oral Antiseptic /Halitosis /Xerostomia");
            dose1.setText("Applied q8hr");
            warning.setText("Not recommended for children");
        }if (ExtraMatcher.matches(this, "sci_name", "Benzydamine (lozenges)")) {
            // The four sore-throat blocks that follow share indication and dose text and set no
            // warning, so only pair 1 is shown.
            referenceUrl = "https://www.eipico.com.eg/PRDSDetails.aspx?id=324";
            doseHead1.setText("Sore Throat");
            dose1.setText("Dissolve slowly in mouth q2hr PRN");
        }if (ExtraMatcher.matches(this, "sci_name", "Dichlorophenylcarbinol +Amylmetacresol")) {
            referenceUrl = "https://www.medicines.org.uk/emc/medicine/23391";
            doseHead1.setText("Sore Throat");
            dose1.setText("Dissolve slowly in mouth q2hr PRN");
        }if (ExtraMatcher.matches(this, "sci_name", "Dequalinium +Lysozime")) {
            referenceUrl = "https://www.octoberpharma.com/index.php/en/product/20-cold-chest-medicines/47-larypro-tablets";
            doseHead1.setText("Sore Throat");
            dose1.setText("Dissolve slowly in mouth q2hr PRN");
        }if (ExtraMatcher.matches(this, "sci_name", "Benzalkonium Chloride +Benzocaine")) {
            referenceUrl = "https://reference.medscape.com/drug/orajel-single-dose-benzalkonium-chloride-benzocaine-999795";
            doseHead1.setText("Sore Throat");
            dose1.setText("Dissolve slowly in mouth q2hr PRN");
        }if (ExtraMatcher.matches(this, "sci_name", "Miconazole (oral gel)")) {
            // The Miconazole (oral gel) and Miconazole +Lidocaine blocks share a reference address
            // but have different dose text. Only this one sets a warning.
            referenceUrl = "https://reference.medscape.com/drug/oravig-miconazole-oral-999515";
            doseHead1.setText("Oropharyngeal Candidiasis");
            dose1.setText("Applied q8hr");
            warning.setText("-The gel must be retained in the mouth as long as possible before swallowing\n-Treatment is continued for 2 days after disappearance of symptoms");
        }if (ExtraMatcher.matches(this, "sci_name", "Nystatin")) {
            referenceUrl = "https://reference.medscape.com/drug/mycostatin-nilstat-nystatin-342594";
            doseHead1.setText("Oropharyngeal Candidiasis");
            // One dose string holds four age groups separated by "\n", so they share the single
            // dose1 view rather than using pairs 2 to 4.
            dose1.setText("Premature infants: 1 ml q6hr\nInfants: 2 ml q6hr\nChildren: 4 ml q6hr\nAdults: 6 ml q6hr");
            warning.setText("-For infants: apply drops into recesses of the mouth\n-For children and adults: Swiss in mouth several minutes then swallow");
        }if (ExtraMatcher.matches(this, "sci_name", "Miconazole +Lidocaine")) {
            referenceUrl = "https://reference.medscape.com/drug/oravig-miconazole-oral-999515";
            doseHead1.setText("Oropharyngeal Candidiasis with Pain");
            dose1.setText("Applied q12hr for 2 weeks");
        }if (ExtraMatcher.matches(this, "sci_name", "Benzocaine +Benzydamine +Cetalkonium")) {
            referenceUrl = "https://www.amoun.com/leap-portfolio-project/b-b-c-2/";
            doseHead1.setText("Oral Analgesic");
            dose1.setText("Applied q8hr");
        }if (ExtraMatcher.matches(this, "sci_name", "Cetylpyridinium Chloride +Lidocaine")) {
            referenceUrl = "https://docs.google.com/uc?id=1qRfuTiEX1Lw3J0_v5njc44-B1unTKar0";
            doseHead1.setText("Oral antiseptic and analgesic");
            dose1.setText("Applied q6hr");
        }if (ExtraMatcher.matches(this, "sci_name", "Jojoba Oil +Lidocaine")) {
            referenceUrl = "https://www.sedico.net/English/products/webpages/Jogel/Jogel_e.htm";
            doseHead1.setText("Oral Analgesic");
            dose1.setText("Applied q6hr");
        }if (ExtraMatcher.matches(this, "sci_name", "Aminacrine +Lidocaine")) {
            referenceUrl = "https://www.medicines.org.uk/emc/product/6610/smpc";
            doseHead1.setText("Oral Analgesic");
            dose1.setText("Applied q6hr");
        }if (ExtraMatcher.matches(this, "sci_name", "Clindamycin (vaginal)")) {
            // Shares its reference address with the Clindamycin (skin) block. The suffix selects
            // the vaginal indication and dose text.
            referenceUrl = "https://reference.medscape.com/drug/cleocin-t-clindagel-clindamycin-topical-343467";
            doseHead1.setText("Bacterial Vaginosis");
            dose1.setText("Applied at bedtime for 3 days in nonpregnant women and for 7 days in pregnant women");
        }if (ExtraMatcher.matches(this, "sci_name", "Butoconazole")) {
            referenceUrl = "https://reference.medscape.com/drug/femstat-3-gynazole-1-butoconazole-342583";
            doseHead1.setText("Vaginal Candidiasis");
            dose1.setText("single dose in nonpregnant women and for 6 days in pregnant women");
            warning.setText("-Contraindicated in 1st trimester of pregnancy\n-Not recommended in children");
        }if (ExtraMatcher.matches(this, "sci_name", "Clotrimazole (vaginal)")) {
            referenceUrl = "https://reference.medscape.com/drug/lotrimin-af-clotrimazole-topical-343486";
            doseHead1.setText("Vaginal Candidiasis");
            dose1.setText("Applied at bedtime for 3 days");
            warning.setText("Not recommended under 12 years");
        }if (ExtraMatcher.matches(this, "sci_name", "Econazole")) {
            referenceUrl = "https://docs.google.com/uc?id=1MADd_ARU8AgehH7FK4kw42JTXE4NItAM";
            doseHead1.setText("Vulvovaginal Candidiasis");
            dose1.setText("Applied at bedtime for 2 weeks");
            warning.setText("Not recommended under 12 years");
        }if (ExtraMatcher.matches(this, "sci_name", "Isoconazole (vaginal)")) {
            referenceUrl = "http://esraapharma.com/product/candicure-1-vaginal-ovule/";
            doseHead1.setText("Vulvovaginal Candidiasis /Bacterial Infection");
            dose1.setText("Applied at bedtime once");
            warning.setText("Not used during menstruation");
        }if (ExtraMatcher.matches(this, "sci_name", "Miconazole (vaginal)")) {
            referenceUrl = "https://reference.medscape.com/drug/monistat-1-monistat-3-combination-pack-miconazole-vaginal-342593";
            doseHead1.setText("Vulvovaginal Candidiasis");
            // "\n\n" leaves an empty line between the bedtime instruction and the list of forms,
            // all inside dose1.
            dose1.setText("Applied at bedtime\n\n-2% cream: for 7 days\n-100 mg supp: for 7 days\n-200 mg supp: for 3 days\n-1200 mg supp: once");
            warning.setText("-Not used in the 1st trimester\n-Not recommended under 12 years");
        }if (ExtraMatcher.matches(this, "sci_name", "Tioconazole (vaginal)")) {
            referenceUrl = "https://reference.medscape.com/drug/vagistat-1-tioconazole-topical-343494";
            doseHead1.setText("Vaginal Candidiasis");
            dose1.setText("Applied at bedtime\n\n-tab/cream:for 5 days\n-ointment: once");
            warning.setText("Not recommended under 12 years");
        }if (ExtraMatcher.matches(this, "sci_name", "Metronidazole")) {
            referenceUrl = "https://reference.medscape.com/drug/metrogel-vaginal-vandazole-metronidazole-vaginal-999701";
            // Both Metronidazole blocks set "Category B". The second literal, with "+Nystatin", is
            // a separate name with its own indication and duration.
            doseHead1.setText("Bacterial Vaginosis");
            dose1.setText("Applied at bedtime for 5 days");
            warning.setText("Not recommended under 12 years");
            pregCat.setText("Category B");
        }if (ExtraMatcher.matches(this, "sci_name", "Metronidazole +Nystatin")) {
            referenceUrl = "https://www.medicinep.com/amrizole-n-vaginal-suppositories-antiprotozoal-anaerobicidal-antifungal-880.html";
            doseHead1.setText("Vulvovaginal Candidiasis /Bacterial Infection /Trichomonas vaginalis");
            dose1.setText("Applied at bedtime for 10-14 days");
            warning.setText("Not recommended under 12 years");
            pregCat.setText("Category B");
        }if (ExtraMatcher.matches(this, "sci_name", "Nystatin +Miconazole +Neomycin +Hydrocortisone")) {
            referenceUrl = "http://pharaoniapharma.com/eneg/product/monicure-nh-vaginal-suppositories/";
            doseHead1.setText("Vulvovaginal Candidiasis /Bacterial Infection /Leukorrhea with Itching and Burning Sensation");
            dose1.setText("Applied at bedtime for 6 days");
            warning.setText("-Not used in the 1st trimester\n-Not recommended under 12 years");
        }if (ExtraMatcher.matches(this, "sci_name", "Policresulen")) {
            referenceUrl = "https://www.medicinep.com/albothyl-vaginal-suppositories-for-insertion-into-the-vagina-1746.html";
            doseHead1.setText("Inflammations /Tissue Damage");
            dose1.setText("Applied once at bedtime q48hr");
            warning.setText("Not recommended under 12 years");
        }if (ExtraMatcher.matches(this, "sci_name", "Povidone Iodine (vaginal)")) {
            // Two regimens are packed into dose1, separated by a blank line, rather than spread
            // over pair 2.
            referenceUrl = "https://ph.betadine.global/en/ph/feminine-care/medicated-feminine-products";
            doseHead1.setText("Antiseptic /Non-specific vaginitis");
            dose1.setText("-Vaginitis: once a day for 14 days\n\n-Routine Douching: once or twice every week");
            warning.setText("Not recommended under 12 years");
        }if (ExtraMatcher.matches(this, "sci_name", "Benzydamine (vaginal)")) {
            // The vaginal cleanser blocks that follow share the same indication and warning. They
            // differ only in dose interval and reference address.
            referenceUrl = "https://www.eipico.com.eg/PRDSDetails.aspx?id=152";
            doseHead1.setText("Antiseptic /Non-specific vaginitis");
            dose1.setText("Used q24hr");
            warning.setText("Not recommended under 12 years");
        }if (ExtraMatcher.matches(this, "sci_name", "Borax +Menthol +Sodium Bicarbonate +Sodium Chloride")) {
            referenceUrl = "https://docs.google.com/uc?id=1JdXMwlA605XKB5TrHQ0royP90lSHovim";
            doseHead1.setText("Antiseptic /Non-specific vaginitis");
            dose1.setText("Used q24hr");
            warning.setText("Not recommended under 12 years");
        }if (ExtraMatcher.matches(this, "sci_name", "Cetrimide +Triclosan +Thyme +Chamomile +Menthol +Camphor")) {
            referenceUrl = "https://novex-pharma.com/product/clinso-vaginal-cleanser/ ";
            doseHead1.setText("Antiseptic /Non-specific vaginitis");
            dose1.setText("Used q12hr");
            warning.setText("Not recommended under 12 years");
        }if (ExtraMatcher.matches(this, "sci_name", "Aloe Vera Ext. +Menthol +Thymol +Chamomile Ext. +Tea Tree Oil +Borax")) {
            referenceUrl = "https://macro-egy.com/product/gold-plus-cleanser/";
            doseHead1.setText("Antiseptic /Non-specific vaginitis");
            dose1.setText("Used q12hr");
            warning.setText("Not recommended under 12 years");
        }if (ExtraMatcher.matches(this, "sci_name", "Alum Root +Thymol +Chamomile Ext. +Menthol +Tea Tree Oil +Pro Vitamin B5")) {
            referenceUrl = "https://macro-egy.com/product/klenva-cleanser/";
            doseHead1.setText("Antiseptic /Non-specific vaginitis");
            dose1.setText("Used q12hr");
            warning.setText("Not recommended under 12 years");
        }if (ExtraMatcher.matches(this, "sci_name", "Aloe Ext. +Borax +Menthol +Tea Tree Oil +Thymol +Propylene Glycol")) {
            referenceUrl = "https://macro-egy.com/product/revarest-plus-cleanser/";
            doseHead1.setText("Antiseptic /Non-specific vaginitis");
            dose1.setText("Used q12hr");
            warning.setText("Not recommended under 12 years");
        }if (ExtraMatcher.matches(this, "sci_name", "Cinchocaine +Hydrocortisone")) {
            referenceUrl = "https://docs.google.com/uc?id=1ufbW4StPMM7iaYUOrr9bVryHUeBzforG";
            // The six hemorrhoid blocks that follow share indication and dose text. The first two
            // warn "under 12 years" and the other four "under 14 years".
            doseHead1.setText("Hemorrhoids /Anal Fissures");
            dose1.setText("Applied q12hr after defecation");
            warning.setText("Not recommended under 12 years");
        }if (ExtraMatcher.matches(this, "sci_name", "Cinchocaine +Hydrocortisone +Esculoside +Framycetin")) {
            referenceUrl = "https://docs.google.com/uc?id=1DK465pIFm9PNSH6Bq8Y8ALKrcsXAgRuO";
            doseHead1.setText("Hemorrhoids /Anal Fissures");
            dose1.setText("Applied q12hr after defecation");
            warning.setText("Not recommended under 12 years");
        }if (ExtraMatcher.matches(this, "sci_name", "Calcium Dobesilate +Lidocaine")) {
            referenceUrl = "https://docs.google.com/uc?id=1zaGPK14rjVNnySgNZOQbvQ9RamC0sAH3";
            doseHead1.setText("Hemorrhoids /Anal Fissures");
            dose1.setText("Applied q12hr after defecation");
            warning.setText("Not recommended under 14 years");
        }if (ExtraMatcher.matches(this, "sci_name", "Calcium Dobesilate +Lidocaine +Dexamethasone")) {
            referenceUrl = "https://docs.google.com/uc?id=10_7ukq2eAZliu8cA5IUaI6_Kf0QZZt-t";
            doseHead1.setText("Hemorrhoids /Anal Fissures");
            dose1.setText("Applied q12hr after defecation");
            warning.setText("Not recommended under 14 years");
        }if (ExtraMatcher.matches(this, "sci_name", "Cinchocaine +Policresulen")) {
            referenceUrl = "https://docs.google.com/uc?id=19A_yXZ9Fb0-BwSZsvTbkaRHJnZZvxJKQ";
            doseHead1.setText("Hemorrhoids /Anal Fissures");
            dose1.setText("Applied q12hr after defecation");
            warning.setText("Not recommended under 14 years");
        }if (ExtraMatcher.matches(this, "sci_name", "Aesculin +Cinchocaine +Framycetin +Hydrocortisone")) {
            // Last block of the chain. After it the method returns with no default, so a name that
            // no block matches leaves referenceUrl null and every field with its earlier text,
            // which onCreate then hides if empty.
            referenceUrl = "https://www.healthlinkbc.ca/medications/fdb0844#:~:text=This%20combination%20product%20contains%20dibucaine,redness%2C%20itching%2C%20and%20swelling.";
            doseHead1.setText("Hemorrhoids /Anal Fissures");
            dose1.setText("Applied q12hr after defecation");
            warning.setText("Not recommended under 14 years");
        }
    }

    /**
     * Gives a view a filled, rounded background. A new GradientDrawable is built on each call, so
     * each view owns its drawable and a later change to one leaves the others alone.
     */
    public final void applyRoundedBackground(View view, String colorHex) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        // The color string is passed without "#", which is added here. Color.parseColor accepts
        // "#RRGGBB" and "#AARRGGBB" and throws IllegalArgumentException for anything else, so six
        // hex digits give an opaque color.
        gradientDrawable.setColor(Color.parseColor("#" + colorHex));
        // The radius is in pixels, not dp, so the corners look rounder on low-density screens than
        // on high-density ones.
        gradientDrawable.setCornerRadius(50f);
        // setBackground replaces whatever background the view had, including a button's default
        // one.
        view.setBackground(gradientDrawable);
    }
}
