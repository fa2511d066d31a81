/*
 * Checks the entry screen under Robolectric. The package's launch intent must resolve to
 * MainActivity, which shows its title and a grid of 15 shape cells. Each cell must start the
 * calculator at the same index in ScreenDriver.CALCULATORS. An ad banner must appear at start, and
 * an interstitial must be shown on the sixth resume.
 */
package iyok.com.geometrycalculator;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launcherShowsTheMenuOf15Shapes() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        // setup() runs create, start and resume, so the action bar and the grid exist before they
        // are read.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertEquals("Geometry Calculator", main.getSupportActionBar().getTitle());
        assertEquals(15, ((GridView) main.findViewById(R.id.gridview)).getAdapter().getCount());
    }

    @Test
    public void eachMenuCellOpensItsOwnCalculator() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView menu = main.findViewById(R.id.gridview);
        for (int position = 0; position < ScreenDriver.CALCULATORS.length; position++) {
            // A cell view is built from the adapter only so that performItemClick has a view to
            // pass along with the position.
            View cell = menu.getAdapter().getView(position, null, menu);
            menu.performItemClick(cell, position, 0);
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // activity started by its own click.
            assertEquals("cell " + position, ScreenDriver.CALCULATORS[position].getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // Position 15 is one past the last of the 15 calculators, so no cell exists there and the
        // click must start nothing.
        menu.performItemClick(menu.getAdapter().getView(0, null, menu), 15, 0);
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void bannerAtStartAndInterstitialOnEverySixthResume() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        assertEquals("Ad", ((TextView) main.findViewById(R.id.adView)).getText().toString());

        // setup() already made the first resume, so this loop covers resumes 2 to 5, and no
        // interstitial may show during them.
        for (int resume = 2; resume <= 5; resume++) {
            controller.pause().resume();
            assertFalse("resume " + resume, main.interstitialAdsShowSuccess);
        }
        controller.pause().resume();
        assertTrue(main.interstitialAdsShowSuccess);
        assertTrue("a new interstitial is requested when one closes", main.mInterstitialAd.isLoaded());
    }
}
