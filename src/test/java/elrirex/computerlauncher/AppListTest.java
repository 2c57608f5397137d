package elrirex.computerlauncher;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppInfo;

/** The start panel's list of installed apps. */
@RunWith(RobolectricTestRunner.class)
public class AppListTest {

    @Before
    public void setUp() {
        Home.reset();
        Home.install("Contacts", "com.example.contacts");
    }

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
        Home.idle();
        assertTrue(listed(home).contains("com.example.notes"));

        shadowOf(home.getPackageManager()).removeActivity(notes);
        shadowOf(home.getPackageManager()).removePackage("com.example.notes");
        home.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED));
        Home.idle();
        assertFalse(listed(home).contains("com.example.notes"));
        assertTrue(listed(home).contains("com.example.contacts"));
    }
}
