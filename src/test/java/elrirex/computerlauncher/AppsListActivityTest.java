/*
 * Tests the app picker that a tile's Change app opens. setUp installs two apps and starts
 * HomeActivity, so installedApps is filled before any picker reads it. Each test then builds a
 * picker, checks its rows against installedApps, and checks the result it returns.
 */
package elrirex.computerlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppInfo;

/** The picker of a tile's Change app: the installed apps in order, and the tapped row's index. */
@RunWith(RobolectricTestRunner.class)
public class AppsListActivityTest {

    @Before
    public void setUp() {
        Home.reset();
        Home.install("Calculator", "com.example.calculator");
        Home.install("Notes", "com.example.notes");
        Home.start();
    }

    private static ListView rows(Activity picker) {
        // The picker's ListView is its only content view, so it is the first child of the content
        // frame.
        return (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheInstalledAppsInOrderAndReturnsTheTappedIndex() {
        AppsListActivity picker = Robolectric.buildActivity(AppsListActivity.class).setup().get();
        ListView rows = rows(picker);

        assertEquals(HomeActivity.installedApps.size(), rows.getCount());
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.getCount(); i++) {
            AppInfo app = HomeActivity.installedApps.get(i);
            // getView is called directly with no recycled row, so each row is checked whether or
            // not it has been laid out.
            View row = rows.getAdapter().getView(i, null, rows);
            // assertSame requires the very drawable object from installedApps, not just an
            // equal-looking copy.
            assertSame(app.icon, ((ImageView) row.findViewById(R.id.item_app_icon)).getDrawable());
            assertEquals(app.title.toString(), text(row, R.id.item_app_label));
            assertEquals(app.label.toString(), text(row, R.id.item_app_name));
            titles.add(text(row, R.id.item_app_label));
        }
        assertTrue(titles.contains("Calculator") && titles.contains("Notes"));

        int last = rows.getCount() - 1;
        // A null view is enough because the click listener reads only the position.
        rows.performItemClick(null, last, last);
        assertTrue(picker.isFinishing());
        assertEquals(5588, shadowOf(picker).getResultCode());
        assertEquals(last, shadowOf(picker).getResultIntent().getIntExtra("index", -1));
    }

    @Test
    public void backReturnsNoResult() {
        AppsListActivity picker = Robolectric.buildActivity(AppsListActivity.class).setup().get();

        // Back never calls setResult, so the picker finishes with RESULT_CANCELED and no result
        // intent.
        picker.onBackPressed();

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
        assertNull(shadowOf(picker).getResultIntent());
    }
}
