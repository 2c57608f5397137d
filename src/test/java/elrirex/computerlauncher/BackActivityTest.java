/*
 * Tests BackActivity's list of pages. setUp builds the activity and lays out its RecyclerView. row
 * and tap reach rows through their view holders. One test taps every row and collects the links
 * opened; another checks the toast shown when no app can open a link.
 */
package elrirex.computerlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppConfig;

/** The maker's pages that Back opens while online. */
@RunWith(RobolectricTestRunner.class)
public class BackActivityTest {
    private BackActivity back;
    private RecyclerView pages;

    @Before
    public void setUp() {
        back = Robolectric.buildActivity(BackActivity.class).setup().get();
        // Without idling, the RecyclerView has laid out no rows and
        // findViewHolderForAdapterPosition returns null.
        shadowOf(Looper.getMainLooper()).idle();
        pages = (RecyclerView) ((ViewGroup) back.findViewById(android.R.id.content)).getChildAt(0);
    }

    private View row(int position) {
        // Only laid-out rows have holders, so row works only for positions on screen.
        RecyclerView.ViewHolder holder = pages.findViewHolderForAdapterPosition(position);
        return holder.itemView;
    }

    private Intent tap(int position) {
        row(position).performClick();
        return shadowOf(back).getNextStartedActivity();
    }

    @Test
    public void listsTheMakersPagesAndATapOpensThatLink() {
        // Row 0 is the app's own entry: its title is AppConfig.appName and a tap opens
        // AppConfig.storeUrl.
        assertEquals(AppConfig.appName, ((TextView) row(0).findViewById(R.id.txtname)).getText().toString());
        Intent store = tap(0);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(AppConfig.storeUrl, store.getDataString());

        List<String> links = new ArrayList<>();
        // Every row is tapped and its opened link collected, so the developer page may sit at any
        // position.
        for (int i = 0; i < pages.getAdapter().getItemCount(); i++) {
            links.add(tap(i).getDataString());
        }
        assertTrue(links.contains(AppConfig.developerUrl));
    }

    @Test
    public void linkThatNothingCanOpenGivesAToast() {
        // With activity checking on, starting an intent that nothing resolves fails instead of
        // being recorded, which makes the click fall back to a toast.
        shadowOf(back.getApplication()).checkActivities(true);

        row(0).performClick();

        assertNull(shadowOf(back).getNextStartedActivity());
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }
}
