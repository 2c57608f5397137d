/*
 * Runs a launcher home screen: a full-screen activity with a three-page pager of app grids, a
 * sliding panel holding a searchable list of installed launcher apps, a taskbar, a settings popup
 * and a colour and wallpaper picker. onCreate starts LoadAppsTask, which queries launcher
 * activities off the main thread and fills the static maps and installedApps. When it finishes, it
 * restores the saved tiles and sets the pager adapter again. The list adapter reads the shownApps
 * field, which search switches between installedApps and a filtered copy, and a receiver for two
 * custom actions reloads the apps. Optional sign-in through the Plus API shows the user's name and
 * a round picture, and an interstitial ad is requested on create and after each close, then shown
 * on resume once loaded.
 */
package elrirex.computerlauncher;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.plus.Plus;
import com.google.android.gms.plus.model.people.Person;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import unnamed.HomeAppCatalog;
import unnamed.AppGridFragment;
import unnamed.AppConfig;
import unnamed.AppInfo;
import unnamed.AnalyticsTracker;
import unnamed.FirstLaunchTask;
import unnamed.ClickLogger;

/**
 * One onClick handles the taskbar, the panel, the settings icons and every button of the colour
 * dialog, because each of those views registers this activity as its listener. The GoogleApiClient
 * callbacks drive the sign-in flow started by connectApiClient.
 */
public class HomeActivity extends FragmentActivity implements View.OnClickListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    public HomeAppCatalog appCatalog;
    /**
     * appsByLabel is keyed by an app's title text and appsByPackage by its package name, and
     * savedApps by the slot key read from the saved JSON. This class only adds or replaces
     * entries, so when two launcher activities share a title or a package, the one queried last
     * wins.
     */
    public static HashMap<String, AppInfo> appsByLabel = new HashMap<>(), appsByPackage = new HashMap<>(), savedApps = new HashMap<>();
    /**
     * Static, and assigned only by checkFirstLaunch when it records the "1" flag.
     */
    static SharedPreferences.Editor prefsEditor;
    private ViewPager pager;
    public Context context;

    //home layout whose background the color picker changes
    private LinearLayout rootLayout;
    private EditText searchField;
    private ListView appsList;
    private LinearLayout slidingPanel, emptyArea;
    private HomePagerAdapter pagerAdapter;
    /**
     * Stays null until loadInstalledApps finds a launcher app titled "Contacts" (any case), and
     * taskbar_2 falls back to the contacts content URI while it is null.
     */
    private String contactsPackage;
    /**
     * Set to the package of an app titled "Browser" or "Internet" (any case), and otherwise left
     * as it was.
     */
    public static String browserPackage;
    private GoogleApiClient apiClient;
    private Person.Image profile;
    /**
     * Set before a sign-in resolution is launched, so that further connection failures return
     * early instead of starting a second resolution screen.
     */
    private boolean resolutionPending;
    private ImageView profileImage;
    private String profileName = "";
    private TextView loginText;
    //color dialog worker
    private String[] colorHexes = {"#efa209", "#825a2c", "#0050ef", "#a20025", "#1aa1e1",
            "#d80073", "#a4c400", "#6900fe", "#60a917", "#008900", "#76608a", "#6c8764", "#f96700", "#f472d0", "#e51400", "#7a3b3e", "#000000", "#00aba9", "#aa00ff", "#d7c000"};
    /**
     * Created anew by each showColorPicker call; the btn, transparentColor and wallPapper cases of
     * onClick dismiss it. Button btnN sets the background to colorHexes[N - 1], so btn1 uses index
     * 0 and btn20 uses index 19 of the 20 entries.
     */
    Dialog colorDialog;
    /**
     * Records the list position of the app whose uninstall was last requested by a long press.
     */
    int selectedPosition = 0;

    private boolean layoutReady = false;
    int startCount = 0;
    int pendingCount = 0;
    /**
     * Created while the activity is constructed on the main thread, so the back-press reset it
     * posts runs on that thread.
     */
    private Handler handler = new Handler();
    private boolean layoutReady2 = false;

    //interstitial ad
    private InterstitialAd interstitialAd;


    private ClickLogger clickLogger;

    private AnalyticsTracker tracker;
    /**
     * Holds the "gm" preference: empty before the first run, "0" once recorded, and "1" after
     * FirstLaunchTask has been started.
     */
    private String launchFlag;
    private SharedPreferences prefs;

    /**
     * The order matters: installedApps must exist before setupSearch points shownApps at it.
     * LoadAppsTask is started before pager and appAdapter are assigned, but its main-thread steps
     * can only run after onCreate returns, and both fields are set by then.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tracker = AnalyticsTracker.getInstance(HomeActivity.this);
        // Reads and updates the "gm" flag before any layout is set, and may start FirstLaunchTask
        // with the app title.
        checkFirstLaunch(AppConfig.appTitle);
        // Registers the device id string resource as a test device with the ad settings library.
        AdSettings.addTestDevice(getResources().getString(R.string.device_id));
        clickLogger = new ClickLogger(HomeActivity.this);

        // The first ad is requested right away so it may be loaded by the time onResume calls
        // showInterstitial.
        interstitialAd = createInterstitial();
        requestInterstitial();

        // The full-screen flag is set before setContentView, so the first layout pass already
        // fills the window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        context = this;
        setContentView(R.layout.activity_home);
        layoutReady2 = true;
        rootLayout = (LinearLayout) findViewById(R.id.mainLayout);
        bindViews();

        // installedApps is static, so it may already hold a list from an earlier instance. Only a
        // null is replaced here, and the adapter then keeps reading the same list instance that
        // loadInstalledApps clears and refills.
        if (installedApps == null) installedApps = new ArrayList<>();
        // Shows a blocking progress dialog while the launcher activities are queried in the
        // background.
        new LoadAppsTask().execute();
        appCatalog = new HomeAppCatalog(this);



        pager = (ViewPager) findViewById(R.id.pagerView);
        pagerAdapter = new HomePagerAdapter(getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);
        // The adapter has 3 pages, so a limit of 2 keeps every page alive whichever page is
        // current.
        pager.setOffscreenPageLimit(2);

        registerReceivers();
        setupSearch();
        setupItemClick();
    }

    /**
     * First run: the flag is empty and is written as "0". If the device is online, FirstLaunchTask
     * runs with the title and the flag becomes "1". For example, a first start while offline
     * stores "0" and runs nothing, and the next start while online runs the task once and stores
     * "1". Any exception while starting it is swallowed.
     */
    private void checkFirstLaunch(String title) {
        prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        launchFlag = prefs.getString("gm", "");

        // commit writes synchronously, so re-reading the preference right after returns "0".
        if (startCount == 0 && launchFlag.equals("")) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("gm", "0");
            editor.commit();
            launchFlag = prefs.getString("gm", "");
        }


        // While offline the flag stays "0", and the task is tried again on a later online start.
        if (isOnline()) {
            try {
                if (launchFlag.equals("0")) {
                    new FirstLaunchTask(getApplicationContext()).execute(new String[]{title});
                    prefsEditor = prefs.edit();
                    prefsEditor.putString("gm", "1");
                    prefsEditor.commit();

                }


            } catch (Exception e) {
            }

        }
    }

    /**
     * Assigned in setupSearch and notified after each reload or filter, so setupSearch must run
     * before any list change reaches the main thread.
     */
    ArrayAdapter<AppInfo> appAdapter;

    /**
     * Wires the search box, the list adapter and the long-press uninstall. shownApps starts out as
     * the same list object as installedApps, so a reload that refills installedApps shows up after
     * notifyDataSetChanged.
     */
    public void setupSearch() {
        searchField = ((EditText) findViewById(R.id.search_field));
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence cs, final int start, final int count, final int after) {
            }

            @Override
            public void onTextChanged(final CharSequence cs, final int start, final int before, final int count) {
            }

            @Override
            public void afterTextChanged(final Editable editable) {
                // An empty query restores the full list object; any other text replaces shownApps
                // with a new filtered list.
                if (editable.toString().equals("")) {
                    shownApps = installedApps;
                    appAdapter.notifyDataSetChanged();
                } else {
                    filterApps(editable.toString());
                }
            }
        });
        searchField.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(final View v, final int keyCode, final KeyEvent event) {
                // Enter hides the keyboard; every key clears focus, and returning false lets the
                // field still handle the key.
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    hideKeyboard(searchField);
                }
                searchField.clearFocus();
                return false;
            }
        });
        searchField.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                searchField.requestFocus();
                ((InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(searchField, InputMethodManager.SHOW_IMPLICIT);
            }
        });
        appsList = (ListView) findViewById(R.id.apps_list_window);
        shownApps = installedApps;
        // getView and getCount both read the shownApps field rather than the list passed to the
        // ArrayAdapter constructor. Reassigning shownApps and calling notifyDataSetChanged is
        // therefore enough to change what the list shows.
        appAdapter = new ArrayAdapter<AppInfo>(getApplicationContext(), R.layout.list_item, shownApps) {
            @Override
            public View getView(final int position, View convertView, final ViewGroup parent) {
                // Recycled rows are reused, and only a missing row is inflated; every row's icon
                // and two texts are set again on each call.
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.list_item, null);
                }
                ((ImageView) convertView.findViewById(R.id.item_app_icon)).setImageDrawable(shownApps.get(position).icon);
                ((TextView) convertView.findViewById(R.id.item_app_label)).setText(shownApps.get(position).title);
                ((TextView) convertView.findViewById(R.id.item_app_name)).setText(shownApps.get(position).label);
                return convertView;
            }

            @Override
            public int getCount() {
                return shownApps.size();
            }
        };
        appsList.setAdapter(appAdapter);
        // A long press asks the system to uninstall the package of the pressed row, by position in
        // shownApps, so that in a filtered list it is the filtered entry. Returning true consumes
        // the press, so no normal click follows.
        appsList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, final View v, final int position, final long id) {
                Intent intent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE);
                intent.setData(Uri.parse("package:" + shownApps.get(position).label));
                intent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
                startActivityForResult(intent, uninstallRequestCode);
                selectedPosition = position;
                searchField.clearFocus();
                return true;
            }

        });
    }

    /**
     * Registered without a handler, so onReceive runs on the main thread, and the runOnUiThread
     * inside loadInstalledApps then runs right away. An install broadcast reloads once and
     * notifies; an uninstall broadcast reloads once here and again in refreshApps.
     */
    BroadcastReceiver appsChangedReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            loadInstalledApps();
            if (intent.getAction().equals(installReceiverAction)) {
                appAdapter.notifyDataSetChanged();
            }
            if (intent.getAction().equals(uninstallReceiverAction)) {
                refreshApps();
            }
        }
    };

    /**
     * Listens only for the two custom action strings and not for system package broadcasts;
     * onDestroy unregisters it.
     */
    public void registerReceivers() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(installReceiverAction);
        filter.addAction(uninstallReceiverAction);
        registerReceiver(appsChangedReceiver, filter);
    }

    /**
     * Rebuilds savedApps from the "AppsList" JSON in "MyPrefs". With nothing saved, the empty
     * default makes the JSONObject constructor throw, and savedApps keeps whatever it held. Keys
     * must parse as integers: a key such as "3" gives slot 3, while a non-numeric key throws and
     * stops the rest of the loop. Entries are added or replaced but never cleared.
     */
    public void loadSavedApps() {
        try {
            JSONObject jsonObject = new JSONObject(getSharedPreferences("MyPrefs", MODE_PRIVATE).getString("AppsList", ""));
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Each saved entry is looked up by its "name" field in appsByPackage; an entry
                // whose package is missing from the map is skipped. Each slot gets its own copy,
                // so two slots of one app keep their own view id and colour.
                String packageName = ((JSONObject) jsonObject.get(key)).getString("name");
                if (appsByPackage.get(packageName) == null) continue;
                // Each entry needs a "name" and an integer "bgColor". The icon, label and title
                // come from the currently installed app, so only the package name and colour come
                // from the saved data.
                AppInfo app = new AppInfo(appsByPackage.get(packageName).icon, ((JSONObject) jsonObject.get(key)).getInt("bgColor"), Integer.parseInt(key), null);
                app.label = appsByPackage.get(packageName).label;
                app.title = appsByPackage.get(packageName).title;
                savedApps.put(key, app);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Queries every activity that has the MAIN action and the LAUNCHER category. It fills the
     * static maps and the Contacts and browser packages directly on the calling thread, then swaps
     * the new entries into installedApps on the main thread. When called from the main thread,
     * that swap runs before this method returns.
     */
    private void loadInstalledApps() {
        PackageManager manager = getPackageManager();
        // LoadAppsTask runs this off the main thread, so the apps are gathered here and handed to
        // the list that the adapter reads on the main thread, at the end.
        final List<AppInfo> apps = new ArrayList<>();
        Intent i = new Intent(Intent.ACTION_MAIN, null);
        i.addCategory(Intent.CATEGORY_LAUNCHER);

        // Flags 0 requests no extra resolve data; one package with two launcher activities yields
        // two entries.
        List<ResolveInfo> availableActivities = manager.queryIntentActivities(i, 0);
        for (ResolveInfo ri : availableActivities) {
            AppInfo app = new AppInfo();
            app.title = ri.loadLabel(manager);
            // The field names are reversed in meaning: title holds the visible label and label
            // holds the package name, which the launch and uninstall code rely on.
            app.label = ri.activityInfo.packageName;
            app.icon = ri.activityInfo.loadIcon(manager);
            apps.add(app);
            // The empty string appended turns the CharSequence into a String key, so lookups such
            // as appsByLabel.get("Phone") match on plain text.
            appsByLabel.put(app.title + "", app);
            appsByPackage.put(app.label + "", app);
            // Matches whole titles only, ignoring case: "contacts" matches but "My Contacts" does
            // not, and the last match found wins.
            if (app.title.toString().equalsIgnoreCase("Contacts")) {
                contactsPackage = (String) app.label;
            } else if (app.title.toString().equalsIgnoreCase("Browser") || app.title.toString().equalsIgnoreCase("Internet")) {
                browserPackage = (String) app.label;
            }
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The list is cleared and refilled in place rather than replaced, so shownApps,
                // which may point to the same object, sees the new contents.
                if (installedApps != null) {
                    installedApps.clear();
                } else {
                    installedApps = new ArrayList<>();
                }
                installedApps.addAll(apps);
                appAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Registers this activity as the click listener for the five taskbar items, the empty area,
     * the colour picker icon and the login icon, and caches the panel, the login text and the
     * profile image. It must run after setContentView, because every lookup here uses the activity
     * layout.
     */
    @SuppressLint("ResourceType")
    private void bindViews() {

        (findViewById(R.id.taskbar_1)).setOnClickListener(HomeActivity.this);
        (findViewById(R.id.taskbar_2)).setOnClickListener(HomeActivity.this);
        (findViewById(R.id.taskbar_3)).setOnClickListener(HomeActivity.this);
        (findViewById(R.id.taskbar_4)).setOnClickListener(HomeActivity.this);
        (findViewById(R.id.taskbar_5)).setOnClickListener(HomeActivity.this);
        slidingPanel = (LinearLayout) findViewById(R.id.mainLinear_layout);
        emptyArea = (LinearLayout) findViewById(R.id.empty_linear_layout);
        // Tapping the empty area toggles the sliding panel through showPanel.
        emptyArea.setOnClickListener(HomeActivity.this);
        (findViewById(R.id.colorpicker)).setOnClickListener(HomeActivity.this);
        (findViewById(R.id.loginIcon)).setOnClickListener(HomeActivity.this);
        loginText = (TextView) findViewById(R.id.logintext);
        profileImage = (ImageView) findViewById(R.id.loginIcon);
        // profileName is empty at this point, so the login text starts blank until onConnected
        // fills it.
        loginText.setText("" + profileName);
    }

    /**
     * Dispatches on the view id. Ids missing from the switch do nothing. The taskbar cases that
     * start another app hide the panel afterwards, even when they fall back.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Toggles the sliding panel rather than only opening it.
            case R.id.taskbar_1: {
                clickLogger.logClick();
                showPanel();
                break;
            }
            // Opens the app found under the Contacts title if there is one, otherwise the system
            // contacts view. A launch that throws, for example because no launch intent exists,
            // also falls back to the contacts view.
            case R.id.taskbar_2: {
                try {
                    if (contactsPackage != null) {
                        startActivity(getApplicationContext().getPackageManager().getLaunchIntentForPackage(contactsPackage));
                        clickLogger.logClick();
                    } else {
                        startActivity(new Intent(Intent.ACTION_VIEW, ContactsContract.Contacts.CONTENT_URI));
                        clickLogger.logClick();
                    }
                } catch (Exception ex) {
                    startActivity(new Intent(Intent.ACTION_VIEW, ContactsContract.Contacts.CONTENT_URI));
                    clickLogger.logClick();
                }
                hidePanel();


                break;
            }

            // Starts a web search intent; if nothing handles it, the exception is printed and the
            // panel still hides.
            case R.id.taskbar_5: {
                try {
                    Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
                    intent.putExtra("word", "seaarch");
                    startActivity(intent);
                    clickLogger.logClick();
                } catch (Exception e) {
                    e.printStackTrace();

                }
                hidePanel();

                break;
            }


            // Looks up the app titled exactly "Phone" in appsByLabel. When there is none, get
            // returns null, reading its label throws, and the catch opens the call log instead.
            case R.id.taskbar_4: {

                try {
                    startActivity(getApplicationContext().getPackageManager().getLaunchIntentForPackage("" + appsByLabel.get("Phone").label));
                    clickLogger.logClick();
                } catch (Exception e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, CallLog.Calls.CONTENT_URI));
                    clickLogger.logClick();
                }
                hidePanel();

                break;
            }
            // Switches to the first pager page and hides the panel.
            case R.id.taskbar_3: {
                clickLogger.logClick();
                pager.setCurrentItem(0);
                hidePanel();
                break;
            }
            // Sign-in is only tried while online; otherwise a toast asks the user to check the
            // connection.
            case R.id.loginIcon: {
                hidePanel();
                if (isOnline()) {
                    connectApiClient();
                } else {
                    Toast.makeText(getApplicationContext(), "Internet Problem, Please check your internet connection ", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            // Hides the panel, then opens the settings popup anchored under the tapped icon.
            case R.id.colorpicker: {
                hidePanel();
                settingShowPopup(view);
                break;
            }
            case R.id.empty_linear_layout: {
                showPanel();
                break;
            }
            // These buttons live in the colour dialog, so colorDialog is set whenever one of these
            // cases runs. Each case sets one background and closes the dialog.
            case R.id.btn1: {
                rootLayout.setBackgroundColor(Color.parseColor(colorHexes[0]));
                colorDialog.dismiss();
                break;
            }
            case R.id.btn2: {
                rootLayout.setBackgroundColor(Color.parseColor(colorHexes[1]));
                colorDialog.dismiss();
                break;
            }
            case R.id.btn3: {
                rootLayout.setBackgroundColor(Color.parseColor(colorHexes[2]));
                colorDialog.dismiss();
                break;
            }
            case R.id.btn4: {
                rootLayout.setBackgroundColor(Color.parseColor(colorHexes[3]));
                colorDialog.dismiss();
                break;
            }
            case R.id.btn5: {
                rootLayout.setBackgroundColor(Color.parseColor(colorHexes[4]));
                colorDialog.dismiss();
                break;
            }
            case R.id.btn6: {
                rootLayout.setBackgroundColor(Color.parseColor(colorHexes[5]));
                colorDialog.dismiss();
                break;
            }
            case R.id.btn7: {
                rootLayout.setBackgroundColor(Color.parseColor(colorHexes[6]));
                colorDialog.dismiss();
                break;
            }
            case R.id.btn8: {
                rootLayout.setBackgroundColor(Color.parseColor(colorHexes[7]));
                colorDialog.dismiss();
                break;
            }
            case R.id.btn9: {
                rootLayout.setBackgroundColor(Color.parseColor(colorHexes[8]));
                colorDialog.dismiss();
                break;
            }
            case R.id.btn10: {
                rootLayout.setBackgroundColor(Color.parseColor(colorHexes[9]));
                colorDialog.dismiss();
                break;
            }
            case R.id.btn11: {
                rootLayout.setBackgroundColor(Color.parseColor(colorHexes[10]));
                colorDialog.dismiss();
                break;
            }
            case R.id.btn12: {
                rootLayout.setBackgroundColor(Color.parseColor(colorHexes[11]));
                colorDialog.dismiss();
                break;
            }
            case R.id.btn13: {
                rootLayout.setBackgroundColor(Color.parseColor(colorHexes[12]));
                colorDialog.dismiss();
                break;
            }
            case R.id.btn14: {
                rootLayout.setBackgroundColor(Color.parseColor(colorHexes[13]));
                colorDialog.dismiss();
                break;
            }
            case R.id.btn15: {
                rootLayout.setBackgroundColor(Color.parseColor(colorHexes[14]));
                colorDialog.dismiss();
                break;
            }
            case R.id.btn16: {
                rootLayout.setBackgroundColor(Color.parseColor(colorHexes[15]));
                colorDialog.dismiss();
                break;
            }
            case R.id.btn17: {
                rootLayout.setBackgroundColor(Color.parseColor(colorHexes[16]));
                colorDialog.dismiss();
                break;
            }
            case R.id.btn18: {
                rootLayout.setBackgroundColor(Color.parseColor(colorHexes[17]));
                colorDialog.dismiss();
                break;
            }
            case R.id.btn19: {
                rootLayout.setBackgroundColor(Color.parseColor(colorHexes[18]));
                colorDialog.dismiss();
                break;
            }
            case R.id.btn20: {
                rootLayout.setBackgroundColor(Color.parseColor(colorHexes[19]));
                colorDialog.dismiss();
                break;
            }
            // Uses the transparent colour resource instead of a hex entry.
            case R.id.transparentColor: {
                rootLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                colorDialog.dismiss();
                break;
            }

            // The four wallpaper buttons set a drawable resource as the background instead of a
            // flat colour.
            case R.id.wallPapper1: {
                rootLayout.setBackgroundResource(R.drawable.wallapaer);
                colorDialog.dismiss();
                break;
            }
            case R.id.wallPapper2: {
                rootLayout.setBackgroundResource(R.drawable.wallapaer_1);
                colorDialog.dismiss();
                break;
            }
            case R.id.wallPapper3: {
                rootLayout.setBackgroundResource(R.drawable.wallpaper_2);
                colorDialog.dismiss();
                break;
            }
            case R.id.wallPapper4: {
                rootLayout.setBackgroundResource(R.drawable.wallapaer_3);
                colorDialog.dismiss();
                break;
            }
        }
    }

    /**
     * Runs once the Plus client connects. When a current person is available, it shows the display
     * name and starts the profile picture download; otherwise nothing changes.
     */
    @Override
    public void onConnected(Bundle bundle) {
        if (apiClient != null) {
            if (Plus.PeopleApi.getCurrentPerson(apiClient) != null) {
                Person person = Plus.PeopleApi.getCurrentPerson(apiClient);
                profileName = person.getDisplayName();
                loginText.setText("" + profileName);
                profile = person.getImage();
                loadProfileImage();
            }
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    /**
     * Failures with no resolution, or that arrive while a resolution is already pending, are
     * ignored.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        if (resolutionPending || !connectionResult.hasResolution()) {
            return;
        } else {
            try {
                // Set before launching so that failures reported while the resolution screen is
                // open return early.
                resolutionPending = true;
                startIntentSenderForResult(connectionResult.getResolution().getIntentSender(), 0, null, 0, 0, 0);
            } catch (IntentSender.SendIntentException e) {
                // If the resolution intent could not be sent, the flag is cleared and the client
                // simply tries to connect again.
                resolutionPending = false;
                if (apiClient != null) {
                    apiClient.connect();
                }
            }
        }
    }

    /**
     * Toggle: a hidden panel becomes visible and slides up, and a visible one is handed to
     * hidePanel.
     */
    private void showPanel() {
        if (slidingPanel.getVisibility() != View.VISIBLE) {
            slidingPanel.setVisibility(View.VISIBLE);
            slidingPanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up));
        } else {
            hidePanel();
        }
    }

    /**
     * Does nothing when the panel is not visible, so callers may call it at any time.
     */
    private void hidePanel() {
        if (slidingPanel.getVisibility() == View.VISIBLE) {
            slidingPanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down));
            // The panel stays visible for 400 ms so the slide-down animation can play before the
            // view becomes GONE; clearing the animation afterwards keeps it from affecting the
            // next showPanel.
            slidingPanel.postDelayed(new Runnable() {
                @Override
                public void run() {
                    slidingPanel.setVisibility(View.GONE);
                    slidingPanel.clearAnimation();

                }
            }, 400);
        }
    }

    /**
     * Builds a new Plus client with the login scope on every call and connects it. Results arrive
     * through onConnected and onConnectionFailed, and a failure to build leaves apiClient as it
     * was.
     */
    private void connectApiClient() {
        try {
            apiClient = new GoogleApiClient.Builder(HomeActivity.this)
                    .addConnectionCallbacks(HomeActivity.this)
                    .addOnConnectionFailedListener(HomeActivity.this)
                    .addApi(Plus.API).addScope(Plus.SCOPE_PLUS_LOGIN).build();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (apiClient != null)
                apiClient.connect();
        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }

    /**
     * True only when there is an active network and it reports connected; no active network gives
     * null and so false.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {
            return true;
        } else return false;
    }

    /**
     * Inflates the settings popup and shows it below the given view. The fourth constructor
     * argument makes it focusable, and outside touches are enabled. Each row starts its own
     * action; the rate, colour and reload rows also close the popup.
     */
    public void settingShowPopup(View v) {

        LayoutInflater layoutInflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View popupView = layoutInflater.inflate(R.layout.setting_popup, null, false);
        // The popup's width: 220 dp becomes 440 px on a screen of density 2.0.
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 220, getResources().getDisplayMetrics());
        final PopupWindow popup = new PopupWindow(popupView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOutsideTouchable(true);
        popup.setTouchable(true);

        // Opens the store link from AppConfig. If no activity handles it, a market link is built
        // from the URL's id query parameter.
        popupView.findViewById(R.id.rate_us).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //rate us

                // The store's web page first, then the store app's link when nothing handles the page.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((AppConfig.storeUrl))));
                } catch (ActivityNotFoundException ex) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Uri.parse(AppConfig.storeUrl).getQueryParameter("id"))));
                }

                popup.dismiss();


            }
        });

        RelativeLayout removeAds = (RelativeLayout) popupView.findViewById(R.id.remove_ads);
        // Opens WebActivity only while online; otherwise it shows a toast and leaves the popup
        // open.
        removeAds.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(isOnline())
                {
                    Intent sub = new Intent(getApplicationContext(), WebActivity.class);
                    startActivity(sub);
                }
                else
                {
                    Toast.makeText(HomeActivity.this, "No Internet Connection..", Toast.LENGTH_SHORT).show();
                }

            }
        });
        RelativeLayout bg = (RelativeLayout) popupView.findViewById(R.id.bg);
        // Logs the click and opens the colour dialog, then closes the popup.
        bg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickLogger.logClick();
                showColorPicker();
                popup.dismiss();
            }
        });
        RelativeLayout reloadapps = (RelativeLayout) popupView.findViewById(R.id.reoload_apps);
        // Queries the launcher apps again on the main thread and refreshes the list.
        reloadapps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickLogger.logClick();
                refreshApps();
                popup.dismiss();
            }
        });
        popup.showAsDropDown(v);

    }

    /**
     * Builds a new untitled dialog from the colour layout and routes all 20 colour buttons, the
     * transparent button and the four wallpaper buttons to onClick, where the chosen case sets the
     * background and dismisses this dialog.
     */
    void showColorPicker() {
        colorDialog = new Dialog(HomeActivity.this);
        colorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        colorDialog.setContentView(R.layout.color_picker);
        (colorDialog.findViewById(R.id.btn1)).setOnClickListener(HomeActivity.this);
        (colorDialog.findViewById(R.id.btn2)).setOnClickListener(HomeActivity.this);
        (colorDialog.findViewById(R.id.btn3)).setOnClickListener(HomeActivity.this);
        (colorDialog.findViewById(R.id.btn4)).setOnClickListener(HomeActivity.this);
        (colorDialog.findViewById(R.id.btn5)).setOnClickListener(HomeActivity.this);
        (colorDialog.findViewById(R.id.btn6)).setOnClickListener(HomeActivity.this);
        (colorDialog.findViewById(R.id.btn7)).setOnClickListener(HomeActivity.this);
        (colorDialog.findViewById(R.id.btn8)).setOnClickListener(HomeActivity.this);
        (colorDialog.findViewById(R.id.btn9)).setOnClickListener(HomeActivity.this);
        (colorDialog.findViewById(R.id.btn10)).setOnClickListener(HomeActivity.this);
        (colorDialog.findViewById(R.id.btn11)).setOnClickListener(HomeActivity.this);
        (colorDialog.findViewById(R.id.btn12)).setOnClickListener(HomeActivity.this);
        (colorDialog.findViewById(R.id.btn13)).setOnClickListener(HomeActivity.this);
        (colorDialog.findViewById(R.id.btn14)).setOnClickListener(HomeActivity.this);
        (colorDialog.findViewById(R.id.btn15)).setOnClickListener(HomeActivity.this);
        (colorDialog.findViewById(R.id.btn16)).setOnClickListener(HomeActivity.this);
        (colorDialog.findViewById(R.id.btn17)).setOnClickListener(HomeActivity.this);
        (colorDialog.findViewById(R.id.btn18)).setOnClickListener(HomeActivity.this);
        (colorDialog.findViewById(R.id.btn19)).setOnClickListener(HomeActivity.this);
        (colorDialog.findViewById(R.id.btn20)).setOnClickListener(HomeActivity.this);

        (colorDialog.findViewById(R.id.transparentColor)).setOnClickListener(HomeActivity.this);
        (colorDialog.findViewById(R.id.wallPapper1)).setOnClickListener(HomeActivity.this);
        (colorDialog.findViewById(R.id.wallPapper2)).setOnClickListener(HomeActivity.this);
        (colorDialog.findViewById(R.id.wallPapper3)).setOnClickListener(HomeActivity.this);
        (colorDialog.findViewById(R.id.wallPapper4)).setOnClickListener(HomeActivity.this);
        colorDialog.show();

    }


    /**
     * Called on the main thread, so loadInstalledApps refills installedApps before the notify
     * below.
     */
    private void refreshApps() {
        loadInstalledApps();
        appAdapter.notifyDataSetChanged();
    }

    List<AppInfo> shownApps;

    /**
     * Builds a new list of installed apps whose title starts with the query, ignoring case. For
     * example, "ca" keeps "Calculator" and "Camera" but not "Chrome" or "Facebook Camera". The
     * installed list itself is left unchanged.
     */
    private void filterApps(String query) {
        List<AppInfo> matches = new ArrayList<AppInfo>();
        for (int i = 0; i < installedApps.size(); i++) {
            if (installedApps.get(i).title.toString().toLowerCase().startsWith(query.toLowerCase())) {
                matches.add(installedApps.get(i));
            }
        }
        shownApps = matches;
        appAdapter.notifyDataSetChanged();
    }

    /**
     * Hides the soft keyboard for the window that holds the given field.
     */
    protected void hideKeyboard(EditText editText) {
        ((InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Tapping a row launches that app's package from shownApps. A failure is caught and printed,
     * and then the panel stays open and the search text is kept.
     */
    public void setupItemClick() {
        appsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                try {
                    // getLaunchIntentForPackage can return null for a package with no launch
                    // activity, and the resulting failure lands in the catch below.
                    startActivity(getApplicationContext().getPackageManager().getLaunchIntentForPackage(shownApps.get(position).label.toString()));
                    hidePanel();
                    searchField.setText("");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Shows the login text and downloads the current profile picture in the background;
     * exceptions, such as a null profile, are printed and skipped.
     */
    private void loadProfileImage() {

        try {
            loginText.setVisibility(View.VISIBLE);
            new ProfileImageTask().execute(new String[]{profile.getUrl()});

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Custom action strings, not system package broadcasts; only intents carrying exactly these
     * actions reach appsChangedReceiver. PackageChangeReceiver sends them for the system's package
     * added and removed broadcasts.
     */
    public static String installReceiverAction = "com.wp.app.install.receiver";
    public static String uninstallReceiverAction = "com.wp.app.uninstall.receiver";
    /**
     * The request code sent with each uninstall request from a long press.
     */
    public static int uninstallRequestCode = 23123;
    /**
     * Static; onCreate makes it empty, if it is still null, before the first load fills it.
     */
    public static ArrayList<AppInfo> installedApps;

    /**
     * Returns a square bitmap with the source drawn inside a circle and transparent corners. Its
     * side is the source width, and the whole source is scaled into it: a 200 by 100 source gives
     * a 200 by 200 result, stretched vertically, clipped to a circle of radius 100 around (100,
     * 100).
     */
    public static Bitmap circleCrop(Bitmap src) {
        int side = src.getWidth();
        Bitmap target = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(target);
        Paint paint = new Paint();
        Rect srcRect = new Rect(0, 0, src.getWidth(), src.getHeight());
        Rect dstRect = new Rect(0, 0, side, side);
        paint.setAntiAlias(true);
        canvas.drawARGB(0x00, 0x00, 0x00, 0x00);
        paint.setColor(Color.BLACK);
        // The opaque circle acts as a mask for the next draw.
        canvas.drawCircle(side / 2, side / 2, side / 2, paint);
        // SRC_IN keeps source pixels only where the circle already drew, which gives the
        // transparent corners.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(src, srcRect, dstRect, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setARGB(0x00, 0x00, 0x00, 0x00);
        return target;
    }


    /**
     * Raw AsyncTask: the URL goes in, a Bitmap or null comes out, and the result is set on the
     * login icon on the main thread.
     */
    class ProfileImageTask extends AsyncTask {

        @Override
        protected Object doInBackground(Object[] objects) {
            // Runs on a background thread, so the network read does not block the main thread.
            return downloadBitmap((String[]) objects);
        }

        @Override
        protected void onPostExecute(Object o) {
            showBitmap((Bitmap) o);
        }


        /**
         * The parameters only have to be non-empty, since the address is read again from profile.
         * Any network or decoding error is printed and gives null.
         */
        protected Bitmap downloadBitmap(String... params) {
            if (params.length > 0) {
                // try-with-resources closes the stream whether decoding succeeds or fails.
                try (InputStream in = new URL(profile.getUrl()).openConnection().getInputStream()) {
                    return BitmapFactory.decodeStream(in);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Toast.makeText(getApplicationContext(), "Profile Opening, Please wait.....", Toast.LENGTH_SHORT).show();

        }


        /**
         * A null bitmap, from a failed download, leaves the current icon in place.
         */
        protected void showBitmap(Bitmap bmp) {
            super.onPostExecute(bmp);
            if (bmp != null) {
                try {
                    profileImage.setImageBitmap(circleCrop(bmp));

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

        }
    }

    /**
     * Loads the installed apps behind a non-cancelable progress dialog. The query runs in the
     * background, and the dialog is dismissed on the main thread after the saved tiles and pager
     * are rebuilt.
     */
    class LoadAppsTask extends AsyncTask {
        private ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Attached to the activity, not the application context, because a dialog needs an
            // activity window.
            progressDialog = new ProgressDialog(HomeActivity.this);
            progressDialog.setTitle("Please Wait");
            progressDialog.setMessage("Loading Apps...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected Object doInBackground(Object[] objects) {

            // Its UI update is posted to the main thread and is queued before onPostExecute, so
            // installedApps is refilled by the time the saved tiles are restored.
            loadInstalledApps();
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            // The saved tiles and the Photos and Calculator shortcuts look up the loaded apps, so
            // they are restored now and the pages are set up again to show them.
            loadSavedApps();
            appCatalog = new HomeAppCatalog(HomeActivity.this);
            pager.setAdapter(pagerAdapter);

            progressDialog.dismiss();
        }
    }

    /**
     * Matches the registration in onCreate so the receiver does not outlive the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        unregisterReceiver(appsChangedReceiver);
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    /**
     * Starts the click logger and shows an interstitial if one is already loaded; otherwise
     * nothing is shown and the pending request continues.
     */
    @Override
    protected void onResume() {
        super.onResume();
        clickLogger.start();
        showInterstitial();
    }


    /**
     * True for the 2 seconds after a first back press while offline.
     */
    boolean backPressedOnce = false;


    /**
     * While online, back opens BackActivity in a fresh task and finishes this one. While offline,
     * a first press shows a toast, and only a second press within 2000 ms runs the default back
     * handling.
     */
    @Override
    public void onBackPressed() {
        if (isOnline()) {
            Intent intent = new Intent(HomeActivity.this, BackActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {


            if (backPressedOnce) {
                super.onBackPressed();
            } else {
                backPressedOnce = true;
                Toast.makeText(context, "click BACK again to exit", Toast.LENGTH_SHORT).show();
                // Clears the flag after 2000 ms, so a press after that counts as a first press
                // again.
                handler.postDelayed(new Runnable() {
                    public void run() {
                        backPressedOnce = false;
                    }
                }, 2000);
            }


        }
    }


    /**
     * Serves three AppGridFragment pages numbered 0 to 2 and keeps each in a field, so repeated
     * getItem calls for a position return the same instance.
     */
    public class HomePagerAdapter extends FragmentPagerAdapter {
        AppGridFragment firstFragment, secondFragment, thirdFragment;

        public HomePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Any position outside 0 to 2 returns null; getCount keeps the pager from asking for
            // one.
            switch (position) {
                case 0:
                    if (firstFragment == null)
                        firstFragment = AppGridFragment.newInstance(position);
                    return firstFragment;
                case 1:
                    if (secondFragment == null)
                        secondFragment = AppGridFragment.newInstance(position);
                    return secondFragment;
                case 2:
                    if (thirdFragment == null)
                        thirdFragment = AppGridFragment.newInstance(position);
                    return thirdFragment;
                default:
                    return null;
            }

        }

        @Override
        public int getCount() {
            return 3;
        }
    }

    /**
     * Creates the interstitial with the ad unit id from resources. Its listener requests a new ad
     * each time one is closed, so the next onResume can show it.
     */
    private InterstitialAd createInterstitial() {

        InterstitialAd interstitial = new InterstitialAd(HomeActivity.this);
        interstitial.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

                requestInterstitial();
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLoaded() {
            }
        });
        return interstitial;
    }// end createInterstitial() method

    /**
     * An empty request; the result is checked later through isLoaded in showInterstitial.
     */
    private void requestInterstitial() {

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Shows the ad only when it exists and has finished loading; otherwise the call does nothing.
     */
    private void showInterstitial() {

        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();


        }

    }



}
