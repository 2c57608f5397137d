package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ads SDK's interstitial ad. There is no ad server: a load leaves the ad loaded at
 * once, and showing it clears that and tells the listener that the ad closed.
 */
public class aoz {
    private static final String TAG = "Interstitial";
    private final Context context;
    private String adUnitId;
    private aos listener;
    private boolean loaded;

    public aoz(Context context) {
        this.context = context;
    }

    /** Sets the ad unit. */
    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Sets the listener. */
    public void a(aos listener) {
        this.listener = listener;
    }

    /** Loads an ad for the request. */
    public void a(aou request) {
        loaded = true;
        Log.i(TAG, "loaded " + adUnitId);
    }

    /** Whether an ad is loaded. */
    public boolean a() {
        return loaded;
    }

    /** Shows the loaded ad; it closes at once. */
    public void b() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Log.i(TAG, "shown " + adUnitId);
        if (listener != null) {
            listener.c();
        }
    }
}
