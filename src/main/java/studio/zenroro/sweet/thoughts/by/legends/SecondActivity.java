/*
 * Lists the entries of one category and opens the chosen entry in ThirdActivity. onCreate reads
 * the category from the "data_main" bundle, loads all its entries from ContentDatabase in one
 * call, closes the database and hands the list to ContentAdapter. An item tap forwards the
 * category and the tapped position. An adaptive banner ad sits in a container that stays hidden
 * until the ad loads, and the options menu offers a dialog promoting another app.
 */
package studio.zenroro.sweet.thoughts.by.legends;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Objects;

import unnamed.ContentAdapter;
import unnamed.ContentDatabase;
import unnamed.ContentItem;
import unnamed.OnItemClickListener;
import unnamed.RecyclerItemClickListener;

public class SecondActivity extends AppCompatActivity{

    /**
     * Holds this activity so the options-menu dialog builder can use it as its context.
     */
    public SecondActivity self;

    public ContentDatabase contentDatabase;

    public ArrayList<ContentItem> contents;
    public int categoryId;
    public String categoryTitle;
    public RecyclerView contentList;

    public AdView bannerAd;
    public FrameLayout adContainer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        self = this;
        setContentView(R.layout.activity_second);
        Bundle bundle = getIntent().getBundleExtra("data_main");
        // The launching intent must carry a "data_main" bundle; without category_id, category 1 is
        // used.
        categoryId = bundle.getInt("category_id", 1);
        categoryTitle = bundle.getString("category_title");

        Toolbar toolbar = findViewById(R.id.toolbar_second);
        getDelegate().setSupportActionBar(toolbar);

        TextView titleText = toolbar.findViewById(R.id.title_second);
        titleText.setText(categoryTitle);

        contentList = findViewById(R.id.second_recycler);

        LinearLayoutManager layoutManager = new LinearLayoutManager(LinearLayout.VERTICAL);
        contentList.setLayoutManager(layoutManager);
        contentList.setHasFixedSize(true);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(this);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_heigh));
        contentList.addItemDecoration(itemDecoration);

        contentDatabase = new ContentDatabase(this);
        contents = contentDatabase.getContents(categoryId);
        // The database is closed right after the query, so the adapter works only from the list
        // already loaded in memory.
        contentDatabase.closeDatabase();

        ContentAdapter mAdapter = new ContentAdapter(this, contents);
        contentList.setAdapter(mAdapter);

        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Each tap passes the category id and title with the tapped position and the total count:
        // a tap on the third of ten rows sends content_position 2 and content_count 10.
        contentList.addOnItemTouchListener(new RecyclerItemClickListener(this, new OnItemClickListener() {
            @Override
            public final void onItemClick(int position) {

                Intent intent = new Intent(SecondActivity.this, ThirdActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("category_id", categoryId);
                bundle.putString("category_title", categoryTitle);
                bundle.putInt("content_position", position);
                bundle.putInt("content_count", contents.size());

                intent.putExtra("data_second", bundle);
                startActivity(intent);
            }
        }));

        adContainer = findViewById(R.id.ad_view_container);
        // Hidden until onAdLoaded, so an unfilled ad leaves no empty space.
        adContainer.setVisibility(View.GONE);
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.ads_banner));
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density  = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;
        // Adaptive banners take the width in dp: 1080 pixels at density 2.625 gives 411 after the
        // cast drops the fraction.
        int adWidth = (int) (adWidthPixels/density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

        bannerAd.setAdSize(adSize);
        adContainer.addView(bannerAd);
        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adContainer.setVisibility(View.VISIBLE);
            }
        });
        bannerAd.loadAd(new AdRequest(new AdRequest.Builder()));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.caption_app) {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(self);
            // The dialog is configured by writing the builder's AlertParams fields directly
            // instead of calling its setters.
            AlertController.AlertParams params = builder.P;
            params.mIconId = R.drawable.icon3;
            params.mTitle = "Life Hacks";
            params.mMessage = "The best incredibly useful Life Hacks & Tips that make your life more convenient!";
            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                     @Override
                     public final void onClick(DialogInterface dialog, int which) {
                       // The positive button opens the other app's store listing through an
                       // ACTION_VIEW intent and then cancels the dialog.
                       Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=studio.zenroro.sweet.lifehacks"));
                       startActivity(intent);
                       dialog.cancel();
                     }
                   };
            params.mPositiveButtonText = "Get App";
            params.mPositiveButtonListener = listener;
            builder.create().show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // The more_app menu supplies the caption_app item handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.more_app, menu);
        return true;
    }
}
