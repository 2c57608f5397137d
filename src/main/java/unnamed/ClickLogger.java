package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * Counts the clicks since start() and writes the running count to the Android log on each one.
 */
public class ClickLogger {
    private static final String TAG = "ClickLogger";
    private int clicks;

    public ClickLogger(Context context) {
    }

    public void start() {
        clicks = 0;
    }

    public void logClick() {
        clicks++;
        Log.i(TAG, "clicks: " + clicks);
    }
}
