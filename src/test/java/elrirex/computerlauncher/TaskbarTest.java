/*
 * Clicks the taskbar buttons and checks the intent each one starts, read through Home.clickStarts.
 * Contacts and Phone launch the installed apps of those titles, and they fall back to viewing the
 * system contacts list and call log when no such app is installed or after it is removed. Home
 * returns the pager to page 0, and Search starts a web search.
 */
package elrirex.computerlauncher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.support.v4.view.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The taskbar's Contacts, Home, Phone and Search buttons. */
@RunWith(RobolectricTestRunner.class)
public class TaskbarTest {

    @Before
    public void setUp() {
        Home.reset();
    }

    /**
     * Asserts an ACTION_VIEW intent on the given content URI, which is the form both fallbacks
     * take.
     */
    private static void assertView(Uri uri, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(uri, intent.getData());
    }

    @Test
    public void contactsAndPhoneOpenTheirAppsAndTheSystemListsOnceTheAppsAreRemoved() {
        Home.install("Contacts", "com.example.contacts");
        Home.install("Phone", "com.example.phone");
        HomeActivity home = Home.start().get();

        assertEquals("com.example.contacts", Home.clickStarts(home, R.id.taskbar_2).getComponent().getPackageName());
        assertEquals("com.example.phone", Home.clickStarts(home, R.id.taskbar_4).getComponent().getPackageName());

        for (String app : new String[] {"com.example.contacts", "com.example.phone"}) {
            // Both the activity and the package are removed so the package manager no longer
            // resolves either app.
            shadowOf(home.getPackageManager()).removeActivity(new ComponentName(app, app + ".Main"));
            shadowOf(home.getPackageManager()).removePackage(app);
        }
        // The launcher is expected to notice the removal through this broadcast and the Home.idle
        // that follows, before the next clicks.
        home.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED));
        Home.idle();
        assertView(ContactsContract.Contacts.CONTENT_URI, Home.clickStarts(home, R.id.taskbar_2));
        assertView(CallLog.Calls.CONTENT_URI, Home.clickStarts(home, R.id.taskbar_4));
    }

    @Test
    public void withoutContactsAndPhoneAppsTheyOpenTheContactsListAndTheCallLog() {
        HomeActivity home = Home.start().get();

        assertView(ContactsContract.Contacts.CONTENT_URI, Home.clickStarts(home, R.id.taskbar_2));
        assertView(CallLog.Calls.CONTENT_URI, Home.clickStarts(home, R.id.taskbar_4));
    }

    @Test
    public void homeButtonGoesToTheFirstPage() {
        HomeActivity home = Home.start().get();
        ViewPager pager = home.findViewById(R.id.pagerView);
        // Page 2 is the last of the three, so the move back to page 0 can be seen.
        pager.setCurrentItem(2);

        home.findViewById(R.id.taskbar_3).performClick();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void searchButtonStartsAWebSearch() {
        HomeActivity home = Home.start().get();

        assertEquals(Intent.ACTION_WEB_SEARCH, Home.clickStarts(home, R.id.taskbar_5).getAction());
    }
}
