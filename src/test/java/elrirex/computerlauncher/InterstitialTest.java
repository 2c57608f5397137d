/*
 * Starts the launcher and checks the entries Home.log records under "Interstitial": the
 * full-screen ad is loaded, shown on resume and loaded again for next time, a pause adds nothing,
 * and each later resume shows and reloads it.
 */
package elrirex.computerlauncher;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The interstitial ad, through the ads stand-in's log. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {

    @Before
    public void setUp() {
        Home.reset();
    }

    @Test
    public void adIsRequestedAtStartShownOnEachResumeAndRequestedAgainAfterClosing() {
        String loaded = "loaded interstitial-full-screen";
        String shown = "shown interstitial-full-screen";
        ActivityController<HomeActivity> controller = Home.start();
        // Start alone gives three entries, because the first resume shows the ad that was loaded
        // and then loads the next one.
        assertEquals(Arrays.asList(loaded, shown, loaded), Home.log("Interstitial"));

        controller.pause();
        assertEquals(3, Home.log("Interstitial").size());
        controller.resume();
        assertEquals(Arrays.asList(loaded, shown, loaded, shown, loaded), Home.log("Interstitial"));
    }
}
