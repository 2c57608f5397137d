/*
 * Tests Back on the home screen. While online, Back starts BackActivity in a cleared new task and
 * finishes the launcher. While offline, the first press only shows a toast, and a second press
 * within two seconds exits.
 */
package elrirex.computerlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Back on the home screen. */
@RunWith(RobolectricTestRunner.class)
public class BackTest {

    @Before
    public void setUp() {
        Home.reset();
    }

    @Test
    public void backOnlineReplacesTheTaskWithBackActivity() {
        Home.online(true);
        HomeActivity home = Home.start().get();

        home.onBackPressed();

        Intent back = shadowOf(home).getNextStartedActivity();
        assertEquals(BackActivity.class.getName(), back.getComponent().getClassName());
        // Only these two flags are compared, so other flags on the intent do not fail the test.
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(flags, back.getFlags() & flags);
        assertTrue(home.isFinishing());
    }

    @Test
    public void backOfflineLeavesOnlyWhenPressedTwiceWithinTwoSeconds() {
        Home.online(false);
        HomeActivity home = Home.start().get();

        home.onBackPressed();
        assertEquals("click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());

        // Advancing 2000 ms lets the first press expire, so the second press counts as a first
        // press again and shows a second toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        home.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(home.isFinishing());

        // 1900 ms is under two seconds, so this third press exits without a toast and starts
        // nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        home.onBackPressed();
        assertTrue(home.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
