/*
 * Main screen that lists track names from a string-array resource after a fixed ten-second wait
 * behind a progress dialog. onCreate wires a floating button that opens a music link, loads an
 * interstitial ad that is shown once it loads, starts the Loading task, and prepares the
 * RecyclerView and its tap handler. Loading builds seseorang on a background thread and then
 * attaches the adapter on the UI thread. The tap handler reads the same list, so rows map one to
 * one to list entries. A tap opens PisaPlayerMusic with the row position as "id" and the track
 * name as "name".
 */
package com.belvatia.sao;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class BelvaTiaMainActivity extends AppCompatActivity{
    List<DataPisa> seseorang;
    RecyclerView pisa;
    String[] namaewa;
    ProgressDialog loadingDialog;
    AsyncTask<Void, Void, Void> loadingTask;

    InterstitialAd belvaTiaFullScreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pisa_activity_main);

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent musicIntent = new Intent(Intent.ACTION_VIEW);
                musicIntent.setData(Uri.parse(getString(R.string.Music)));
                startActivity(musicIntent);
            }
        });

        belvaTiaFullScreen = new InterstitialAd(this);
        belvaTiaFullScreen.setAdUnitId(getString(R.string.pisa_interstisial));
        AdRequest adRequest = new AdRequest.Builder().build();
        belvaTiaFullScreen.loadAd(adRequest);

        belvaTiaFullScreen.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                // Show the interstitial as soon as it has loaded.
                if (belvaTiaFullScreen.isLoaded()) {
                    belvaTiaFullScreen.show();
                }
            }
        });

        // execute() runs onPreExecute synchronously on this thread, so loadingDialog already
        // exists before onCreate returns; onDestroy depends on that when it dismisses the dialog.
        loadingTask = new Loading().execute();

        pisa = findViewById(R.id.pisaList);

        pisa.setLayoutManager(new LinearLayoutManager(this));
        pisa.setHasFixedSize(true);
        final Context activity = this;

        pisa.addOnItemTouchListener(new PisaListener(getApplicationContext(), pisa, new PisaListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                DataPisa dataPisa = seseorang.get(position);
                Intent belvaTiaHa = new Intent(activity, PisaPlayerMusic.class);
                // The position is sent as text, so the third row sends "2", and PisaPlayerMusic
                // turns that into the asset name "2.txt".
                belvaTiaHa.putExtra("id", String.valueOf(position));
                belvaTiaHa.putExtra("name", dataPisa.getNama());
                startActivity(belvaTiaHa);
            }
            @Override
            public void onLongClick(View view, int position) {

            }
        }));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        // Only the tentangku item is handled here, and it opens MoreApp; every other item falls
        // through to the superclass and uses its return value.
        if (item.getItemId() == R.id.tentangku){
            Intent intent = new Intent(this, MoreApp.class);
            startActivity(intent);
        }else{
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    protected void onDestroy() {
        // A rotated or closed screen stops its loading, so the task never reaches these views again.
        loadingTask.cancel(true);
        loadingDialog.dismiss();
        super.onDestroy();
    }

    private class Loading extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadingDialog = new ProgressDialog(BelvaTiaMainActivity.this);
            loadingDialog.setIndeterminate(false);
            loadingDialog.setMessage("Loading...");
            loadingDialog.show();
        }
        @Override
        protected Void doInBackground(Void... params) {
            try {
                // If the task is cancelled with interruption, the sleep ends early and the
                // exception is only printed, so initializeData still runs; onPostExecute is
                // skipped for a cancelled task.
                Thread.sleep(10000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            initializeData();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // This runs on the UI thread, which is why the adapter is attached here and not in
            // doInBackground.
            initializeAdapter();
            loadingDialog.dismiss();
        }
    }

    /**
     * Builds one DataPisa per array entry, in array order, with "-" as the second field and one
     * shared icon, so index i is both the row position and the asset number; an empty array gives
     * an empty list.
     */
    private void initializeData() {
        seseorang = new ArrayList<>();
        namaewa = getResources().getStringArray(R.array.nama);

        for (int i = 0; i < namaewa.length; i++){
            String age = "-";
            seseorang.add(new DataPisa(namaewa[i], age, R.drawable.icon_music));
        }
    }

    private void initializeAdapter(){
        PisaAdapter adapter = new PisaAdapter(seseorang);
        pisa.setAdapter(adapter);
    }
}
