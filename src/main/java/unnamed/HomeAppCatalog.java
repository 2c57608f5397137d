package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.provider.MediaStore;
import android.provider.Settings;

import java.util.ArrayList;

import elrirex.computerlauncher.HomeActivity;
import elrirex.computerlauncher.R;

/**
 * Three fixed pages of shortcuts. Each entry pairs a drawable and a view id with a package name,
 * or with an explicit intent when the package is empty.
 */
public class HomeAppCatalog {
    public ArrayList<AppInfo> pageOne;
    public ArrayList<AppInfo> pageTwo;
    public ArrayList<AppInfo> pageThree;
    private Intent captureIntent;
    private Context context;

    /**
     * Package of the calculator shortcut.
     * Replaced by the package of an installed app labelled "Calculator" if there is one.
     */
    public String calculatorPackage = "com.digitalchemy.calculator.freedecimal";

    /**
     * Package of the photos shortcut.
     * Replaced by the package of an installed app labelled "Photos" if there is one.
     */
    public String photosPackage = "com.google.android.apps.photos";

    /**
     * Builds the three pages of app shortcuts.
     * @param context context used for resources and the package manager
     */
    public HomeAppCatalog(Context context) {
        // The context has to be set first, because every fill method reads its resources and
        // package manager.
        this.context = context;
        fillPageOne();
        fillPageTwo();
        fillPageThree();

    }

    /**
     * Filling ArrayList for First Page
     */
    public void fillPageOne() {
        // Each fill method builds a new list, so calling one again replaces its page instead of
        // appending to it.
        pageOne = new ArrayList<>();
        pageOne.add(new AppInfo(context.getResources().getDrawable(R.drawable.viber_), 0, R.id.img_1, "com.viber.voip"));    //viber
        pageOne.add(new AppInfo(context.getResources().getDrawable(R.drawable.calander), 0, R.id.img_3, "com.android.calendar"));//calendar
        pageOne.add(new AppInfo(context.getResources().getDrawable(R.drawable.office_), 0, R.id.img_2, "com.infraware.office.link"));//office
        pageOne.add(new AppInfo(context.getResources().getDrawable(R.drawable.line_), 0, R.id.img_4, "jp.naver.line.android")); //line
        pageOne.add(new AppInfo(context.getResources().getDrawable(R.drawable.store_), 0, R.id.img_5, "com.android.vending"));//store
        pageOne.add(new AppInfo(context.getResources().getDrawable(R.drawable.facebook_), 0, R.id.img_6, "com.facebook.katana")); //facebook
        pageOne.add(new AppInfo(context.getResources().getDrawable(R.drawable.internet_), 0, R.id.img_7, "com.android.chrome")); //internet

        pageOne.add(new AppInfo(context.getResources().getDrawable(R.drawable.skype_), 0, R.id.img_8, "com.skype.raider"));  //skype

        pageOne.add(new AppInfo(context.getResources().getDrawable(R.drawable.messages_), 0, R.id.img_9, "com.google.android.apps.messaging"));  //messages
        pageOne.add(new AppInfo(context.getResources().getDrawable(R.drawable.whatsapp_), 0, R.id.img_10, "com.whatsapp"));  //whats app

    }

    /**
     * Filling ArrayList for Second Page
     */
    public void fillPageTwo() {
        pageTwo = new ArrayList<>();
        pageTwo.add(new AppInfo(context.getResources().getDrawable(R.drawable.imo_), 0, R.id.img_11, "com.imo.android.imoim"));  //  imo
        pageTwo.add(new AppInfo(context.getResources().getDrawable(R.drawable.messenger_), 0, R.id.img_12, "com.facebook.orca"));  //messenger
        // This entry has no package and carries an explicit intent instead. Settings and camera
        // follow the same pattern.
        AppInfo audio = new AppInfo(context.getResources().getDrawable(R.drawable.audio_), 0, R.id.img_13, "");
        audio.intent = (new Intent(MediaStore.INTENT_ACTION_MUSIC_PLAYER));
        pageTwo.add(audio);

        pageTwo.add(new AppInfo(context.getResources().getDrawable(R.drawable.twitter_), 0, R.id.img_14, "com.twitter.android")); //twitter
        pageTwo.add(new AppInfo(context.getResources().getDrawable(R.drawable.xbox_), 0, R.id.img_15, "com.real.dirt.shift.nitro.racer"));  //xbox

        AppInfo setting = new AppInfo(context.getResources().getDrawable(R.drawable.setting_), 0, R.id.img_16, "");
        setting.intent = (new Intent(Settings.ACTION_SETTINGS));
        pageTwo.add(setting);  //settings

        pageTwo.add(new AppInfo(context.getResources().getDrawable(R.drawable.email_), 0, R.id.img_18, "com.google.android.gm"));  //gmail

        pageTwo.add(new AppInfo(context.getResources().getDrawable(R.drawable.youtube_), 0, R.id.img_19, "com.google.android.youtube")); //youtube
        pageTwo.add(new AppInfo(context.getResources().getDrawable(R.drawable.gdrive_), 0, R.id.img_20, "com.google.android.apps.docs")); //google drive
        pageTwo.add(new AppInfo(context.getResources().getDrawable(R.drawable.gplus_), 0, R.id.img_21, "com.google.android.apps.plus"));  //Google Plus
        pageTwo.add(new AppInfo(context.getResources().getDrawable(R.drawable.chrome_), 0, R.id.img_22, "com.android.chrome")); //chrome

    }

    /**
     * Filling ArrayList for Third Page
     */
    public void fillPageThree() {
        pageThree = new ArrayList<>();
        pageThree.add(new AppInfo(context.getResources().getDrawable(R.drawable.dropbox_), 0, R.id.img_23, "com.dropbox.android"));  //dropbox
        pageThree.add(new AppInfo(context.getResources().getDrawable(R.drawable.hangout_), 0, R.id.img_24, "com.google.android.talk"));  //hangout
        pageThree.add(new AppInfo(context.getResources().getDrawable(R.drawable.map_), 0, R.id.img_25, "com.google.android.apps.maps"));//map
        // Prefer the package of an installed app labelled "Photos"
        if(HomeActivity.appsByLabel.get("Photos") != null)
        photosPackage = HomeActivity.appsByLabel.get("Photos").label + "";
        // photosPackage is looked up when this runs. HomeActivity.appsByLabel must already be
        // filled by then, or the default package is kept.
        pageThree.add(new AppInfo(context.getResources().getDrawable(R.drawable.album_), 0, R.id.img_26, photosPackage));  //photos
        /*
         * Creation of an intent action in order to trigger the default camera from the device
         */
        AppInfo camera = new AppInfo(context.getResources().getDrawable(R.drawable.camera_), 0, R.id.img_27, "com.google.android.GoogleCamera");
        // Only captureIntent is used after this block. If resolveActivity finds no camera app, the
        // dereference of resolveInfo throws. The inner catch only logs it, so the camera entry
        // still gets the capture intent.
        try {
            captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            try {
                PackageManager packagemanager = context.getPackageManager();
                ResolveInfo resolveInfo = packagemanager.resolveActivity(captureIntent, 0);
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
                intent.setAction(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // This is null only if building the capture intent failed, and then the camera entry has
        // neither a usable intent nor an empty package.
        camera.intent = captureIntent;
        pageThree.add(camera);  //camera
        pageThree.add(new AppInfo(context.getResources().getDrawable(R.drawable.flash_), 0, R.id.img_28, "com.surpax.ledflashlight.panel"));  //Torch
        pageThree.add(new AppInfo(context.getResources().getDrawable(R.drawable.fileexp_), 0, R.id.img_29, "com.estrongs.android.pop"));  //file explorer
        pageThree.add(new AppInfo(context.getResources().getDrawable(R.drawable.clock_), 0, R.id.img_30, "com.google.android.deskclock"));  //Android Clocks

        // Prefer the package of an installed app labelled "Calculator"

        if(HomeActivity.appsByLabel.get("Calculator") != null)
        calculatorPackage = HomeActivity.appsByLabel.get("Calculator").label + "";
        // calculatorPackage is looked up the same way as photosPackage, from the entry stored
        // under exactly "Calculator".
        pageThree.add(new AppInfo(context.getResources().getDrawable(R.drawable.calculator_), 0, R.id.img_31, calculatorPackage));  //calculator

        // The list order here does not follow the view ids: img_33 comes before img_32. Page one
        // likewise puts img_3 before img_2.
        pageThree.add(new AppInfo(context.getResources().getDrawable(R.drawable.pdf_), 0, R.id.img_33, "com.adobe.reader"));  //Pdf Reader
        pageThree.add(new AppInfo(context.getResources().getDrawable(R.drawable.music_), 0, R.id.img_32, "com.mxtech.videoplayer.ad")); //MX Player

    }
}
