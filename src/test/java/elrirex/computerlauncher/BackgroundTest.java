/*
 * Tests the colour dialog reached through the settings popup. pick opens the popup, opens the
 * dialog with bg, taps a button, checks that the dialog closed, and returns mainLayout's
 * background. The tests check two colour buttons, the transparent button and the four wallpaper
 * buttons.
 */
package elrirex.computerlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The colour dialog of the settings popup, which sets the home background. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {
    private HomeActivity home;

    @Before
    public void setUp() {
        Home.reset();
        home = Home.start().get();
    }

    /** Opens the colour dialog from the settings popup, taps button, and checks that it closed. */
    private Drawable pick(int button) {
        home.findViewById(R.id.colorpicker).performClick();
        Home.popup().getContentView().findViewById(R.id.bg).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
        // Every button is expected to close the dialog, whichever background it sets.
        assertFalse(dialog.isShowing());
        return home.findViewById(R.id.mainLayout).getBackground();
    }

    @Test
    public void colourButtonsSetTheirColourAsTheHomeBackground() {
        assertEquals(Color.parseColor("#efa209"), ((ColorDrawable) pick(R.id.btn1)).getColor());
        assertEquals(Color.parseColor("#d7c000"), ((ColorDrawable) pick(R.id.btn20)).getColor());
    }

    @Test
    public void transparentClearsTheColourAndWallpapersSetTheirDrawables() {
        // A colour is set first so that the transparent button is seen replacing it, not just
        // showing the default.
        pick(R.id.btn5);
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) pick(R.id.transparentColor)).getColor());

        int[] buttons = {R.id.wallPapper1, R.id.wallPapper2, R.id.wallPapper3, R.id.wallPapper4};
        int[] wallpapers = {R.drawable.wallapaer, R.drawable.wallapaer_1, R.drawable.wallpaper_2, R.drawable.wallapaer_3};
        for (int i = 0; i < buttons.length; i++) {
            BitmapDrawable background = (BitmapDrawable) pick(buttons[i]);
            // The shadow records which drawable resource the bitmap came from, pairing each
            // wallpaper button with its image.
            assertEquals(wallpapers[i], shadowOf(background).getCreatedFromResId());
        }
    }
}
