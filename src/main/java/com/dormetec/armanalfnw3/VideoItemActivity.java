/*
 * Shows a two-column grid of videos picked from a hard-coded catalogue by the integer "id" extra
 * on the launching intent, and opens a tapped video's url in YoutubePlay. onCreate reads the id,
 * fills newlist in initializeData, hands that list to VideoItemAdapter, then attaches a click
 * listener that indexes the same list by position. Settings read through SharedPref from entry 72
 * of the video application server list decide whether taps open anything, whether a Facebook
 * interstitial follows every few taps, and whether a StartApp ad shows at start. Pause, resume and
 * destroy are passed on to the ad objects the activity holds.
 */
package com.dormetec.armanalfnw3;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormetec.armanalfnw3.Adapter.VideoItemAdapter;
import com.dormetec.armanalfnw3.AdsModel.SharedPref;
import com.dormetec.armanalfnw3.Model.VideoItemModel;
import com.dormetec.armanalfnw3.yt.YoutubePlay;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.ArrayList;
import java.util.List;

public class VideoItemActivity extends AppCompatActivity {

    /**
     * Application context, used only to build the touch listener.
     */
    Context context;
    /**
     * Category id from the intent; only catalogue entries whose getId equals it are listed.
     */
    private int vid;
    /**
     * Filtered items in catalogue order; the adapter and the click handler share this list, so a
     * grid position indexes it directly.
     */
    List<VideoItemModel> newlist;
    private List<VideoItemModel> videoItemModelList;
    private RecyclerView rv;
    private SharedPref sharedPref;
    private com.facebook.ads.AdView adViewfb;
    /**
     * The single interstitial currently held; adfunction replaces it and onDestroy releases it.
     */
    private InterstitialAd faceinterstitialAd;
    private AdView adView;

    /**
     * Built when the field is initialised, with the activity as its context; showStartUpAds and
     * the pause and resume callbacks all use this one instance.
     */
    private StartAppAd startAppAd = new StartAppAd(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_item);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Enable the Up button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        setTitle("ভিডিও তালিকা");


        context = getApplicationContext();
        sharedPref = new SharedPref(this);

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // getExtras returns null for an intent with no extras, which fails here; a bundle without
        // "id" gives getInt's default 0, which matches no catalogue entry and leaves the grid
        // empty.
        vid = bundle.getInt("id");

        newlist = new ArrayList<>();
        rv = findViewById(R.id.rv);
        // The span count of 2 must equal the decoration's spanCount, or its position % spanCount
        // column would not match the real column.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        rv.setLayoutManager(layoutManager);
        // Ten dp become pixels once here, so the spacing scales with screen density.
        rv.addItemDecoration(new GridSpacingItemDecoration(2, dpToPx(10), true));
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setHasFixedSize(true);
        // newlist is filled before the adapter is made, so the adapter's first layout already sees
        // every item.
        initializeData();
        initializeAdapter();

        rv.addOnItemTouchListener(new RecyclerItemClickListener(context, rv, new RecyclerItemClickListener.OnItemClickListener() {
            // Taps since the last interstitial; it lives in this listener and starts again at 0
            // when the activity is recreated.
            public int counter = 0;

            @Override
            public void onItemClick(View view, int position) {

                // Taps act only when the block control is exactly "no"; any other value just logs.
                // Each tap reads entry 72 again, so that entry must exist.
                if(sharedPref.getInfoData().getVideoApplicationServer().get(72).getVideoBlockControl().equals("no")){
                    if (sharedPref.getInfoData().getVideoApplicationServer().get(72).getFacebookAdsStutus().equals("fb")){
                        // The threshold is parsed from getAdmobAdsStatus on every tap and must be
                        // an integer string. With "2": taps one and two raise counter to 1 and 2,
                        // tap three finds 2 == 2, shows the ad and resets, so every third tap gets
                        // an ad; "0" gives one on every tap.
                        if (counter == Integer.parseInt(sharedPref.getInfoData().getVideoApplicationServer().get(72).getAdmobAdsStatus())){
                            // adfunction only begins loading, so the player starts at once and the
                            // interstitial appears whenever loading finishes.
                            adfunction();

                            Intent intent = new Intent(VideoItemActivity.this, YoutubePlay.class);
                            intent.putExtra("url",newlist.get(position).getVideoUrl());
                            startActivity(intent);

                            counter = 0;
                        }else {
                            counter++;

                            Intent intent = new Intent(VideoItemActivity.this, YoutubePlay.class);
                            intent.putExtra("url",newlist.get(position).getVideoUrl());
                            startActivity(intent);
                        }

                    }else{
                        // Any other ad status opens the video with no counting.
                        Intent intent = new Intent(VideoItemActivity.this, YoutubePlay.class);
                        intent.putExtra("url",newlist.get(position).getVideoUrl());
                        startActivity(intent);
                    }
                }else
                    Log.d("Block Tag","This Video is block");


            }


            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));

        showStartUpAds();

    }



    /**
     * Builds the full catalogue, then copies the entries whose id equals vid into newlist, keeping
     * catalogue order. Ids are spread across the list, so a category gathers rows from several
     * places: vid 5 yields the three rows near the top and the three added later, six in all. A
     * video may sit under several ids and then shows in each of those categories.
     */
    private void initializeData() {

        videoItemModelList = new ArrayList<>();

        videoItemModelList.add(new VideoItemModel(5, "আরমান আলিফ আর টিভি", "6ZmYR-0QabE"));
        videoItemModelList.add(new VideoItemModel(5, "ক্যাফে লাইভ", "pYbhwBEs7Rs"));
        videoItemModelList.add(new VideoItemModel(5, "আরমান আলিফ একাত্তর", "yaxHQLVSG30"));

        videoItemModelList.add(new VideoItemModel(6, "নেশা", "1RW5tpIUu14"));
        videoItemModelList.add(new VideoItemModel(6, "নেশা হিন্দি ভার্শন", "pS_nJJzbsio"));
        videoItemModelList.add(new VideoItemModel(6, "অপরাধী হিন্দি ভার্শন", "xdO07B-poMM"));

        videoItemModelList.add(new VideoItemModel(7, "অপরাধী রিপ্লে", "ueA43HbUiEc"));
        videoItemModelList.add(new VideoItemModel(7, "বেইমান রিপ্লে", "aoEUPS1AfVA"));
        videoItemModelList.add(new VideoItemModel(7, "অপরাধী মেয়ে কন্ঠ", "iIzTtiTLxck"));
        videoItemModelList.add(new VideoItemModel(7, "নেশা ২", "pt_P4CzqhIw"));
        videoItemModelList.add(new VideoItemModel(7, "অপরাধী", "p_M1QBU5KLU"));
        videoItemModelList.add(new VideoItemModel(7, "বেইমান", "DB3YrZIObyQ"));

        videoItemModelList.add(new VideoItemModel(3, "আমার আমার লাগে", "2kReWjw-3Ek"));
        videoItemModelList.add(new VideoItemModel(3, "অপরাধী", "qbN7DtPAKQo"));
        videoItemModelList.add(new VideoItemModel(3, "নেশা", "u9J1gNcCmqY"));
        videoItemModelList.add(new VideoItemModel(3, "বেইমান", "DB3YrZIObyQ"));
        videoItemModelList.add(new VideoItemModel(3, "কার বুকেতে হাসো", "-LBESmcVaMg"));
        videoItemModelList.add(new VideoItemModel(3, "ফানুস", "vKHf0QhNnXs"));

        videoItemModelList.add(new VideoItemModel(1, "নেশা-আরমান আলিফ", "u9J1gNcCmqY"));
        videoItemModelList.add(new VideoItemModel(1, "কথা-আরমান আলিফ", "6VlXfJuOKpE"));
        videoItemModelList.add(new VideoItemModel(1, "কার বুকেতে হাসো ", "MiuEx4nPpy8"));
        videoItemModelList.add(new VideoItemModel(1, "বেঈমান", "DB3YrZIObyQ"));
        videoItemModelList.add(new VideoItemModel(1, "শূন্যতা", "uRriHswCToY"));
        videoItemModelList.add(new VideoItemModel(1, "অন্ধকার", "n3zRCA8HSqg"));

        videoItemModelList.add(new VideoItemModel(5, "আরমান আলিফ বাংলাভিশন", "S0N4wodMVlQ"));
        videoItemModelList.add(new VideoItemModel(5, "ইমরান এন্ড আরমান আলিফ ", "Kxvfltf4v8g"));
        videoItemModelList.add(new VideoItemModel(5, "মাহতিম শাকিব এন্ড আরমান আলিফ", "ZFgM_1NO2yE"));

        videoItemModelList.add(new VideoItemModel(6, "আরমান আলিফ নিউজ২৪", "pVlfSlz6CKw"));
        videoItemModelList.add(new VideoItemModel(6, "ইয়াং নিট লাইভ বক্স", "zjHdwo2TJZA"));
        videoItemModelList.add(new VideoItemModel(6, "অপরাধী", "2B6dWLPvIWY"));

        videoItemModelList.add(new VideoItemModel(1, "অপরাধী", "qbN7DtPAKQo"));
        videoItemModelList.add(new VideoItemModel(1, "কাচের জানালা", "bg7UnwS_VH8"));
        videoItemModelList.add(new VideoItemModel(1, "সর্বনাশ", "ttTGC5yiwbc"));
        videoItemModelList.add(new VideoItemModel(1, "নিকোটিন", "kJp1u7KimjQ"));
        videoItemModelList.add(new VideoItemModel(1, "পাখি", "O8_DN-Ajfto"));
        videoItemModelList.add(new VideoItemModel(1, "গৃহবন্দী", "PAk7duTs-e4"));

        videoItemModelList.add(new VideoItemModel(2, "লাল শাড়ি", "BcRPVoNJ4xY"));
        videoItemModelList.add(new VideoItemModel(2, "আয়না", "gI8CXlJBAg8"));
        videoItemModelList.add(new VideoItemModel(2, "অপরাধী কন্যা", "7enKMZekXws"));
        videoItemModelList.add(new VideoItemModel(2, "কষ্ট", "1siBSoJwV_c"));
        videoItemModelList.add(new VideoItemModel(2, "দূরের তারা", "nMn51ZOrlMc"));
        videoItemModelList.add(new VideoItemModel(2, "সাদা ধোয়া", "H7v-DLkqqZE"));

        videoItemModelList.add(new VideoItemModel(4, "ধোকা", "ZvWN2_52vq8"));
        videoItemModelList.add(new VideoItemModel(4, "কবর", "LDUwpVbyVtE"));
        videoItemModelList.add(new VideoItemModel(4, "মায়ার বসবাস", "kQrAb7-srTo"));
        videoItemModelList.add(new VideoItemModel(4, "নেশা কভার", "1RW5tpIUu14"));
        videoItemModelList.add(new VideoItemModel(4, "শুয়া উড়িলো", "tuAxOjOsbbs"));
        videoItemModelList.add(new VideoItemModel(4, "অপরাধী কভার", "ueA43HbUiEc"));

        videoItemModelList.add(new VideoItemModel(8, "নেশা", "aUm3YtO2G_c"));

        videoItemModelList.add(new VideoItemModel(10, "Tui Valo Na Meye", "Vd0aK2TGjXI"));
        videoItemModelList.add(new VideoItemModel(10, "মনে হবে এক দিন মেয়ে", "UdokEA9LAQI"));
        videoItemModelList.add(new VideoItemModel(10, "kono ek raat", "sfK2tSE6zWo"));
        videoItemModelList.add(new VideoItemModel(10, "Bondhu o bondhu", "MOHJqv2TSPk"));
        videoItemModelList.add(new VideoItemModel(10, "আমার প্রার্থনা", "_aKdQyHe38Q"));

        videoItemModelList.add(new VideoItemModel(9, "Oporadhi cover", "dFpElMCmzNM"));
        videoItemModelList.add(new VideoItemModel(8, "Oporadhi PAKISTAN REACTION", "kUF_xWHPgEw"));
        videoItemModelList.add(new VideoItemModel(8, "Oporadhi Public REACTION", "hXE3cUqjyAQ"));
        videoItemModelList.add(new VideoItemModel(8, "Reaction on Oporadh USA", "uXWsks7ICoA"));
        videoItemModelList.add(new VideoItemModel(8, "Beiman Pakistani reaction", "lhaIGIRTxVo"));
        videoItemModelList.add(new VideoItemModel(8, "PAKISTAN Reaction NESHA", "KiGR9kQe9Gk"));
        videoItemModelList.add(new VideoItemModel(9, "Reaction Video Oporadhi", "oEPhzC5-bfQ"));
        videoItemModelList.add(new VideoItemModel(9, "Indian reaction oporadhi", "zqoEsYiNRho"));
        videoItemModelList.add(new VideoItemModel(9, "Aramn Alif Top Song", "0gw7oyAB-2s"));
        videoItemModelList.add(new VideoItemModel(9, "আরমান আলিফ লাইভ শো কলকাতা", "rGEi5r67a24"));
        videoItemModelList.add(new VideoItemModel(9, "Pagol ami noi", "wWbWUw1BxAc"));


        videoItemModelList.add(new VideoItemModel(10, "Armaan Alif VS Tasrif khan", "Cq-NslpVRKk"));

        // This only appends and never clears newlist, so it expects an empty list from onCreate.
        for (VideoItemModel model : videoItemModelList) {
            if (model.getId() == vid) {
                newlist.add(model);
            }
        }

    }

    private void initializeAdapter() {
        VideoItemAdapter adapter = new VideoItemAdapter(this, newlist, sharedPref);
        rv.setAdapter(adapter);
    }

    /**
     * Gives grid cells even gaps by splitting each column's share of the spacing between its left
     * and right offsets.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            if (includeEdge) {
                // With spacing 10 and two columns, column 0 gets left 10 and right 5, and column 1
                // gets left 5 and right 10, so both outer edges are 10 and the middle gap is 5 + 5
                // = 10. Integer division can drop a remainder when spacing does not divide evenly.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // Only the first row gets a top offset, and every row gets a bottom one, so rows
                // are spacing apart with a full margin above and below.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges, spacing 10 gives column 0 left 0 and right 5, and column 1 left 5
                // and right 0: the inner gap stays 10 and the outer edges get nothing.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                // Rows after the first take their gap as a top offset, leaving no margin above the
                // first row or below the last.
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's Up arrow behaves like Back and returns to the previous screen.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }



    @Override
    protected void onPause() {
        super.onPause();
        startAppAd.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        startAppAd.onResume();
    }

    @Override
    protected void onDestroy() {
        // The interstitial may never have been created, since only adfunction sets it.
        if (faceinterstitialAd != null) {
            faceinterstitialAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Each call destroys faceinterstitialAd and replaces it with a new instance. The ad is shown
     * as soon as it finishes loading, and load errors are ignored.
     */
    private void adfunction() {

        // The click path has already checked this same status, so from there this test always
        // passes.
        if (sharedPref.getInfoData().getVideoApplicationServer().get(72).getFacebookAdsStutus().equals("fb")) {
            if (faceinterstitialAd != null) {
                faceinterstitialAd.destroy();
            }
            // The ad unit id comes from the same server entry 72 as the other ad settings.
            faceinterstitialAd = new InterstitialAd(this, sharedPref.getInfoData().getVideoApplicationServer().get(72).getFbInterAdsId());
            faceinterstitialAd.loadAd();
            faceinterstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    faceinterstitialAd.show();

                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                }
            });
        }

    }

    /**
     * Rounds the density-scaled size: 10 dp at a density of 2.0 gives 20 px.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    private void showStartUpAds() {
        // Initialises the StartApp SDK with the app id from string resources; this runs on every
        // onCreate of this activity.
        StartAppSDK.init(this, getResources().getString(R.string.startappid), true);
        StartAppAd.disableSplash();

        // "startup" and "fb" are values of the same status field, so a start-up ad and tap
        // interstitials never both happen for one setting.
        if (sharedPref.getInfoData().getVideoApplicationServer().get(72).getFacebookAdsStutus().equals("startup"))
            startAppAd.showAd();
    }

}
