/*
 * Robolectric tests of HomeActivity's panel of installed apps. setUp clears the launcher's static
 * state and installs two apps. listed reads the adapter's items, while row and tap work on the
 * rows actually shown. The tests cover install and remove broadcasts, loading on worker threads,
 * launching, a launch that fails, uninstalling by long press, and reloading from the settings
 * popup.
 */
package elrirex.computerlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import unnamed.AppInfo;

/** The start panel's list of installed apps. */
@RunWith(RobolectricTestRunner.class)
public class AppListTest {

    @Before
    public void setUp() {
        // Reset must come first because HomeActivity keeps its app lists in static fields that
        // outlive a single test.
        Home.reset();
        Home.install("Contacts", "com.example.contacts");
        Home.install("Calculator", "com.example.calculator");
    }

    /**
     * Reads every adapter item, drawn or not, and returns each label, which Home.install makes the
     * package name.
     */
    static List<String> listed(HomeActivity home) {
        ListAdapter adapter = ((ListView) home.findViewById(R.id.apps_list_window)).getAdapter();
        List<String> packages = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            packages.add(((AppInfo) adapter.getItem(i)).label.toString());
        }
        return packages;
    }

    @Test
    public void listFollowsTheSystemsInstallsAndRemovals() {
        HomeActivity home = Home.start().get();

        ComponentName notes = Home.install("Notes", "com.example.notes");
        // The host registers the manifest's receivers by their actions alone, so the system's
        // broadcasts are sent here without their package data.
        home.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED));
        // Idling runs the queued broadcast and the main-thread work it triggers before the list is
        // checked.
        Home.idle();
        assertTrue(listed(home).contains("com.example.notes"));

        // Both the activity and the package are removed, so a fresh query of the package manager
        // no longer finds Notes.
        shadowOf(home.getPackageManager()).removeActivity(notes);
        shadowOf(home.getPackageManager()).removePackage("com.example.notes");
        home.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED));
        Home.idle();
        assertFalse(listed(home).contains("com.example.notes"));
        // Removal drops only the removed app; the apps installed in setUp stay.
        assertTrue(listed(home).contains("com.example.contacts"));
    }

    @Test
    public void appsLoadedInTheBackgroundReachTheListOnTheMainThread() throws Exception {
        List<Runnable> background = new ArrayList<>();
        // AsyncTask work is collected instead of run, so the test decides when it runs and on
        // which thread.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Each task runs on a real separate thread and is joined, so loading happens away from the
        // main thread.
        for (Runnable task : background) {
            Thread worker = new Thread(task);
            worker.start();
            worker.join();
        }
        ListView list = home.findViewById(R.id.apps_list_window);
        // The ListView's own count follows the adapter only after a change is applied on the main
        // thread. Equal counts show the worker threads did not change the list behind it.
        assertEquals(list.getCount(), list.getAdapter().getCount());

        // Running the main thread until the progress dialog closes delivers the loaded apps to the
        // list.
        Home.waitForApps();
        assertTrue(listed(home).contains("com.example.calculator"));
        assertEquals(list.getCount(), list.getAdapter().getCount());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Opens the panel and returns the shown row of the app titled title. */
    private static View row(HomeActivity home, String title) {
        // The taskbar is clicked only when the panel is hidden, so calling row again does not
        // click it a second time.
        if (home.findViewById(R.id.mainLinear_layout).getVisibility() != View.VISIBLE) {
            home.findViewById(R.id.taskbar_1).performClick();
        }
        Home.idle();
        ListView list = home.findViewById(R.id.apps_list_window);
        // Only the rows the ListView has laid out are searched, so an app scrolled out of view
        // counts as not shown.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), R.id.item_app_label).equals(title)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(title + " is not shown");
    }

    private static void tap(HomeActivity home, View row) {
        ListView list = home.findViewById(R.id.apps_list_window);
        // performItemClick needs the adapter position, and the same value is passed as the id.
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, position);
    }

    @Test
    public void panelShowsTheAppsAndATapLaunchesOneClosesThePanelAndClearsTheSearch() {
        HomeActivity home = Home.start().get();
        View calculator = row(home, "Calculator");
        assertEquals("com.example.calculator", text(calculator, R.id.item_app_name));
        int pixel = ((BitmapDrawable) ((ImageView) calculator.findViewById(R.id.item_app_icon)).getDrawable()).getBitmap().getPixel(0, 0);
        // Home.install painted each icon opaque black ORed with the title's hash, so this pixel
        // proves the icon is Calculator's.
        assertEquals(0xff000000 | "Calculator".hashCode(), pixel);
        assertEquals("com.example.contacts", text(row(home, "Contacts"), R.id.item_app_name));
        assertEquals(3, ((ListView) home.findViewById(R.id.apps_list_window)).getCount());

        EditText search = home.findViewById(R.id.search_field);
        // The search text is set before the tap so the test can check that a launch clears it.
        search.setText("cal");
        tap(home, row(home, "Calculator"));
        assertEquals("com.example.calculator", shadowOf(home).getNextStartedActivity().getComponent().getPackageName());
        assertEquals("", search.getText().toString());
        // Main-looper time is advanced 400 ms before the panel is checked. The failing-launch test
        // waits the same, so its VISIBLE result is not just an early look.
        PanelTest.afterMillis(400);
        assertEquals(View.GONE, home.findViewById(R.id.mainLinear_layout).getVisibility());
    }

    @Test
    public void tapOnAnAppThatCannotBeLaunchedKeepsThePanelAndTheSearch() {
        HomeActivity home = Home.start().get();
        EditText search = home.findViewById(R.id.search_field);
        search.setText("cal");
        View calculator = row(home, "Calculator");
        // The app is removed after its row was fetched, so the row is still on screen but its
        // launch cannot resolve.
        shadowOf(home.getPackageManager()).removeActivity(new ComponentName("com.example.calculator", "com.example.calculator.Main"));
        shadowOf(home.getPackageManager()).removePackage("com.example.calculator");

        tap(home, calculator);
        PanelTest.afterMillis(400);
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(View.VISIBLE, home.findViewById(R.id.mainLinear_layout).getVisibility());
        assertEquals("cal", search.getText().toString());
    }

    @Test
    public void longPressAsksTheSystemToUninstallThatApp() {
        HomeActivity home = Home.start().get();
        View calculator = row(home, "Calculator");
        ListView list = home.findViewById(R.id.apps_list_window);
        int position = list.getPositionForView(calculator);

        // The long-click listener is called directly. It must start the system uninstall screen
        // for result, with a package: URI and HomeActivity.uninstallRequestCode.
        list.getOnItemLongClickListener().onItemLongClick(list, calculator, position, position);
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, request.intent.getAction());
        assertEquals("package:com.example.calculator", request.intent.getDataString());
        assertEquals(HomeActivity.uninstallRequestCode, request.requestCode);
    }

    @Test
    public void reloadAppsInTheSettingsPopupListsAnAppInstalledSince() {
        HomeActivity home = Home.start().get();
        // Installed after start and without a broadcast, so only the reload can bring Notes into
        // the list.
        Home.install("Notes", "com.example.notes");

        home.findViewById(R.id.colorpicker).performClick();
        // The id is spelled reoload_apps in the layout and is used as it stands.
        Home.popup().getContentView().findViewById(R.id.reoload_apps).performClick();
        assertTrue(listed(home).contains("com.example.notes"));
        assertEquals("com.example.notes", text(row(home, "Notes"), R.id.item_app_name));
    }
}
