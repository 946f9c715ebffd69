/*
 * Shows a web page full screen: it sets its layout and loads whatever address the static field
 * holds when the activity is created.
 */
package cyledex.com.salalahtur;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

public class InfoActivity extends AppCompatActivity {

    /**
     * Static and shared by every instance, so a caller must set it before starting the activity;
     * only onCreate reads it.
     */
    public static String webViewURL;
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);

        webView = findViewById(R.id.webView_info);
        // With a WebViewClient set, links tapped in the page open inside this view instead of
        // being handed to a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(webViewURL);
    }
}
