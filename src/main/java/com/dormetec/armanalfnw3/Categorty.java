/*
 * Shows a fixed list of ten numbered categories in a RecyclerView and opens VideoItemActivity with
 * the tapped category's id, mixing in banner, startup and interstitial ads. The kind and ids of
 * those ads come from entry 72 of the server config that SharedPref returns, so onCreate creates
 * sharedPref before anything reads that config. adfunction then picks the banner network,
 * showStartUpAds initialises StartApp, and the interstitial is set up and preloaded. Taps go
 * through RecyclerItemClickListener, where a counter inside the listener decides when the
 * interstitial appears; closing it starts the next preload.
 */
package com.dormetec.armanalfnw3;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormetec.armanalfnw3.Adapter.CategoryItemAdapter;
import com.dormetec.armanalfnw3.AdsModel.SharedPref;
import com.dormetec.armanalfnw3.Model.Category;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the category list, the config accessor and the ad objects; onPause and onResume forward to
 * startAppAd so that ad follows the activity's lifecycle.
 */
public class Categorty extends AppCompatActivity {
    private RecyclerView rv;
    private List<Category> categoryList;
    Context context;
    private SharedPref sharedPref;
    private InterstitialAd mInterstitialAd;

    //======================================= ads
    AdView mAdView;
    /**
     * Built in a field initialiser, before onCreate runs, with this activity as its context; it is
     * only shown when the config selects startup ads.
     */
    private StartAppAd startAppAd = new StartAppAd(this);
    /**
     * Only assigned in the fbbanner branch of adfunction; it stays null for any other banner
     * setting.
     */
    private com.facebook.ads.AdView adViewfb;
    private AdView adView;

    //========================================
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById below, which looks up views in this layout.
        setContentView(R.layout.activity_categorty);

        //===============ads==============
        sharedPref = new SharedPref(this);
        //===============ads==============

        Toolbar toolbar = findViewById(R.id.toolbar);  //for back mark
        setSupportActionBar(toolbar);
        // Safe to dereference only because setSupportActionBar has just installed the toolbar as
        // the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        setTitle("ক্যাটেগোরী তালিকা");

        //----------------ads--------------------
        adfunction();
        showStartUpAds();
        //----------------ads----------------------

       //----------------admob videolist ads-----------------------
        mInterstitialAd = new InterstitialAd(this);
        // The ad unit id has to be set before the first loadAd call in requestNewInterstitial, so
        // this runs before the preload at the end of this block.
        mInterstitialAd.setAdUnitId(sharedPref.getInfoData().getVideoApplicationServer().get(72).getAdmobInterAdsId());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
            @Override
            public void onAdClosed() {
                // Preload the next interstitial once the current one is dismissed
                requestNewInterstitial();
            }
        });

        // Preloads once on entry so that the first tap that reaches the threshold can find
        // isLoaded true.
        requestNewInterstitial();
        //----------------admob videolist ads-----------------------



        rv = findViewById(R.id.rv);
        rv.setHasFixedSize(true);

        //===========================================
        LinearLayoutManager llm = new LinearLayoutManager(context);
        rv.setLayoutManager(llm);

        // The list must exist before the adapter is built, because the adapter receives this list
        // and the click handler indexes it by position.
        initializeData();
        initializeAdapter();

        //Code for interstitialAd list item
        rv.addOnItemTouchListener(
                new RecyclerItemClickListener(context, rv, new RecyclerItemClickListener.OnItemClickListener() {
                    // Kept in the anonymous listener, so it starts at 0 each time the activity is
                    // created and counts taps that passed without an interstitial.
                    public int counter = 0;
                    @Override public void onItemClick(View view, int position) {


                        //------------rootcod-------------
                        if (sharedPref.getInfoData().getVideoApplicationServer().get(72).getCategoryBlockControl().equals("no")) {

                            // The same "admob" value that selects click interstitials here is
                            // checked against "startup" in showStartUpAds, so a screen gets at
                            // most one of the two.
                            if (sharedPref.getInfoData().getVideoApplicationServer().get(72).getFacebookAdsStutus().equals("admob")) {
                                // The threshold is parsed from the config string on every tap.
                                // With "2": tap one moves counter 0 to 1, tap two moves it 1 to 2,
                                // and tap three matches, shows the ad and resets to 0.
                                if (counter == Integer.parseInt(sharedPref.getInfoData().getVideoApplicationServer().get(72).getAdmobAdsStatus())) {

                                    // If no ad is ready, counter is left at the threshold, so the
                                    // next tap meets it again and retries.
                                    if (mInterstitialAd.isLoaded()) {
                                        Intent i = new Intent(Categorty.this, VideoItemActivity.class);
                                        i.putExtra("id",categoryList.get(position).getId());
                                        startActivity(i);
                                        // Every branch navigates; here the video screen is started
                                        // first and the interstitial is shown right after it.
                                        mInterstitialAd.show();
                                        counter=0;
                                    }else {
                                        Intent i = new Intent(Categorty.this, VideoItemActivity.class);
                                        i.putExtra("id",categoryList.get(position).getId());
                                        startActivity(i);
                                    }
                                }else {
                                    counter++;
                                    Intent i = new Intent(Categorty.this, VideoItemActivity.class);
                                    i.putExtra("id",categoryList.get(position).getId());
                                    startActivity(i);
                                }

                            }else {
                                Intent i = new Intent(Categorty.this, VideoItemActivity.class);
                                i.putExtra("id", categoryList.get(position).getId());
                                startActivity(i);
                            }
                        }
                        //------------rootcod-------------

                        else {
                            // With blocking on, taps only write this log line and no screen opens.
                            Log.d("Block Tag","This function is block" );
                        }

                    }

                    @Override public void onLongItemClick(View view, int position) {

                    }
                })
        );



    }

    //===========================

    private void initializeData(){
        //================
        categoryList = new ArrayList<>();
        // Ids run from 1 to 10 and travel as the "id" extra to VideoItemActivity.
        categoryList.add(new Category("পর্ব-১", 1));
        categoryList.add(new Category("পর্ব-২", 2));
        categoryList.add(new Category("পর্ব-৩", 3));
        categoryList.add(new Category("পর্ব-৪", 4));
        categoryList.add(new Category("পর্ব-৫", 5));
        categoryList.add(new Category("পর্ব-৬", 6));
        categoryList.add(new Category("পর্ব-৭", 7));
        categoryList.add(new Category("পর্ব-৮", 8));
        categoryList.add(new Category("পর্ব-৯", 9));
        categoryList.add(new Category("পর্ব-১০", 10));

    }

    private void initializeAdapter(){
        CategoryItemAdapter adapter = new CategoryItemAdapter(categoryList);
        rv.setAdapter(adapter);
    }

    //Load request for interstitialAd with device id
    private void requestNewInterstitial() {
        // The same test device registration is used on every load, including the reloads made
        // after each close.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("005F7477F84678D087ACA92DBE468B50")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }


    //================for back mark
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The toolbar's home arrow behaves exactly like the back button.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }



    private void adfunction() {

        // Only "admob" and "fbbanner" fill the adView container; any other value leaves it as the
        // layout defines it.
        if (sharedPref.getInfoData().getVideoApplicationServer().get(72).getBannerAdsControl().equals("admob")) {

//**********************
            FrameLayout frameLayout =  findViewById(R.id.adView);
            // Clearing first keeps banners from stacking if this runs again on the same layout.
            frameLayout.removeAllViews();
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.SMART_BANNER);
            adView.setAdUnitId(sharedPref.getInfoData().getVideoApplicationServer().get(72).getAdmobBannerAdsId());
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            frameLayout.addView(adView);

            //***********************
        }else if (sharedPref.getInfoData().getVideoApplicationServer().get(72).getBannerAdsControl().equals("fbbanner")){

//**********************
            FrameLayout frameLayout = findViewById(R.id.adView);
            frameLayout.removeAllViews();
            // The Facebook banner is added to the container before loadAd is called, the reverse
            // of the AdMob branch above.
            adViewfb = new com.facebook.ads.AdView(this, sharedPref.getInfoData().getVideoApplicationServer().get(72).getFbBannerAdsId(), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
            frameLayout.addView(adViewfb);
            adViewfb.loadAd();
//***********************
        }

    }


    private void showStartUpAds() {
        // The SDK is initialised on every entry, before the showAd call below can use it.
        StartAppSDK.init(this, getResources().getString(R.string.startappid), true);
        StartAppAd.disableSplash();

        // Reads the same config field as the click handler: "startup" shows the StartApp ad once
        // on entry, while "admob" turns on the click interstitials instead.
        if (sharedPref.getInfoData().getVideoApplicationServer().get(72).getFacebookAdsStutus().equals("startup")) {
            startAppAd.showAd();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Forwards the pause to the StartApp ad after the framework handles it; onResume below
        // mirrors this.
        startAppAd.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        startAppAd.onResume();
    }



}
