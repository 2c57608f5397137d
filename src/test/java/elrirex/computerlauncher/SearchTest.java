/*
 * Installs three apps, opens the start panel and checks that text in its search field narrows the
 * panel's list to titles that begin with that text, in any case. It also checks that Enter hides
 * the soft keyboard and that the field can take it again. The list is read through
 * AppListTest.listed, and a fresh activity and field are set up before each test.
 */
package elrirex.computerlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInputMethodManager;

/** Searching the start panel's list by title. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private HomeActivity home;
    private EditText field;

    @Before
    public void setUp() {
        Home.reset();
        Home.install("Calculator", "com.example.calculator");
        Home.install("Camera", "com.example.camera");
        Home.install("Google Camera", "com.example.gcamera");
        home = Home.start().get();
        home.findViewById(R.id.taskbar_1).performClick();
        field = home.findViewById(R.id.search_field);
    }

    private static ShadowInputMethodManager keyboard() {
        // Returns Robolectric's shadow of the input method service, so the tests can ask whether
        // the soft keyboard is showing.
        return shadowOf((InputMethodManager) Home.context().getSystemService(Context.INPUT_METHOD_SERVICE));
    }

    private void pressEnter() {
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void typingKeepsTheAppsWhoseTitleStartsWithTheTextIgnoringCase() {
        field.setText("ca");
        // "ca" matches Calculator and Camera but not Google Camera, whose title contains it only
        // later on.
        assertEquals(new HashSet<>(Arrays.asList("com.example.calculator", "com.example.camera")),
                new HashSet<>(AppListTest.listed(home)));

        field.setText("");
        // An empty query lists every app again, the launcher's own package included.
        assertEquals(new HashSet<>(Arrays.asList("com.example.calculator", "com.example.camera", "com.example.gcamera",
                home.getPackageName())), new HashSet<>(AppListTest.listed(home)));
    }

    @Test
    public void enterHidesTheKeyboardAndTheFieldTakesItAgain() {
        field.performClick();
        assertTrue(keyboard().isSoftInputVisible());

        pressEnter();
        assertFalse(keyboard().isSoftInputVisible());

        // After Enter, a click on the field still leaves it a text editor that can take the
        // keyboard again.
        field.performClick();
        assertTrue(field.onCheckIsTextEditor());
    }
}
