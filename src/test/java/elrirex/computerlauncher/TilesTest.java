package elrirex.computerlauncher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Tapping the home screen's tiles. */
@RunWith(RobolectricTestRunner.class)
public class TilesTest {

    @Before
    public void setUp() {
        Home.reset();
    }

    private static String launchedBy(HomeActivity home, int tileId) {
        home.findViewById(tileId).performClick();
        return shadowOf(home).getNextStartedActivity().getComponent().getPackageName();
    }

    @Test
    public void photosAndCalculatorTilesLaunchTheInstalledAppsOfThatTitle() {
        Home.install("Photos", "com.example.photos");
        Home.install("Calculator", "com.example.calculator");
        HomeActivity home = Home.start().get();

        assertEquals("com.example.photos", launchedBy(home, R.id.img_26));
        assertEquals("com.example.calculator", launchedBy(home, R.id.img_31));
    }
}
