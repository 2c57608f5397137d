/*
 * Replaces a tile's app through Home.changeTile, and its colour through the long-press menu's
 * picker. Each change must show on the tile and be saved as JSON under "AppsList" in the "MyPrefs"
 * preferences. It must also come back after the activity is destroyed, Home is reset and the
 * launcher starts again. A long press must not launch, a tile whose app has gone launches nothing,
 * and a saved entry for a missing app is dropped while the other entries survive.
 */
package elrirex.computerlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Changing a tile's app and colour, and getting them back after the launcher starts again. */
@RunWith(RobolectricTestRunner.class)
public class TileChangeTest {

    @Before
    public void setUp() {
        Home.reset();
        Home.install("Calculator", "com.example.calculator");
        Home.install("Notes", "com.example.notes");
    }

    /**
     * Returns the app's position in HomeActivity.installedApps, matched on label, which holds the
     * package name here; changeTile takes this index. The test fails if the package is not listed.
     */
    private static int indexOf(String packageName) {
        for (int i = 0; i < HomeActivity.installedApps.size(); i++) {
            if (HomeActivity.installedApps.get(i).label.equals(packageName)) {
                return i;
            }
        }
        throw new AssertionError(packageName + " is not listed");
    }

    private static int background(HomeActivity home, int tileId) {
        // Tiles carry their colour as a ColorDrawable background, and the cast fails the test if
        // they do not.
        return ((ColorDrawable) home.findViewById(tileId).getBackground()).getColor();
    }

    /** Long-presses a tile, taps Change colour, and returns the picker. */
    private static Dialog colourPicker(HomeActivity home, int tileId) {
        home.findViewById(tileId).performLongClick();
        Home.popup().getContentView().findViewById(R.id.changeColor).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private static String saved() throws Exception {
        // The saved JSON maps each tile id, written as a string, to an object with name and
        // bgColor. The result is an empty string when nothing has been saved.
        return Home.context().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("AppsList", "");
    }

    @Test
    public void changedTileShowsLaunchesAndKeepsThePickedApp() throws Exception {
        ActivityController<HomeActivity> controller = Home.start();
        HomeActivity home = controller.get();

        Home.changeTile(home, R.id.img_2, indexOf("com.example.notes"));

        ImageView tile = home.findViewById(R.id.img_2);
        // Compares one pixel, the top-left one, of the tile image and the app icon, instead of
        // comparing the drawables.
        assertEquals(((BitmapDrawable) HomeActivity.appsByPackage.get("com.example.notes").icon).getBitmap().getPixel(0, 0),
                ((BitmapDrawable) tile.getDrawable()).getBitmap().getPixel(0, 0));
        int colour = background(home, R.id.img_2);
        // A changed tile gets alpha 200, the same opacity the picker's yellow carries further
        // down.
        assertEquals(200, Color.alpha(colour));
        tile.performClick();
        assertEquals("com.example.notes", shadowOf(home).getNextStartedActivity().getComponent().getPackageName());
        assertEquals("com.example.notes", new JSONObject(saved()).getJSONObject("" + R.id.img_2).getString("name"));

        // After this full teardown and Home.reset(), the new activity must still show and launch
        // the picked app in its old colour.
        controller.pause().stop().destroy();
        Home.reset();
        HomeActivity again = Home.start().get();
        assertEquals("com.example.notes", Home.clickStarts(again, R.id.img_2).getComponent().getPackageName());
        assertEquals(colour, background(again, R.id.img_2));
    }

    @Test
    public void longPressOnlyOpensTheMenuAndATapOnceTheAppIsGoneLaunchesNothing() {
        HomeActivity home = Home.start().get();
        Home.changeTile(home, R.id.img_2, indexOf("com.example.notes"));
        shadowOf(home).clearNextStartedActivities();

        View tile = home.findViewById(R.id.img_2);
        // Holds the touch down for the tap timeout plus the long-press timeout, so the long press
        // fires before the up event.
        long down = SystemClock.uptimeMillis();
        tile.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout()));
        tile.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        Home.idle();
        assertTrue(Home.popup().isShowing());
        // The up event after the long press must not also count as a click that launches the app.
        assertNull(shadowOf(home).getNextStartedActivity());

        shadowOf(home.getPackageManager()).removeActivity(new ComponentName("com.example.notes", "com.example.notes.Main"));
        shadowOf(home.getPackageManager()).removePackage("com.example.notes");
        // With the app removed, clicking the tile starts nothing, so clickStarts returns null.
        assertNull(Home.clickStarts(home, R.id.img_2));
    }

    @Test
    public void changedTileTakesThePickedColourAndOpacityAndKeepsThem() throws Exception {
        ActivityController<HomeActivity> controller = Home.start();
        HomeActivity home = controller.get();
        Home.changeTile(home, R.id.img_2, indexOf("com.example.notes"));

        Dialog picker = colourPicker(home, R.id.img_2);
        // Calls the seek bar's listener directly with progress 128, which becomes the alpha of the
        // colour picked next.
        shadowOf((android.widget.SeekBar) picker.findViewById(R.id.seekBar)).getOnSeekBarChangeListener()
                .onProgressChanged(null, 128, true);
        picker.findViewById(R.id.btn3).performClick();

        // btn3 gives blue 0x0050ef, and with the opacity of 128 from the seek bar the colour is
        // argb(128, 0x00, 0x50, 0xef).
        int blue = Color.argb(128, 0x00, 0x50, 0xef);
        assertEquals(blue, background(home, R.id.img_2));
        assertEquals(blue, new JSONObject(saved()).getJSONObject("" + R.id.img_2).getInt("bgColor"));

        controller.pause().stop().destroy();
        Home.reset();
        HomeActivity again = Home.start().get();
        assertEquals(blue, background(again, R.id.img_2));

        colourPicker(again, R.id.img_2).findViewById(R.id.btn1).performClick();
        // The new picker's seek bar was left untouched, and btn1 gives yellow 0xefa209 at alpha
        // 200, not at the 128 chosen before the restart.
        int yellow = Color.argb(200, 0xef, 0xa2, 0x09);
        assertEquals(yellow, new JSONObject(saved()).getJSONObject("" + R.id.img_2).getInt("bgColor"));
        assertEquals(yellow, background(again, R.id.img_2));
    }

    @Test
    public void savedEntryWhoseAppIsGoneIsSkippedAlone() throws Exception {
        // img_1 is saved with an uninstalled package and img_4 with Calculator in red. commit
        // writes both before the launcher starts and reads them.
        JSONObject gone = new JSONObject().put("name", "com.example.gone").put("bgColor", 0);
        JSONObject calculator = new JSONObject().put("name", "com.example.calculator").put("bgColor", Color.RED);
        Home.context().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit()
                .putString("AppsList", new JSONObject().put("" + R.id.img_1, gone).put("" + R.id.img_4, calculator).toString())
                .commit();

        HomeActivity home = Home.start().get();

        // Only the missing app's entry is dropped, and img_4 still gets its colour and its app.
        assertNull(HomeActivity.savedApps.get("" + R.id.img_1));
        assertEquals(Color.RED, background(home, R.id.img_4));
        assertEquals("com.example.calculator", Home.clickStarts(home, R.id.img_4).getComponent().getPackageName());
    }
}
