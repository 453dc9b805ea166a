/*
 * Robolectric tests of the start screen. They check the name list's size and ends and that tapping
 * a name starts the details screen with that name and no "Paid or not" extra. They also feed that
 * intent into a real DetailsActivity to check the chain end to end, and check that each of the
 * four help entries opens its own "Help" section.
 */
package com.daltebex.topicaltttguide;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void showsTheNamesAndTheHelpEntries() {
        MainActivity main = start();
        ListView names = main.findViewById(R.id.names);
        // The list holds 201 names, indexed 0 through 200, with both ends pinned below.
        assertEquals(201, names.getCount());
        assertEquals("Gentamicin (skin)", names.getItemAtPosition(0));
        assertEquals("Aesculin +Cinchocaine +Framycetin +Hydrocortisone", names.getItemAtPosition(200));
        assertEquals("Steroids", ((TextView) main.findViewById(R.id.steroids)).getText().toString());
    }

    @Test
    public void aNameOpensItsDetails() {
        MainActivity main = start();
        ListView names = main.findViewById(R.id.names);
        // Position 2 is passed to the click listener, which reads the item there through
        // getItemAtPosition, here "Mupirocin"; the null view is never used.
        names.performItemClick(null, 2, 2);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals("Mupirocin", next.getStringExtra("sci_name"));
        // MainActivity never adds the paid extra, so later screens treat the user as unpaid and
        // show ads.
        assertFalse(next.hasExtra("Paid or not"));

        // The captured intent is used as-is to build the details screen, so its lookup by
        // "sci_name" is tested with exactly what the start screen sends.
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, next).setup().get();
        assertEquals("Impetigo", details.doseHead1.getText().toString());
        assertEquals("Secondary Skin Infection", details.doseHead2.getText().toString());
    }

    @Test
    public void eachHelpEntryOpensItsSection() {
        MainActivity main = start();
        int[] entries = {R.id.general, R.id.steroids, R.id.how, R.id.contact};
        // The two arrays are parallel: entry i must start AboutHelpActivity with sections[i] as
        // its "Help" extra.
        String[] sections = {"General", "Strd", "How", "Contact"};
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            // Each call removes the intent just started, so every loop pass checks only its own
            // click.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(AboutHelpActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(sections[i], next.getStringExtra("Help"));
        }
    }
}
