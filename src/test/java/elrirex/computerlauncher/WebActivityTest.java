/*
 * Starts WebActivity through its full setup and checks that the WebView in its content view has
 * loaded AppConfig.blogUrl.
 */
package elrirex.computerlauncher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void loadsTheBlog() {
        WebActivity web = Robolectric.buildActivity(WebActivity.class).setup().get();

        // The WebView must be child 0 of android.R.id.content, or the cast fails the test.
        WebView view = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(AppConfig.blogUrl, shadowOf(view).getLastLoadedUrl());
    }
}
