/*
 * Shows a web page in a WebView that fills the screen. open() puts the signed-in user's id into
 * the URL and starts the screen. onCreate either restores the saved WebView state after a restart
 * or loads the URL from the intent. Back steps through the page's history before it closes the
 * screen, and onDestroy releases the WebView.
 */
package pe.velsatro.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import pe.velsatro.android.util.AppInitializer;

/**
 * Shows a web page (the app's forms) inside the app. Links stay in the view; back goes back in
 * the page's history before it closes the screen.
 */
public class WebViewActivity extends AppCompatActivity {

    public static final String EXTRA_URL = "url";

    /**
     * The placeholder the form links carry where the signed-in user's id goes.
     */
    static final String USER_ID_PLACEHOLDER = "__userId";

    private WebView webView;

    /**
     * Opens url, with the user's id (empty when nobody is signed in) in place of "__userId".
     */
    public static void open(Activity activity, String url) {
        String userId = AppInitializer.getUserId();
        Intent intent = new Intent(activity, WebViewActivity.class);
        // Replaces every occurrence of the placeholder. When nobody is signed in it is replaced
        // with an empty string, so the link never keeps the literal "__userId".
        intent.putExtra(EXTRA_URL, url.replace(USER_ID_PLACEHOLDER, userId == null ? "" : userId));
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        // JavaScript and DOM storage are turned on so that the form pages can run their scripts
        // and keep data in the page.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // With a WebViewClient set, clicked links load inside this view instead of going to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        // After a restart the saved history and page are restored rather than loading the intent's
        // URL again, so the user stays on the page they were on.
        if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        } else {
            String url = getIntent().getStringExtra(EXTRA_URL);
            // With no URL extra the view stays blank.
            if (url != null) {
                webView.loadUrl(url);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the WebView's history so onCreate can restore it after the activity is recreated.
        webView.saveState(outState);
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Destroys the WebView before the activity goes, so it releases the resources it holds.
        webView.destroy();
        super.onDestroy();
    }
}
