/*
 * Holds app-wide settings as public mutable static fields: display name and title, version and
 * build numbers, store, developer, blog and push-service addresses, and an on/off flag. Any code
 * may reassign them.
 */
package unnamed;

public class AppConfig {
    public static String appName="Win 10 Launcher";
    public static int versionCode = 0;
    public static String appTitle = "Win 10 Launcher";
    public static String storeUrl = "https://play.google.com/store/apps/details?id=com.example.desktoplauncher&hl=en";
    public static int buildNumber = 548;

    public static String serviceUrl="http://push-service.example/service/storeGCM/launcher";


    public static String developerUrl = "https://play.google.com/store/apps/developer?id=Example%20Developer&hl=en";
    public static String blogUrl="http://launcher-blog.example/";

    public static boolean enabled=true;
}
