/*
 * Lists the user's saved favorites in a vertical list and lets a tap open that item in
 * ThirdActivity. onCreate builds the toolbar, the list layout, the tap handling and an adaptive
 * banner ad. onResume runs after onCreate, so recyclerView already exists when it reloads
 * favorites from FavoritesStore and installs a fresh adapter. The favorites field is shared by
 * onResume and the tap handler, which reads its size at the moment of the tap.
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

import unnamed.ContentAdapter;
import unnamed.ContentItem;
import unnamed.FavoritesStore;
import unnamed.OnItemClickListener;
import unnamed.RecyclerItemClickListener;

public class FavoriteActivity extends AppCompatActivity
{
  public   RecyclerView recyclerView;
  public FavoritesStore favoritesStore;
  public ArrayList<ContentItem> favorites;
  /**
   * Holds this activity so the anonymous listeners can pass it as a Context; it is assigned at the
   * start of onCreate, before any listener is built.
   */
  public FavoriteActivity favoriteActivity;
  public FrameLayout adContainer;
  public AdView adView;

  @Override
  public final void onResume()
  {
    super.onResume();
    // The store is opened, read once and closed on every resume, so the list shown always comes
    // from the latest stored favorites, including changes made in other screens.
    favoritesStore = new FavoritesStore(this);
    favorites = favoritesStore.getFavorites();
    favoritesStore.close();
    // A new adapter replaces the previous one each resume, which refreshes the list without any
    // notify calls on the old adapter.
    ContentAdapter adapter = new ContentAdapter(this, favorites);
    recyclerView.setAdapter(adapter);
    
  }
  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Must be set before the listeners below are created, since the item click listener receives
    // favoriteActivity as its context and would otherwise get null.
    favoriteActivity = this;
    setContentView(R.layout.activity_second);

    Toolbar toolbar = findViewById(R.id.toolbar_second);
    getDelegate().setSupportActionBar(toolbar);
    TextView titleText = toolbar.findViewById(R.id.title_second);
    // The visible title comes from this TextView inside the toolbar, because the action bar's own
    // title is switched off further down.
    titleText.setText("Favorites");


    recyclerView = findViewById(R.id.second_recycler);
    LinearLayoutManager layoutManager = new LinearLayoutManager(LinearLayout.VERTICAL);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setHasFixedSize(true);
    DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this);
    dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_heigh));
    recyclerView.addItemDecoration(dividerItemDecoration);

    
    // The up arrow is shown, but the navigation click handler below simply finishes this activity
    // rather than navigating to a parent.
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowTitleEnabled(false);


    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view)
        {
          finish();
        }
    });
    recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(favoriteActivity, new OnItemClickListener() {
        @Override
        public void onItemClick(int position)
        {
          Intent dataIntent = new Intent(favoriteActivity, ThirdActivity.class);
          Bundle bundle = new Bundle();
          // A category id of -1 together with the title "Favorites" is what marks this launch as
          // the favorites list; all values travel inside one bundle stored under "data_second".
          bundle.putInt("category_id", -1);
          bundle.putString("category_title", "Favorites");
          bundle.putInt("content_position", position);
          // The count comes from the list loaded by the most recent onResume, which is the same
          // list the current adapter displays, so position stays within 0 to count - 1.
          bundle.putInt("content_count", favorites.size());
          dataIntent.putExtra("data_second", bundle);
          favoriteActivity.startActivity(dataIntent);
        }
      }));

    // The banner container stays hidden until an ad has loaded
    adContainer = findViewById(R.id.ad_view_container);
    adContainer.setVisibility(View.GONE);
    adView = new AdView(this);
    adView.setAdUnitId(getString(R.string.ads_banner));
    Display display = getWindowManager().getDefaultDisplay();
    DisplayMetrics outMetrics = new DisplayMetrics();
    display.getMetrics(outMetrics);
    float widthPixels = outMetrics.widthPixels;
    float density = outMetrics.density;
    // Converts the screen width from pixels to dp, e.g. 1080 px at density 2.625 gives 411.43,
    // cast down to 411.
    int adWidth = (int) (widthPixels/ density);
    // Picks a banner height that suits this width in the current orientation.
    AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    adView.setAdSize(adSize);
    adContainer.addView(adView);
    adView.setAdListener(new AdListener() {
        @Override
        public void onAdLoaded()
        {
          // The container is only revealed here; if loading fails it stays GONE, so no empty band
          // takes up space.
          adContainer.setVisibility(View.VISIBLE);
        }
    });
    AdRequest.Builder builder = new AdRequest.Builder();
    AdRequest adRequest = new AdRequest(builder);
    adView.loadAd(adRequest);
  }

  @Override
  public final boolean onCreateOptionsMenu(Menu menu)
  {
    getMenuInflater().inflate(R.menu.more_app, menu);
    return true;
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item)
  {
    int id = item.getItemId();
    // Only this menu item is handled here; every other item goes to the superclass.
    if (id == R.id.caption_app)
    {
      androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(favoriteActivity);
      // The dialog is configured by writing the builder's parameter fields directly: icon, title,
      // message and a single positive button.
      AlertController.AlertParams params = builder.P;
      params.mIconId = R.drawable.icon3;
      params.mTitle = "Life Hacks";
      params.mMessage = "The best incredibly useful Life Hacks & Tips that make your life more convenient!";
      DialogInterface.OnClickListener getAppListener = new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which)
          {
            // The positive button opens a store listing through ACTION_VIEW and then cancels the
            // dialog.
            Intent buyApp = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.example.lifehacks"));
            startActivity(buyApp);
            dialog.cancel();
          }
      };
      params.mPositiveButtonText = "Get App";
      params.mPositiveButtonListener = getAppListener;
      androidx.appcompat.app.AlertDialog dialogAlert = builder.create();
      dialogAlert.show();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
