package elrirex.computerlauncher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPackageManager;

/** Starts the launcher as the home screen on a host with installed apps and a network state. */
final class Home {
    private Home() {
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Clears what a launcher left in its static state, and marks the first start as done. */
    static void reset() {
        HomeActivity.appsByLabel.clear();
        HomeActivity.appsByPackage.clear();
        HomeActivity.savedApps.clear();
        HomeActivity.installedApps = null;
        context().getSharedPreferences(context().getPackageName(), Context.MODE_PRIVATE).edit().putString("gm", "1").commit();
    }

    /** Installs a launcher app titled title, with a one-colour bitmap icon. */
    static ComponentName install(String title, String packageName) {
        ShadowPackageManager pm = shadowOf(context().getPackageManager());
        ComponentName component = new ComponentName(packageName, packageName + ".Main");
        ActivityInfo activity = pm.addActivityIfNotPresent(component);
        activity.nonLocalizedLabel = title;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(component, filter);
        Bitmap icon = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        icon.eraseColor(0xff000000 | title.hashCode());
        pm.setUnbadgedApplicationIcon(packageName, new BitmapDrawable(context().getResources(), icon));
        return component;
    }

    static void online(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** Starts HomeActivity as Android starts the home screen, and waits until its apps are loaded. */
    static ActivityController<HomeActivity> start() {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, home).setup();
        waitForApps();
        return controller;
    }

    /** Runs the main thread until the "Loading Apps..." dialog is gone. */
    static void waitForApps() {
        for (int i = 0; i < 1000; i++) {
            idle();
            boolean loading = false;
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                loading |= dialog instanceof ProgressDialog && dialog.isShowing();
            }
            if (!loading) {
                return;
            }
            sleep(10);
        }
        throw new AssertionError("apps never loaded");
    }

    /** Long-presses a tile, taps Change app, and picks row index in AppsListActivity. */
    static void changeTile(HomeActivity home, int tileId, int index) {
        home.findViewById(tileId).performLongClick();
        popup().getContentView().findViewById(R.id.changeApp).performClick();
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        AppsListActivity picker = Robolectric.buildActivity(AppsListActivity.class, request.intent).setup().get();
        ListView rows = (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        rows.performItemClick(null, index, index);
        shadowOf(home).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    /** Clicks the view and returns the activity that the click started, or null. */
    static Intent clickStarts(HomeActivity home, int viewId) {
        home.findViewById(viewId).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    /** The messages written to the Android log under tag, oldest first. */
    static List<String> log(String tag) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            lines.add(item.msg);
        }
        return lines;
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
