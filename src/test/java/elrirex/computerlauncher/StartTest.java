/*
 * Starts the launcher with one app installed and checks the first screen. The window is
 * full-screen, the pager holds three pages, a sample of tiles from img_1 to img_33 exists, the
 * taskbar is visible and the start panel is hidden. The app is also indexed by its title.
 */
package elrirex.computerlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        Home.reset();
        Home.install("Contacts", "com.example.contacts");
    }

    @Test
    public void homeScreenShowsThreePagesOfTilesTheTaskbarAndAHiddenPanel() {
        HomeActivity home = Home.start().get();

        // FLAG_FULLSCREEN is tested as one bit because the window flags also hold other bits.
        assertTrue((home.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        ViewPager pager = home.findViewById(R.id.pagerView);
        assertEquals(3, pager.getAdapter().getCount());
        for (int tile : new int[] {R.id.img_1, R.id.img_10, R.id.img_11, R.id.img_22, R.id.img_23, R.id.img_33}) {
            assertNotNull(home.findViewById(tile));
        }
        assertEquals(View.VISIBLE, home.findViewById(R.id.taskbar_1).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.mainLinear_layout).getVisibility());
        // appsByLabel maps the title to an entry whose label field holds the package name.
        assertEquals("com.example.contacts", HomeActivity.appsByLabel.get("Contacts").label);
    }
}
