/*
 * Runs on a worker thread and posts the first argument as a form-encoded title field to
 * AppConfig.serviceUrl. A non-200 answer or any exception is only logged, and the task always
 * returns null.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Sends the app's title, once on the first start with a connection, to AppConfig.serviceUrl in an
 * HTTP POST. A failure is logged.
 */
public class FirstLaunchTask extends AsyncTask<String, Void, Void> {
    private static final String TAG = "FirstLaunchTask";

    public FirstLaunchTask(Context context) {
    }

    @Override
    protected Void doInBackground(String... titles) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(AppConfig.serviceUrl).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                // Only titles[0] is sent, URL-encoded, so the title "My App" becomes the body
                // "title=My+App".
                out.write(("title=" + URLEncoder.encode(titles[0], "UTF-8")).getBytes("UTF-8"));
            }
            // Reading the response code completes the exchange. A code other than 200 is logged
            // but not retried.
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                Log.e(TAG, "service answered " + code);
            }
            connection.disconnect();
        } catch (Exception e) {
            // Any failure lands here, including a missing argument or a bad URL, so nothing
            // reaches the caller.
            Log.e(TAG, "could not send the title", e);
        }
        return null;
    }
}
