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

/** ClickLogger's count of the taskbar and popup clicks since the last resume. */
@RunWith(RobolectricTestRunner.class)
public class ClickCountTest {

    @Before
    public void setUp() {
        Home.reset();
    }

    private static List<String> clickLog() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ClickLogger")) {
            lines.add(item.msg);
        }
        return lines;
    }

    @Test
    public void taskbarClicksAreCountedFromOneAfterEachResume() {
        ActivityController<HomeActivity> controller = Home.start();
        HomeActivity home = controller.get();

        home.findViewById(R.id.taskbar_3).performClick();
        home.findViewById(R.id.taskbar_3).performClick();
        assertEquals(Arrays.asList("clicks: 1", "clicks: 2"), clickLog());

        controller.pause().resume();
        home.findViewById(R.id.taskbar_1).performClick();
        assertEquals(Arrays.asList("clicks: 1", "clicks: 2", "clicks: 1"), clickLog());
    }

    @Test
    public void settingsPopupClicksCountOnWithTheTaskbar() {
        HomeActivity home = Home.start().get();

        home.findViewById(R.id.taskbar_3).performClick();
        home.findViewById(R.id.colorpicker).performClick();
        Home.popup().getContentView().findViewById(R.id.bg).performClick();
        home.findViewById(R.id.colorpicker).performClick();
        Home.popup().getContentView().findViewById(R.id.reoload_apps).performClick();

        assertEquals(Arrays.asList("clicks: 1", "clicks: 2", "clicks: 3"), clickLog());
    }
}
