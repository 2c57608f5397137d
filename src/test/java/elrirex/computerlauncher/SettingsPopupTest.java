/*
 * Opens the settings popup from the colorpicker icon and checks each entry. Rate us views
 * AppConfig.storeUrl, and remove ads starts WebActivity when online but only shows a toast when
 * offline. Background opens the colour dialog. Rate us and background both close the popup.
 */
package elrirex.computerlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.PopupWindow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppConfig;

/** The settings popup behind the colorpicker icon. */
@RunWith(RobolectricTestRunner.class)
public class SettingsPopupTest {

    @Before
    public void setUp() {
        Home.reset();
    }

    /**
     * Clicks the icon and returns the window Home.popup() reports, failing the test at once if it
     * is not showing.
     */
    private static PopupWindow open(HomeActivity home) {
        home.findViewById(R.id.colorpicker).performClick();
        PopupWindow popup = Home.popup();
        assertTrue(popup.isShowing());
        return popup;
    }

    @Test
    public void rateUsRemoveAdsAndBackgroundOpenTheirScreens() {
        // Remove ads depends on the connection, so the device is marked online before the launcher
        // starts.
        Home.online(true);
        HomeActivity home = Home.start().get();

        PopupWindow popup = open(home);
        popup.getContentView().findViewById(R.id.rate_us).performClick();
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse(AppConfig.storeUrl), rate.getData());
        assertFalse(popup.isShowing());

        // Because rate us closed the popup, a fresh open() comes before each entry.
        open(home).getContentView().findViewById(R.id.remove_ads).performClick();
        assertEquals(WebActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        popup = open(home);
        popup.getContentView().findViewById(R.id.bg).performClick();
        Dialog colours = ShadowDialog.getLatestDialog();
        assertTrue(colours.isShowing());
        // btn1 is one of the colour buttons, so finding it shows that the dialog holds the colour
        // choices.
        assertNotNull(colours.findViewById(R.id.btn1));
        assertFalse(popup.isShowing());
    }

    @Test
    public void removeAdsOfflineOnlySaysThereIsNoConnection() {
        Home.online(false);
        HomeActivity home = Home.start().get();

        open(home).getContentView().findViewById(R.id.remove_ads).performClick();

        assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());
        // Offline, the toast is the only result and no screen is started.
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
