/*
 * Tests the click lines ClickLogger writes while HomeActivity runs. Home.log returns every line
 * written under the tag, oldest first, so a reset shows up as a count that starts again from one.
 */
package elrirex.computerlauncher;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** ClickLogger's count of the taskbar and popup clicks since the last resume. */
@RunWith(RobolectricTestRunner.class)
public class ClickCountTest {

    @Before
    public void setUp() {
        Home.reset();
    }

    @Test
    public void taskbarClicksAreCountedFromOneAfterEachResume() {
        ActivityController<HomeActivity> controller = Home.start();
        HomeActivity home = controller.get();

        home.findViewById(R.id.taskbar_3).performClick();
        home.findViewById(R.id.taskbar_3).performClick();
        assertEquals(Arrays.asList("clicks: 1", "clicks: 2"), Home.log("ClickLogger"));

        // Pausing and resuming restarts the count, so the next click logs "clicks: 1" while the
        // earlier lines stay in the log.
        controller.pause().resume();
        home.findViewById(R.id.taskbar_1).performClick();
        assertEquals(Arrays.asList("clicks: 1", "clicks: 2", "clicks: 1"), Home.log("ClickLogger"));
    }

    @Test
    public void settingsPopupClicksCountOnWithTheTaskbar() {
        HomeActivity home = Home.start().get();

        home.findViewById(R.id.taskbar_3).performClick();
        home.findViewById(R.id.colorpicker).performClick();
        Home.popup().getContentView().findViewById(R.id.bg).performClick();
        home.findViewById(R.id.colorpicker).performClick();
        Home.popup().getContentView().findViewById(R.id.reoload_apps).performClick();

        // Five clicks give three lines: the taskbar, bg and reoload_apps clicks are counted, and
        // the colorpicker clicks that open the popup are not.
        assertEquals(Arrays.asList("clicks: 1", "clicks: 2", "clicks: 3"), Home.log("ClickLogger"));
    }
}
