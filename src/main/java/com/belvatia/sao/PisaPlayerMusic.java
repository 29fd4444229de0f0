/*
 * Shows one track's text read from an asset file chosen by the "id" extra, uses the "name" extra
 * as the title, and loads a banner ad. The play button passes the name on to BelvaTiaWebView to
 * search for it.
 */
package com.belvatia.sao;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;

public class PisaPlayerMusic extends AppCompatActivity {

    AdView pisaBannerView;
    Button pisaPlay;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pisa_player_music);
        pisaBannerView = findViewById(R.id.pisaBanner123);
        AdRequest adRequest = new AdRequest.Builder().build();
        pisaBannerView.loadAd(adRequest);
        final String angka = getIntent().getExtras().getString("id");
        final String namaewa = getIntent().getExtras().getString("name");
        setTitle(namaewa);

        try {
            // The asset comes from the row position, so the first row reads "0.txt".
            InputStream is = getAssets().open(angka + ".txt");
            // The buffer is sized from available() and filled with one read, then decoded with the
            // platform's default charset.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            String text = new String(buffer);
            TextView tv = findViewById(R.id.pisaText);
            tv.setText(text);
        }catch (IOException e){
            // A missing or unreadable asset is rethrown unchecked, so the screen fails instead of
            // showing empty text.
            throw new RuntimeException(e);
        }
        pisaPlay = findViewById(R.id.pisaButton);
        final Context activity = this;
        pisaPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent textIntent = new Intent(activity, BelvaTiaWebView.class);
                // The track name is sent under "id", which is what BelvaTiaWebView reads.
                textIntent.putExtra("id", namaewa);
                startActivity(textIntent);
            }
        });
    }
}
