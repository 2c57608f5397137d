/*
 * Clicks the taskbar start button and the empty area, in both orders, to open and close the start
 * panel. It checks the panel's visibility and, through slide, the vertical offsets its animation
 * runs between. The main looper is advanced 400 ms after each click so the animation can end,
 * which is when a closing panel turns GONE.
 */
package elrirex.computerlauncher;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Matrix;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Opening and closing the start panel. */
@RunWith(RobolectricTestRunner.class)
public class PanelTest {

    @Before
    public void setUp() {
        Home.reset();
    }

    /** The panel's vertical offset at the start and the end of its animation, in a parent 100 px high. */
    static float[] slide(View panel) {
        Animation animation = panel.getAnimation();
        // Sizes the view 1 by 1 in a parent 1 wide and 100 high, so offsets given relative to the
        // parent come out in pixels of that 100.
        animation.initialize(1, 1, 1, 100);
        animation.setStartTime(0);
        float[] offsets = new float[2];
        for (int i = 0; i < 2; i++) {
            Transformation t = new Transformation();
            // With i = 0 the sample is at the start time, and with i = 1 it is at the full
            // duration, giving the first and last offsets.
            animation.getTransformation(i * animation.getDuration(), t);
            float[] values = new float[9];
            t.getMatrix().getValues(values);
            offsets[i] = values[Matrix.MTRANS_Y];
        }
        return offsets;
    }

    static void afterMillis(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void startButtonAndEmptyAreaEachOpenAndCloseThePanel() {
        HomeActivity home = Home.start().get();
        View panel = home.findViewById(R.id.mainLinear_layout);

        // Each pair is an opener and then a closer, so both controls are checked in both roles.
        for (int[] toggles : new int[][] {{R.id.taskbar_1, R.id.empty_linear_layout}, {R.id.empty_linear_layout, R.id.taskbar_1}}) {
            home.findViewById(toggles[0]).performClick();
            assertEquals(View.VISIBLE, panel.getVisibility());
            assertArrayEquals(new float[] {100, 0}, slide(panel), 0);
            afterMillis(400);

            home.findViewById(toggles[1]).performClick();
            assertArrayEquals(new float[] {0, 100}, slide(panel), 0);
            // The panel stays visible while the closing slide runs, and it is GONE only after the
            // wait.
            assertEquals(View.VISIBLE, panel.getVisibility());
            afterMillis(400);
            assertEquals(View.GONE, panel.getVisibility());
        }
    }
}
