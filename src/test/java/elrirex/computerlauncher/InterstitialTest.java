package elrirex.computerlauncher;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The interstitial ad, through the ads stand-in's log. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {

    @Before
    public void setUp() {
        Home.reset();
    }

    private static List<String> adLog() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Interstitial")) {
            lines.add(item.msg);
        }
        return lines;
    }

    @Test
    public void adIsRequestedAtStartShownOnEachResumeAndRequestedAgainAfterClosing() {
        String loaded = "loaded interstitial-full-screen";
        String shown = "shown interstitial-full-screen";
        ActivityController<HomeActivity> controller = Home.start();
        assertEquals(Arrays.asList(loaded, shown, loaded), adLog());

        controller.pause();
        assertEquals(3, adLog().size());
        controller.resume();
        assertEquals(Arrays.asList(loaded, shown, loaded, shown, loaded), adLog());
    }
}
