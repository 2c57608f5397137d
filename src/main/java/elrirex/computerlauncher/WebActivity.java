/*
 * Loads the single page at AppConfig.blogUrl into a WebView that fills the screen.
 */
package elrirex.computerlauncher;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import unnamed.AppConfig;

/**
 * Shows AppConfig.blogUrl in a WebView; Remove ads opens it while online.
 */
public class WebActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        // With a plain WebViewClient set, links the page follows open inside this WebView instead
        // of being handed to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(AppConfig.blogUrl);
        setContentView(webView);
    }
}
