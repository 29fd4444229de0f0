/*
 * Shows a banner ad and a WebView with JavaScript on that opens a SoundCloud search for the track
 * name passed in the "id" extra. For example, the name "Crossing Field" searches for "Sword art
 * Online - Crossing Field".
 */
package com.belvatia.sao;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class BelvaTiaWebView extends AppCompatActivity {

    WebView belvaTia;
    AdView belvaTiaBanner;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pisa_music_web);

        belvaTiaBanner = findViewById(R.id.pisaBanner2);
        AdRequest adRequest = new AdRequest.Builder().build();
        belvaTiaBanner.loadAd(adRequest);

        String nama = getIntent().getExtras().getString("id");

        belvaTia = findViewById(R.id.pisaWeb);
        belvaTia.getSettings().setJavaScriptEnabled(true);
        belvaTia.getSettings().setPluginState(WebSettings.PluginState.ON);
        belvaTia.getSettings().setSupportZoom(false);
        belvaTia.getSettings().setBuiltInZoomControls(false);
        belvaTia.getSettings().setSupportMultipleWindows(true);
        // A plain WebViewClient keeps link taps inside this WebView instead of handing them to
        // another app.
        belvaTia.setWebViewClient(new WebViewClient());
        belvaTia.loadUrl("https://soundcloud.com/search?q=Sword art Online - "+nama);
    }
}
