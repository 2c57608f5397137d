/*
 * Clicks home screen tiles and checks what each one starts. A tile whose app is installed launches
 * it, some tiles start their own system intent, and a tile whose app is missing opens a dialog
 * instead. In the dialog, Install goes to the store app, or to the store web page when only a
 * browser can handle it, or shows a toast when offline. Cancel only closes the dialog, and Change
 * app asks AppsListActivity for a result. Each choice closes the dialog.
 */
package elrirex.computerlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

/** Tapping the home screen's tiles. */
@RunWith(RobolectricTestRunner.class)
public class TilesTest {

    @Before
    public void setUp() {
        Home.reset();
    }

    /**
     * Returns the package of the component that the tile's click starts. If nothing starts,
     * clickStarts gives null and getComponent throws.
     */
    private static String launchedBy(HomeActivity home, int tileId) {
        return Home.clickStarts(home, tileId).getComponent().getPackageName();
    }

    @Test
    public void photosAndCalculatorTilesLaunchTheInstalledAppsOfThatTitle() {
        Home.install("Photos", "com.example.photos");
        Home.install("Calculator", "com.example.calculator");
        HomeActivity home = Home.start().get();

        // img_26 and img_31 are matched by the titles Photos and Calculator, so the test packages
        // with those titles are launched.
        assertEquals("com.example.photos", launchedBy(home, R.id.img_26));
        assertEquals("com.example.calculator", launchedBy(home, R.id.img_31));
    }

    @Test
    public void tileLaunchesItsInstalledAppOrItsOwnIntent() {
        Home.install("Viber", "com.viber.voip");
        HomeActivity home = Home.start().get();

        // img_1 launches the installed com.viber.voip, while img_16 and img_13 start settings and
        // the music player by action, with no app of theirs installed.
        assertEquals("com.viber.voip", launchedBy(home, R.id.img_1));
        assertEquals(Settings.ACTION_SETTINGS, Home.clickStarts(home, R.id.img_16).getAction());
        assertEquals(MediaStore.INTENT_ACTION_MUSIC_PLAYER, Home.clickStarts(home, R.id.img_13).getAction());
    }

    /** Taps a tile whose app is missing, and returns the dialog that offers the choices. */
    private static Dialog missingAppDialog(HomeActivity home, int tileId) {
        home.findViewById(tileId).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // A tile with no app starts nothing and only shows the dialog.
        assertNull(shadowOf(home).getNextStartedActivity());
        return dialog;
    }

    @Test
    public void installForAMissingAppOpensTheStoreApp() {
        Home.online(true);
        HomeActivity home = Home.start().get();

        Dialog dialog = missingAppDialog(home, R.id.img_1);
        dialog.findViewById(R.id.install).performClick();

        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The market: address names the package the tile expects, com.viber.voip.
        assertEquals(Uri.parse("market://details?id=com.viber.voip"), store.getData());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void installOpensTheStoreWebPageWhenNoAppHandlesTheStore() {
        Home.online(true);
        HomeActivity home = Home.start().get();
        ShadowPackageManager pm = shadowOf(home.getPackageManager());
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Main");
        pm.addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        pm.addIntentFilterForActivity(browser, web);
        // With activity checking on, starting an intent that no activity handles fails, so only
        // the https page that the browser added above handles can open.
        shadowOf(home.getApplication()).checkActivities(true);

        Dialog dialog = missingAppDialog(home, R.id.img_1);
        dialog.findViewById(R.id.install).performClick();

        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.viber.voip"), page.getData());
        // The queue holds only the web page, and no market intent is recorded beside it.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void installOfflineOnlySaysSo() {
        Home.online(false);
        HomeActivity home = Home.start().get();

        Dialog dialog = missingAppDialog(home, R.id.img_1);
        dialog.findViewById(R.id.install).performClick();

        assertEquals("Internet is not available", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cancelJustClosesAndChangeAppAsksTheAppListForAResult() {
        HomeActivity home = Home.start().get();

        Dialog dialog = missingAppDialog(home, R.id.img_1);
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());

        dialog = missingAppDialog(home, R.id.img_1);
        dialog.findViewById(R.id.changeapp).performClick();
        // Change app starts the list for a result, so it shows up in the for-result queue rather
        // than as a plain start.
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(AppsListActivity.class.getName(), pick.getComponent().getClassName());
        assertFalse(dialog.isShowing());
    }
}
