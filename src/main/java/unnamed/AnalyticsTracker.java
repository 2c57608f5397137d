package unnamed;

import android.content.Context;

/**
 * The app's one tracker, made on the first getInstance call and kept for the whole app.
 */
public class AnalyticsTracker {
    private static AnalyticsTracker instance;

    private AnalyticsTracker() {
    }

    public static synchronized AnalyticsTracker getInstance(Context context) {
        if (instance == null) {
            instance = new AnalyticsTracker();
        }
        return instance;
    }
}
