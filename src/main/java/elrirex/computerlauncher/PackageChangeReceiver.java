package elrirex.computerlauncher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hands the system's package added and removed broadcasts on to HomeActivity's appsChangedReceiver
 * as installReceiverAction and uninstallReceiverAction.
 */
public class PackageChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())
                ? HomeActivity.installReceiverAction : HomeActivity.uninstallReceiverAction;
        context.sendBroadcast(new Intent(action).setPackage(context.getPackageName()));
    }
}
