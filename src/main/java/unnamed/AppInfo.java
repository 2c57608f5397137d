/*
 * Holds one launcher tile's data: label, colour, icon, view id, package, title, optional launch
 * intent and the catalog entry it replaced. The empty constructor leaves every field null or zero.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;

import java.io.Serializable;

public class AppInfo implements Serializable
{
    public CharSequence label;
    public int bgColor;
    public Drawable icon;
    public int viewId;
    public String packageName;

    public CharSequence title;
    public Intent intent;

    public AppInfo source;

    public AppInfo(Drawable icon, int bgColor, int viewId, String packageName)
    {
        super();
        this.icon=icon;
        this.bgColor=bgColor;
        this.viewId=viewId;
        this.packageName=packageName;


    }

    public AppInfo() {
    }
}
