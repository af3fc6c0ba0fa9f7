/*
 * Hosts the home screen: three fragments in a ViewPager linked to a TabLayout, plus an options
 * menu and a rating prompt on exit. onCreate opens the "my_data" preferences, builds the tabs,
 * increments a launch counter and starts the mobile ads SDK. onBackPressed relies on prefs from
 * onCreate and reads "is_rate" to decide between leaving and showing a rating dialog whose
 * controls are handled by LaterClickListener and RatingChangeListener. The menu opens an info
 * dialog with more-apps and share buttons, or opens FavoriteActivity. isNetworkConnected is a
 * standalone static check of mobile and wifi state.
 */
package studio.zenroro.sweet.thoughts.by.legends;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.MobileAds;
import com.google.android.material.tabs.TabLayout;

import unnamed.AuthorFragment;
import unnamed.CategoryFragment;
import unnamed.LaterClickListener;
import unnamed.RatingChangeListener;
import unnamed.ThoughtsFragment;
import unnamed.ViewPagerAdapter;

public class MainActivity extends AppCompatActivity
{
  /**
   * Self-reference used as the Context for dialogs and ads initialization from inside callbacks;
   * set at the start of onCreate.
   */
  public MainActivity mainActivity;

  public TabLayout tabLayout;
  public ViewPager mainPager;
  public ViewPagerAdapter pagerAdapter;
  /**
   * Static, so the value is shared across instances; it is refreshed from prefs both in onCreate
   * and on each back press.
   */
  public static boolean isRated=false;
  /**
   * Stays null until the rating dialog is first built in onBackPressed.
   */
  public androidx.appcompat.app.AlertDialog dialog=null;

  public SharedPreferences prefs;
  public SharedPreferences.Editor prefsEditor;
  public int countStartApp;


  @Override
  public final void onBackPressed()
  {
    // Ask for a rating on exit until the user has rated the app
    isRated = prefs.getBoolean("is_rate", false);
    // The flag is read fresh from prefs on every press, so whatever is stored under "is_rate" at
    // that moment decides; while it is false, back never exits and the dialog appears instead.
    if (isRated)
      super.onBackPressed();
      else
      {
      androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
      View dialogInfoView = getLayoutInflater().inflate(R.layout.rate_app_dailog, null);
      // Only a custom view is set, so the dialog has no title or buttons of its own; all
      // interaction comes from the later text and the rating bar inside the layout.
      builder.P.mView = dialogInfoView;
      TextView laterView = dialogInfoView.findViewById(R.id.tv_later);
      TextView messageView = dialogInfoView.findViewById(R.id.dialog_message);
      RatingBar ratingBar = dialogInfoView.findViewById(R.id.rating_bar);
      messageView.setText("How do you rate Thoughts By Legends? \nThank you so much!");
      laterView.setOnClickListener(new LaterClickListener(this));
      ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));
      // Each back press on an unrated install builds and shows a new dialog, and the field then
      // points to the newest one.
      dialog = builder.create();
      dialog.show();
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    int currentAPIVersion = Build.VERSION.SDK_INT;
    mainActivity = this;
    // Colouring the status and navigation bars needs API 21; the light status bar flag, which
    // gives dark icons that stay visible on white, needs API 23.
    if (currentAPIVersion >= Build.VERSION_CODES.LOLLIPOP)
    {
      Window window = getWindow();
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      window.setStatusBarColor(getResources().getColor(android.R.color.white));
      window.setNavigationBarColor(getResources().getColor(android.R.color.white));
      if (currentAPIVersion >= Build.VERSION_CODES.M)
      {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
      }
    }
    setContentView(R.layout.activity_main);
    Toolbar toolbar = findViewById(R.id.toolbar_main);
    getDelegate().setSupportActionBar(toolbar);
    // Preferences and their editor are kept in fields because onBackPressed and the launch counter
    // both use them.
    prefs = getSharedPreferences("my_data", Context.MODE_PRIVATE);
    prefsEditor = prefs.edit();

    tabLayout = findViewById(R.id.tabLayout);
    mainPager = findViewById(R.id.main_pager);
    pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
    // Fragments and titles are appended as parallel lists, so index i of each must describe the
    // same page; tab order follows this insertion order.
    pagerAdapter.fragments.add(new CategoryFragment());
    pagerAdapter.titles.add("CATEGORY");
    pagerAdapter.fragments.add(new ThoughtsFragment());
    pagerAdapter.titles.add("THOUGHTS");
    pagerAdapter.fragments.add(new AuthorFragment());
    pagerAdapter.titles.add("AUTHOR");
    mainPager.setAdapter(pagerAdapter);
    tabLayout.setupWithViewPager(mainPager);
     
    isRated = prefs.getBoolean("is_rate", false);
    countStartApp = prefs.getInt("count_start_app", 0);
    // Counts this launch: a stored 4 becomes 5, and a missing key gives 0 + 1 = 1 on the first
    // run.
    countStartApp = countStartApp + 1;
    Log.d("debugtag", "count_start_app = " + countStartApp);
    prefsEditor.putInt("count_start_app", countStartApp);
    // apply queues the write in the background, so the activity is not held up by disk access.
    prefsEditor.apply();
    MobileAds.initialize(mainActivity, new MobileAdsInitListener());
  }

  @Override
  public final boolean onCreateOptionsMenu(Menu menu)
  {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.main, menu);
    return true;
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item)
  {
    int id = item.getItemId();

    // The info item shows a dialog with the app description, a positive "More Apps" button and a
    // negative "Share App" button.
    if (id == R.id.action_more_infor)
    {
      androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(mainActivity);
      AlertController.AlertParams params = builder.P;
      params.mIconId = R.drawable.icon;
      params.mTitle = "Thoughts By Legends";
      params.mMessage = getResources().getString(R.string.description);
      DialogInterface.OnClickListener moreAppsListener = new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which)
          {
            Intent buyApp = new Intent(Intent.ACTION_VIEW);
            buyApp.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Apps+Team"));
            startActivity(buyApp);
            dialog.cancel();
          }
      };
      params.mPositiveButtonText = "More Apps";
      params.mPositiveButtonListener = moreAppsListener;
      DialogInterface.OnClickListener shareAppListener = new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which)
          {
            Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            // The share text appends this app's package name to the store URL, so the link follows
            // whatever application id the build uses.
            sharingIntent.putExtra(Intent.EXTRA_TEXT, "Let yourself be motivated by these thoughts from legends & famous people! http://play.google.com/store/apps/details?id=" + getPackageName());
            // createChooser makes the system show the app picker on every share instead of reusing
            // a saved default.
            startActivity(Intent.createChooser(sharingIntent, "Share app via"));
            dialog.cancel();
          }
      };
      params.mNegativeButtonText = "Share App";
      params.mNegativeButtonListener = shareAppListener;
      androidx.appcompat.app.AlertDialog dialogAlert = builder.create();
      dialogAlert.show();

      return true;
    }
    else if (id == R.id.action_favorite)
    {
      // Favorites open as a separate activity; returning true marks the item as handled.
      Intent favoriteIntent = new Intent(MainActivity.this, FavoriteActivity.class);
      startActivity(favoriteIntent);
      return true;
    }

    return super.onOptionsItemSelected(item);
  }
  /**
   * Checks the mobile network first and then wifi, returning true if either reports CONNECTED; a
   * null NetworkInfo for a type counts as not connected, and any exception is printed and yields
   * false.
   */
  public static boolean isNetworkConnected(Context context)
  {
    try
    {
      ConnectivityManager connectivityManager = (ConnectivityManager) context
        .getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo networkInfo = connectivityManager
        .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
      if (networkInfo != null
        && networkInfo.getState() == NetworkInfo.State.CONNECTED)
      {
        return true;
      }
      networkInfo = connectivityManager
        .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
      return (networkInfo != null
        && networkInfo.getState() == NetworkInfo.State.CONNECTED);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      return false;
    }
  }

  @Override
  public final void onResume()
  {
    // Only delegates to the superclass; this activity has no work of its own to do on resume.
    super.onResume();
  }
}
