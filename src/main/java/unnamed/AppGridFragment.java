/*
 * Shows one page of launcher tiles and lets the user launch, replace or recolour them. The page
 * index from newInstance picks a layout and a catalog list from HomeActivity. Each tile's view id,
 * as a string, keys the static HomeActivity.savedApps map, whose entries override catalog icons
 * and colours. A tap launches the tile's app or offers to change or install it. A long press opens
 * a popup that leads to an app list started for a result, or to a colour dialog whose buttons
 * report back through onClick. Both edits target clickedImage, then refreshImages redraws this
 * page and saveApps stores every saved entry in shared preferences.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.graphics.ColorUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;
import java.util.Set;

import elrirex.computerlauncher.AppsListActivity;
import elrirex.computerlauncher.HomeActivity;
import elrirex.computerlauncher.R;

import org.json.JSONObject;

public class AppGridFragment extends Fragment implements View.OnClickListener,View.OnLongClickListener {


    /**
     * Assigned by saveApps right before each write.
     */
    SharedPreferences preferences;



    /**
     * Created anew by showColorPicker each time; the colour-button cases in onClick dismiss it, so
     * those buttons only arrive while it is open.
     */
    Dialog colorDialog;
    /**
     * Tile that the next colour choice or app replacement applies to; set by a long press and by a
     * tap on a tagged tile.
     */
    private ImageView clickedImage;
    private ClickLogger clickLogger;
    /**
     * Alpha byte c8 hex (200) put in front of every colour string; onClick and onActivityResult
     * replace it with opacity before use, so it only matters for parsing.
     */
    private String colorPrefix = "c8";
    // ARGB colours sharing the alpha prefix above
    private String[] colorValues = {"#" + colorPrefix + "efa209", "#" + colorPrefix + "825a2c", "#" + colorPrefix + "0050ef", "#" + colorPrefix + "a20025", "#" + colorPrefix + "1aa1e1", "#" + colorPrefix + "d80073", "#" + colorPrefix + "a4c400", "#" + colorPrefix + "6900fe", "#" + colorPrefix + "60a917", "#" + colorPrefix + "008900", "#" + colorPrefix + "76608a", "#" + colorPrefix + "6c8764", "#" + colorPrefix + "f96700", "#" + colorPrefix + "f472d0", "#" + colorPrefix + "e51400", "#" + colorPrefix + "7a3b3e", "#" + colorPrefix + "637586", "#" + colorPrefix + "00aba9", "#" + colorPrefix + "aa00ff", "#" + colorPrefix + "d7c000"};


    /**
     * 0, 1 or 2, selecting the first, second or third screen layout; any other value leaves
     * currentView null, which onCreateView then returns.
     */
    private int page;
    /**
     * The inflated page; refreshImages looks tiles up in it, so edits reach only tiles on this
     * page.
     */
    private ViewGroup currentView;
    /**
     * Identifies the app-list request in onActivityResult; both the popup and the change-app
     * dialog start the list with it.
     */
    private int changeAppRequestCode = 5478;
    private ViewGroup screen3View,screen2View;
    /**
     * Alpha applied to picked and random colours; showColorPicker resets it to 200 and its seek
     * bar overwrites it, and the value then persists for later changes.
     * ColorUtils.setAlphaComponent accepts only 0 to 255, so it must stay in that range.
     */
    int opacity = 200;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the arguments bundle that newInstance attaches; a fragment built another way has
        // no arguments to read here.
        page = getArguments().getInt("page");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        clickLogger = new ClickLogger(getActivity());

        // Third screen: the first 11 entries of pageThree fill 11 tiles. Unlike the other pages,
        // failures here, such as a shorter list, a missing view or a non-bitmap icon, are caught
        // and logged, leaving the tiles filled so far.
        if (page == 2) {


            screen3View = (ViewGroup) inflater.inflate(R.layout.fragment_screen_3, container, false);
            ArrayList<AppInfo> list = null;
            try {
                list = ((HomeActivity) getActivity()).appCatalog.pageThree;
                for(int i=0; i<11; i++) {
                    // A saved entry under the tile's view id, as a decimal string, wins over the
                    // catalog entry and supplies icon, background colour and tag. Otherwise the
                    // catalog icon is shown on the layout's own background.
                    if (HomeActivity.savedApps.get("" + list.get(i).viewId) != null) {
                        // The icon must be a BitmapDrawable; any other drawable type throws
                        // ClassCastException at this cast.
                        Bitmap icon = scaleBitmap((BitmapDrawable) HomeActivity.savedApps.get("" + list.get(i).viewId).icon);
                        ((ImageView) screen3View.findViewById(list.get(i).viewId)).setImageBitmap(icon);
                        screen3View.findViewById(list.get(i).viewId).setBackgroundColor(HomeActivity.savedApps.get("" + list.get(i).viewId).bgColor);
                        AppInfo appInfo = HomeActivity.savedApps.get("" + list.get(i).viewId);
                        screen3View.findViewById(list.get(i).viewId).setTag(appInfo);
                    } else {
                        Bitmap icon = scaleBitmap((BitmapDrawable) list.get(i).icon);
                        ((ImageView) screen3View.findViewById(list.get(i).viewId)).setImageBitmap(icon);
                        screen3View.findViewById(list.get(i).viewId).setTag(list.get(i));
                    }
                    // Listeners go on every tile, saved or not, so all taps and long presses on
                    // this page reach this fragment.
                    screen3View.findViewById(list.get(i).viewId).setOnClickListener(this);
                    screen3View.findViewById(list.get(i).viewId).setOnLongClickListener(this);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            currentView = screen3View;
        }
        // Second screen: filled the same way from pageTwo, 11 tiles, but without the exception
        // guard, so a short list or a non-bitmap icon ends view creation with an exception.
        if (page == 1) {

            screen2View = (ViewGroup) inflater.inflate(R.layout.fragment_screen_2, container, false);
            ArrayList<AppInfo> list = ((HomeActivity) getActivity()).appCatalog.pageTwo;
            for(int i=0; i<11; i++) {

                if(HomeActivity.savedApps.get(""+list.get(i).viewId)!=null)
                {
                    Bitmap icon=scaleBitmap((BitmapDrawable) HomeActivity.savedApps.get(""+list.get(i).viewId).icon);
                    ((ImageView)screen2View.findViewById(list.get(i).viewId)).setImageBitmap(icon);
                    screen2View.findViewById(list.get(i).viewId).setBackgroundColor(HomeActivity.savedApps.get(""+list.get(i).viewId).bgColor);

                    AppInfo appInfo=HomeActivity.savedApps.get(""+list.get(i).viewId);
                    screen2View.findViewById(list.get(i).viewId).setTag(appInfo);
                }
                else {
                    Bitmap icon=scaleBitmap((BitmapDrawable) list.get(i).icon);
                    ((ImageView)screen2View.findViewById(list.get(i).viewId)).setImageBitmap(icon);
                    screen2View.findViewById(list.get(i).viewId).setTag(list.get(i));
                }
                screen2View.findViewById(list.get(i).viewId).setOnClickListener(this);
                screen2View.findViewById(list.get(i).viewId).setOnLongClickListener(this);
            }


            currentView = screen2View;
        }
        // First screen holds 10 tiles, not 11; pageOne needs at least 10 entries, each with a
        // viewId present in fragment_screen_1.
        if (page == 0) {

            ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_screen_1, container, false);
            ArrayList<AppInfo> list = ((HomeActivity) getActivity()).appCatalog.pageOne;



            for(int i=0; i<10; i++) {

                // Logs every package name at error level on each view creation.
                Log.e("sdga",list.get(i).packageName);


                if(HomeActivity.savedApps.get(""+list.get(i).viewId)!=null)
                {
                    Bitmap icon=scaleBitmap((BitmapDrawable) HomeActivity.savedApps.get(""+list.get(i).viewId).icon);
                    ((ImageView)rootView.findViewById(list.get(i).viewId)).setImageBitmap(icon);
                    rootView.findViewById(list.get(i).viewId).setBackgroundColor(HomeActivity.savedApps.get(""+list.get(i).viewId).bgColor);

                    AppInfo appInfo=HomeActivity.savedApps.get(""+list.get(i).viewId);
                    rootView.findViewById(list.get(i).viewId).setTag(appInfo);
                    // Only this page links the saved entry back to the catalog entry it replaced,
                    // through its source field.
                    HomeActivity.savedApps.get(""+list.get(i).viewId).source=list.get(i);
                }
                else {
                    Bitmap icon=scaleBitmap((BitmapDrawable) list.get(i).icon);
                    ((ImageView)rootView.findViewById(list.get(i).viewId)).setImageBitmap(icon);
                    rootView.findViewById(list.get(i).viewId).setTag(list.get(i));
                }
                rootView.findViewById(list.get(i).viewId).setOnClickListener(this);
                rootView.findViewById(list.get(i).viewId).setOnLongClickListener(this);
            }
            currentView = rootView;
        }

        return currentView;
    }

    /**
     * Putting the page in the arguments bundle lets the platform restore it when it recreates the
     * fragment, and onCreate reads it back. Example: newInstance(1) shows fragment_screen_2.
     */
    public static AppGridFragment newInstance(int i) {
        AppGridFragment f = new AppGridFragment();
        Bundle args = new Bundle();
        args.putInt("page", i);
        f.setArguments(args);
        return f;
    }


    @Override
    public void onClick(final View view) {


        // Used only by the colour-button cases below; color stays 0 unless one of those cases
        // runs.
        int color = 0, isColorClicked = 0;

        // Tiles with a saved entry launch from that entry and skip everything else, including the
        // colour switch; clickedImage is not updated for them here.
        if (HomeActivity.savedApps.get("" + view.getId()) != null)
        {
            // An app removed since it was picked has no launch intent, and the tap does nothing.
            Intent launch = getActivity().getPackageManager().getLaunchIntentForPackage(HomeActivity.savedApps.get("" + view.getId()).label.toString());
            if (launch != null) getActivity().startActivity(launch);
        }
        else {
            // Views without a tag skip launching and go straight to the colour switch.
            if (view.getTag() != null) {
                final AppInfo tag = (AppInfo) view.getTag();
                // A ready-made intent on the tag is used as is, ahead of the package name.
                if (tag.intent != null)
                {
                    startActivity(tag.intent);
                }
                else {



                    // Null when the package is not installed or has no launcher activity; the tile
                    // then offers a dialog to replace the app, install it or cancel.
                    Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage(tag.packageName);
                    if (intent == null) {
                        final Dialog dialog = new Dialog(getActivity());
                        dialog.setContentView(R.layout.change_app_dialog);
                        dialog.setCancelable(true);

                        ((ImageView) dialog.findViewById(R.id.changeapp)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Started from the fragment so the result comes back to this
                                // fragment's onActivityResult; clickedImage is set to this tile
                                // further down, before any tap on the dialog can arrive.
                                startActivityForResult(new Intent(getActivity(), AppsListActivity.class), changeAppRequestCode);
                                dialog.dismiss();

                            }
                        });

                        ((ImageView) dialog.findViewById(R.id.install)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Offline, only a toast shows and the dialog closes.
                                if (isInternetAvailable()) {

                                    try {
                                        // The market scheme opens the store app; if nothing
                                        // handles it, ActivityNotFoundException falls through to
                                        // the store's web page in a browser, and a failure there
                                        // is only logged.
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri
                                                .parse("market://details?id=" + tag.packageName)));
                                    } catch (android.content.ActivityNotFoundException anfe) {
                                        try {
                                            startActivity(new Intent(
                                                    Intent.ACTION_VIEW,
                                                    Uri.parse("https://play.google.com/store/apps/details?id="
                                                            + tag.packageName)));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } else {
                                    Toast.makeText(getActivity(), "Internet is not available", Toast.LENGTH_SHORT).show();
                                }
                                dialog.dismiss();
                            }
                        });

                        ((ImageView) dialog.findViewById(R.id.cancel)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        dialog.show();
                    } else {
                        startActivity(intent);
                    }
                }
                // Remembered so a later change-app result targets this tile.
                clickedImage = (ImageView) view;
            }

            // Maps btn1 to btn20 onto colorValues[0] to [19] in order, and each case also closes
            // the picker. Views with other ids match no case and leave isColorClicked at 0.
            switch (view.getId()) {
                case R.id.btn1:
                    isColorClicked = 1;
                    color = Color.parseColor(colorValues[0]);
                    colorDialog.dismiss();
                    break;
                case R.id.btn2:
                    isColorClicked = 1;
                    color = Color.parseColor(colorValues[1]);
                    colorDialog.dismiss();
                    break;
                case R.id.btn3:
                    isColorClicked = 1;
                    color = Color.parseColor(colorValues[2]);
                    colorDialog.dismiss();
                    break;
                case R.id.btn4:
                    isColorClicked = 1;
                    color = Color.parseColor(colorValues[3]);
                    colorDialog.dismiss();
                    break;
                case R.id.btn5:
                    isColorClicked = 1;
                    color = Color.parseColor(colorValues[4]);
                    colorDialog.dismiss();
                    break;
                case R.id.btn6:
                    isColorClicked = 1;
                    color = Color.parseColor(colorValues[5]);
                    colorDialog.dismiss();
                    break;
                case R.id.btn7:
                    isColorClicked = 1;
                    color = Color.parseColor(colorValues[6]);
                    colorDialog.dismiss();
                    break;
                case R.id.btn8:
                    isColorClicked = 1;
                    color = Color.parseColor(colorValues[7]);
                    colorDialog.dismiss();
                    break;
                case R.id.btn9:
                    isColorClicked = 1;
                    color = Color.parseColor(colorValues[8]);
                    colorDialog.dismiss();
                    break;
                case R.id.btn10:
                    isColorClicked = 1;
                    color = Color.parseColor(colorValues[9]);
                    colorDialog.dismiss();
                    break;
                case R.id.btn11:
                    isColorClicked = 1;
                    color = Color.parseColor(colorValues[10]);
                    colorDialog.dismiss();
                    break;
                case R.id.btn12:
                    isColorClicked = 1;
                    color = Color.parseColor(colorValues[11]);
                    colorDialog.dismiss();
                    break;
                case R.id.btn13:
                    isColorClicked = 1;
                    color = Color.parseColor(colorValues[12]);
                    colorDialog.dismiss();
                    break;
                case R.id.btn14:
                    isColorClicked = 1;
                    color = Color.parseColor(colorValues[13]);
                    colorDialog.dismiss();
                    break;
                case R.id.btn15:
                    isColorClicked = 1;
                    color = Color.parseColor(colorValues[14]);
                    colorDialog.dismiss();
                    break;
                case R.id.btn16:
                    isColorClicked = 1;
                    color = Color.parseColor(colorValues[15]);
                    colorDialog.dismiss();
                    break;
                case R.id.btn17:
                    isColorClicked = 1;
                    color = Color.parseColor(colorValues[16]);
                    colorDialog.dismiss();
                    break;
                case R.id.btn18:
                    isColorClicked = 1;
                    color = Color.parseColor(colorValues[17]);
                    colorDialog.dismiss();
                    break;
                case R.id.btn19:
                    isColorClicked = 1;
                    color = Color.parseColor(colorValues[18]);
                    colorDialog.dismiss();
                    break;
                case R.id.btn20:
                    isColorClicked = 1;
                    color = Color.parseColor(colorValues[19]);
                    colorDialog.dismiss();
                    break;
            }


            // Only a colour button gets here with the flag set. The current opacity replaces the
            // string's c8 alpha: with opacity 128, #c8efa209 becomes 0x80efa209.
            if (isColorClicked == 1) {


                int realColor = ColorUtils.setAlphaComponent(color, opacity);
                // The tile must have a saved entry; showContextPopup hides the colour option for
                // tiles without one, so the entry exists when the picker is reached that way.
                HomeActivity.savedApps.get("" + clickedImage.getId()).bgColor=realColor;

                // Redraw first, then persist the whole map.
                refreshImages();
                saveApps();
            }

        }


    }


    /**
     * True only when the platform reports an active, connected network; whether any server is
     * reachable is not tested.
     */
    public boolean isInternetAvailable()
    {
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected()) {

            return true;
        }

        return false;
    }


    /**
     * Writes one JSON object to the MyPrefs preferences under AppsList, with one member per saved
     * tile keyed by its view-id string, each holding only name (the label) and bgColor. Example:
     * key 7 with label com.a and colour -1 becomes {"7":{"name":"com.a","bgColor":-1}}. Icons,
     * titles and sources are not stored. commit writes synchronously; an exception before it
     * leaves the stored string unchanged.
     */
    private void saveApps() {
        try {
            Set<String> keys = HomeActivity.savedApps.keySet();
            JSONObject savedAppsJson = new JSONObject();
            Iterator<String> appIterator = keys.iterator();
            while (appIterator.hasNext()) {
                JSONObject appJson = new JSONObject();

                String key = appIterator.next();
                appJson.put("name", HomeActivity.savedApps.get(key).label);
                appJson.put("bgColor", HomeActivity.savedApps.get(key).bgColor);
                savedAppsJson.put(key, appJson);
            }
            preferences = getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = preferences.edit();
            edit.putString("AppsList", savedAppsJson.toString());
            edit.commit();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Returning true consumes the long press, so the platform delivers no onClick when the finger
     * lifts.
     */
    @Override
    public boolean onLongClick(View view) {
        // Recorded so whichever popup action follows, app change or colour, applies to this tile.
        clickedImage = (ImageView) view;
        showContextPopup(view);
        return true;
    }

    /**
     * Builds a focusable popup with the change-app and change-colour actions for tile v.
     */
    public void showContextPopup(View v) {
        LayoutInflater li = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contextView = li.inflate(R.layout.contex_popup, null, false);
        // 200dp converted to pixels for the current density, for example 400 px at density 2.
        float width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, getResources().getDisplayMetrics());
        final PopupWindow popup = new PopupWindow(contextView, (int) width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOutsideTouchable(true);
        popup.setTouchable(true);
        popup.setBackgroundDrawable(getResources().getDrawable(R.drawable.pop_up_bg_drawable));

        contextView.findViewById(R.id.changeApp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The result arrives in onActivityResult, which replaces the slot of clickedImage
                // with the chosen app.
                startActivityForResult(new Intent(getActivity(), AppsListActivity.class), changeAppRequestCode);
                popup.dismiss();
            }
        });
        // Colour changes write into the tile's saved entry, so the option is hidden when there is
        // none; such a tile needs an app chosen for it first.
        if(HomeActivity.savedApps.get(""+v.getId())==null)
        {
            contextView.findViewById(R.id.changeColor).setVisibility(View.GONE);
        }
        ((RelativeLayout) contextView.findViewById(R.id.changeColor)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showColorPicker();
                popup.dismiss();
            }
        });

        // Anchored below the tile and lifted 100dp from its bottom edge.
        popup.showAsDropDown(v, 0, -dpToPx(getActivity(), 100));
    }

    /**
     * Converts density-independent pixels to pixels and truncates: 100dp at density 1.5 gives 150.
     */
    public int dpToPx(Context context, int dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
    }


    /**
     * Opens a new colour dialog each time; all 20 buttons report to this fragment's onClick, which
     * matches them by id.
     */
    private void showColorPicker() {
        colorDialog = new Dialog(getActivity());
        colorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        colorDialog.setContentView(R.layout.color_picker_two);
        colorDialog.findViewById(R.id.btn1).setOnClickListener(this);
        colorDialog.findViewById(R.id.btn2).setOnClickListener(this);
        colorDialog.findViewById(R.id.btn3).setOnClickListener(this);
        colorDialog.findViewById(R.id.btn4).setOnClickListener(this);
        colorDialog.findViewById(R.id.btn5).setOnClickListener(this);
        colorDialog.findViewById(R.id.btn6).setOnClickListener(this);
        colorDialog.findViewById(R.id.btn7).setOnClickListener(this);
        colorDialog.findViewById(R.id.btn8).setOnClickListener(this);
        colorDialog.findViewById(R.id.btn9).setOnClickListener(this);
        colorDialog.findViewById(R.id.btn10).setOnClickListener(this);
        colorDialog.findViewById(R.id.btn11).setOnClickListener(this);
        colorDialog.findViewById(R.id.btn12).setOnClickListener(this);
        colorDialog.findViewById(R.id.btn13).setOnClickListener(this);
        colorDialog.findViewById(R.id.btn14).setOnClickListener(this);
        colorDialog.findViewById(R.id.btn15).setOnClickListener(this);
        colorDialog.findViewById(R.id.btn16).setOnClickListener(this);
        colorDialog.findViewById(R.id.btn17).setOnClickListener(this);
        colorDialog.findViewById(R.id.btn18).setOnClickListener(this);
        colorDialog.findViewById(R.id.btn19).setOnClickListener(this);
        colorDialog.findViewById(R.id.btn20).setOnClickListener(this);
        // Reset so each picker session starts at alpha 200, whatever the seek bar's own starting
        // position.
        opacity=200;
        ((SeekBar)colorDialog.findViewById(R.id.seekBar)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Raw progress becomes the alpha, applied only when a colour button is tapped
                // afterwards.
                opacity=i;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        colorDialog.show();

    }





    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only when the app-list request finishes with result code 5588; cancelled or other
        // results change nothing.
        if(requestCode==changeAppRequestCode && resultCode==5588)
        {

            // Position of the chosen app in HomeActivity.installedApps; a missing extra picks
            // index 0, and data must be present.
            final int appIndex = data.getIntExtra("index", 0);

            // Must be a BitmapDrawable, as for every scaleBitmap call.
            Drawable appIcon= HomeActivity.installedApps.get(appIndex).icon;
            Bitmap icon=scaleBitmap((BitmapDrawable) appIcon);

            // clickedImage was set by the long press or tap that started the list, so the new icon
            // lands on that tile.
            clickedImage.setImageBitmap(icon);
            // A random palette entry, index 0 to 19, with its alpha replaced by the current
            // opacity: 200 unless a picker session changed it.
            int realColor = ColorUtils.setAlphaComponent(Color.parseColor(colorValues[randomInt(0, colorValues.length-1)]), opacity);


            // The slot gets an entry of its own, so the field writes below leave the installedApps
            // element and any other slot of the same app as they are.
            HomeActivity.savedApps.put(""+clickedImage.getId(),new AppInfo());
            // The entry gets view id, icon, colour, label and title. packageName and intent stay
            // null, so later taps launch it through the saved-entry branch of onClick, which uses
            // the label as the package name.
            HomeActivity.savedApps.get(""+clickedImage.getId()).viewId=clickedImage.getId();
            HomeActivity.savedApps.get(""+clickedImage.getId()).icon=appIcon;
            HomeActivity.savedApps.get(""+clickedImage.getId()).bgColor=realColor;

            HomeActivity.savedApps.get(""+clickedImage.getId()).label=HomeActivity.installedApps.get(appIndex).label;
            HomeActivity.savedApps.get(""+clickedImage.getId()).title=HomeActivity.installedApps.get(appIndex).title;

            refreshImages();
            saveApps();
        }
    }

    /**
     * Returns a new 350 by 350 pixel copy whatever the source size or aspect ratio; filter false
     * means nearest-neighbour sampling with no smoothing.
     */
    private Bitmap scaleBitmap(BitmapDrawable appIcon) {

        Bitmap b=appIcon.getBitmap();
        return Bitmap.createScaledBitmap(b, 350, 350, false);
    }

    /**
     * Reapplies icon and background for every saved entry whose view id exists in currentView;
     * entries for tiles on other pages find no view and are skipped.
     */
    private void refreshImages()
    {
        Set<String> savedAppsKeys = HomeActivity.savedApps.keySet();
        for (String key : savedAppsKeys) {
            ImageView imageView= (ImageView) currentView.findViewById(HomeActivity.savedApps.get(key).viewId);
            if(imageView!=null)
            {
                imageView.setImageBitmap(scaleBitmap((BitmapDrawable) HomeActivity.savedApps.get(key).icon));
                imageView.setBackgroundColor(HomeActivity.savedApps.get(key).bgColor);
            }


        }
    }


    /**
     * Inclusive on both ends: min 0 and max 19 call nextInt(20) and yield 0 to 19. max must not be
     * below min, or nextInt throws.
     */
    public int randomInt(int min, int max) {

        Random random = new Random();

        return random.nextInt((max - min) + 1) + min;
    }
}
