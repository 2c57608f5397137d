/*
 * Drives the login icon's sign-in with the account named by the signin.name and signin.picture
 * system properties. Online with a name, the name shows at once and the picture arrives later,
 * cropped square. Offline, a toast explains the problem, and without a name nothing is shown. When
 * connection failures carry resolutions, only the first one's resolution is started. The
 * properties are cleared after each test so they cannot reach the next one.
 */
package elrirex.computerlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The login icon signs in the account that signin.name and signin.picture name. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * Holds the PNG written for the picture, and JUnit deletes the folder after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() {
        Home.reset();
    }

    @After
    public void tearDown() {
        System.clearProperty("signin.name");
        System.clearProperty("signin.picture");
    }

    private static String shownName(HomeActivity home) {
        return ((TextView) home.findViewById(R.id.logintext)).getText().toString();
    }

    @Test
    public void onlineTheIconShowsTheNameAndTheCroppedPicture() throws Exception {
        File picture = folder.newFile("me.png");
        // The picture is 30 by 50, taller than it is wide, so the crop has height to cut.
        Bitmap source = Bitmap.createBitmap(30, 50, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);
        try (OutputStream out = new FileOutputStream(picture)) {
            source.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty("signin.name", "Ada Lovelace");
        System.setProperty("signin.picture", picture.toURI().toString());
        Home.online(true);
        HomeActivity home = Home.start().get();
        ImageView icon = home.findViewById(R.id.loginIcon);
        // Kept so the loop below can tell when the loaded picture replaces the first drawable.
        Drawable placeholder = icon.getDrawable();

        icon.performClick();

        assertEquals("Ada Lovelace", shownName(home));
        // The picture arrives asynchronously, so this polls up to 1000 times, 10 ms apart, running
        // queued main-thread work each time, until the drawable changes.
        for (int i = 0; i < 1000 && icon.getDrawable() == placeholder; i++) {
            Home.idle();
            Home.sleep(10);
        }
        assertNotSame(placeholder, icon.getDrawable());
        // The crop squares the picture to its width. Its circle is not drawn under LEGACY graphics,
        // and NATIVE graphics has no Linux Arm library in nativeruntime-dist-compat 1.0.19.
        Bitmap shown = ((BitmapDrawable) icon.getDrawable()).getBitmap();
        // 30 by 30 is the 30 by 50 source cropped to its width.
        assertEquals(30, shown.getWidth());
        assertEquals(30, shown.getHeight());
    }

    @Test
    public void offlineOrWithoutAnAccountNobodyIsSignedIn() {
        System.setProperty("signin.name", "Ada Lovelace");
        Home.online(false);
        HomeActivity home = Home.start().get();

        home.findViewById(R.id.loginIcon).performClick();
        assertEquals("Internet Problem, Please check your internet connection ", ShadowToast.getTextOfLatestToast());
        assertEquals("", shownName(home));

        // Online but with no name set, the sign-in finds no account: the name stays empty and no
        // resolution is requested.
        System.clearProperty("signin.name");
        Home.online(true);
        home.findViewById(R.id.loginIcon).performClick();
        Home.idle();
        assertEquals("", shownName(home));
        assertNull(shadowOf(home).getLastIntentSenderRequest());
    }

    @Test
    public void failureWithAResolutionStartsThatResolutionOnce() {
        HomeActivity home = Home.start().get();
        PendingIntent fix = PendingIntent.getActivity(home, 1, new Intent("fix"), PendingIntent.FLAG_IMMUTABLE);
        PendingIntent other = PendingIntent.getActivity(home, 2, new Intent("other"), PendingIntent.FLAG_IMMUTABLE);

        // 4 is ConnectionResult.SIGN_IN_REQUIRED, and with a PendingIntent each result has a
        // resolution, so the second failure must not start its own.
        home.onConnectionFailed(new ConnectionResult(4, fix));
        home.onConnectionFailed(new ConnectionResult(4, other));

        // The last request is still fix, which shows that the second failure started nothing.
        assertEquals(fix.getIntentSender(), shadowOf(home).getLastIntentSenderRequest().intentSender);
    }
}
