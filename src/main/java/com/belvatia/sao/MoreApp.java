/*
 * Screen opened from the main options menu that shows an up arrow in the action bar and loads a
 * Play Store developer page in a WebView with JavaScript on.
 */
package com.belvatia.sao;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class MoreApp extends AppCompatActivity {
    WebView moreApp;
    @SuppressLint("RestrictedApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_app);
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        moreApp = findViewById(R.id.about);
        moreApp.getSettings().setJavaScriptEnabled(true);
        moreApp.getSettings().setPluginState(WebSettings.PluginState.ON);
        moreApp.getSettings().setSupportZoom(false);
        moreApp.getSettings().setBuiltInZoomControls(false);
        moreApp.getSettings().setSupportMultipleWindows(true);
        // No WebViewClient is set, so links tapped on the loaded page are passed to the system and
        // may open outside this WebView.
        moreApp.loadUrl("https://play.google.com/store/apps/developer?id=SampleStudio&hl=in");
    }
}
