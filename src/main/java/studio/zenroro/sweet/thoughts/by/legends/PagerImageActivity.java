/*
 * Full-screen pager of quote images that lets the user save, share or set the shown image as
 * wallpaper. onCreate wires the toolbar, the pager and the three buttons, then starts loading an
 * interstitial ad. Each action first checks the network, opens a progress dialog and runs an
 * AsyncTask whose onPostExecute writes the bitmap and cancels that dialog. The page index maps to
 * a remote image numbered from one, fetched by the shared static downloadBitmap. Before Android 11
 * the storage write needs WRITE_EXTERNAL_STORAGE, so a missing grant goes through
 * onRequestPermissionsResult, which resumes save or the HD share once granted.
 */
package studio.zenroro.sweet.thoughts.by.legends;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.GetDownloadUrlTask;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.StorageTaskScheduler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

import unnamed.ImagePagerAdapter;
import unnamed.InterstitialLoadCallback;

public class PagerImageActivity extends AppCompatActivity{

    /**
     * Static so WallpaperConfirmListener can read the current page through the class; it holds the
     * pager of the most recently created instance of this activity.
     */
    @SuppressLint("StaticFieldLeak")
    public static ViewPager viewPager;
    public ImageView saveButton;
    public ImageView shareButton;
    public ImageView wallpaperButton;
    /**
     * Shared by every action: each one replaces it with a new dialog, and the matching completion
     * handler later cancels whatever dialog the field holds at that moment.
     */
    public ProgressDialog progressDialog;
    public boolean isFirstScroll = true;
    /**
     * Starts null; onCreate passes this activity to InterstitialLoadCallback, and the navigation
     * and back handlers only read the field.
     */
    public InterstitialAd ad;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Status and navigation bar colours need FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS and the API 21
        // setters, so older devices keep the default bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorGray));
            window.setNavigationBarColor(getResources().getColor(R.color.colorGray));
        }

        setContentView(R.layout.activity_page_image);

        Toolbar toolbar = findViewById(R.id.toolbar_page_image);
        getDelegate().setSupportActionBar(toolbar);

        TextView titleText = toolbar.findViewById(R.id.title_page_image);
        titleText.setText("Thoughts");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        viewPager = findViewById(R.id.view_pager);

        FragmentManager fm = getSupportFragmentManager();

        saveButton = findViewById(R.id.save);
        shareButton = findViewById(R.id.share2);
        wallpaperButton = findViewById(R.id.set_wall);

        getSharedPreferences("my_data", MODE_PRIVATE);
        Bundle bundle = getIntent().getBundleExtra("data");
        // The launching intent must carry a "data" bundle, since getBundleExtra returns null
        // without it; a missing img_position reads as 0, the first page.
        final int imgPosition = bundle.getInt("img_position");

        ImagePagerAdapter mAdapter = new ImagePagerAdapter(fm);
        viewPager.setAdapter(mAdapter);
        // Passing false jumps straight to the tapped image instead of animating from page 0.
        viewPager.setCurrentItem(imgPosition, false);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {}

            @Override
            public void onPageSelected(int position) {}

            @Override
            public void onPageScrolled(float positionOffset, int positionOffsetPixels) {
                if(isFirstScroll){
                    isFirstScroll = false;
                }
            }
        });

        // While ad is non-null, navigation calls ad.show(...) instead of finishing. onBackPressed
        // follows the same rule.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(ad != null){
                    ad.show(PagerImageActivity.this);
                }
                else{
                    finish();
                }
            }
        });

        wallpaperButton.setOnClickListener(new SetWallpaperClickListener(this));
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                // Share, save and wallpaper all stop with a toast when MainActivity reports no
                // connection, before any dialog or permission prompt appears.
                if (!MainActivity.isNetworkConnected(getApplicationContext())) {
                    Toast.makeText(PagerImageActivity.this, "Please connect to internet", Toast.LENGTH_SHORT).show();
                    return;
                }

                // From Android 11 the file is written through MediaStore, so no storage permission
                // is checked and the download starts at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    progressDialog = new ProgressDialog(PagerImageActivity.this);
                    progressDialog.setMessage("Waiting...");
                    progressDialog.show();

                    // Pages are zero-based and image names one-based: page 0 fetches image1.jpg,
                    // page 4 fetches image5.jpg.
                    int currentImage = viewPager.getCurrentItem() + 1;
                    new ShareImageTask().execute("https://images.example/thought-by-legend/image" + currentImage + ".jpg");

                } else if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // A grant for request code 1 runs downloadHdAndShare, the HD path, rather than
                    // re-running this ShareImageTask branch.
                    ActivityCompat.requestPermissions(PagerImageActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                } else {
                    progressDialog = new ProgressDialog(PagerImageActivity.this);
                    progressDialog.setMessage("Waiting...");
                    progressDialog.show();

                    int currentImage = viewPager.getCurrentItem() + 1;
                    new ShareImageTask().execute("https://images.example/thought-by-legend/image" + currentImage + ".jpg");
                }
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                if (!MainActivity.isNetworkConnected(getApplicationContext())) {
                    Toast.makeText(PagerImageActivity.this, "Please connect to internet", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Mirrors the share button, but runs SaveImageTask, whose result ends up in the
                // Pictures folder.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    progressDialog = new ProgressDialog(PagerImageActivity.this);
                    progressDialog.setMessage("Saving...");
                    progressDialog.show();

                    int currentImage = viewPager.getCurrentItem() + 1;
                    new SaveImageTask().execute("https://images.example/thought-by-legend/image" + currentImage + ".jpg");

                } else if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // Request code 2 is answered in onRequestPermissionsResult, which taps save
                    // again after a grant.
                    ActivityCompat.requestPermissions(PagerImageActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                } else {
                    progressDialog = new ProgressDialog(PagerImageActivity.this);
                    progressDialog.setMessage("Saving...");
                    progressDialog.show();

                    int currentImage = viewPager.getCurrentItem() + 1;
                    new SaveImageTask().execute("https://images.example/thought-by-legend/image" + currentImage + ".jpg");
                }
            }
        });

        // The loaded interstitial, if any, is delivered to InterstitialLoadCallback together with
        // this activity.
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(builder);
        InterstitialAd.load(this,getResources().getString(R.string.ads_interstitial),adRequest, new InterstitialLoadCallback(this));
    }

    /**
     * Shares the full-resolution version of the current image from Firebase Storage: it checks
     * connectivity itself, resolves a download URL off the main thread, then lets Glide fetch it
     * as a file for HdImageShareTarget. Reached from the share menu item and from a granted
     * request code 1.
     */
    public final void downloadHdAndShare() {

        boolean isConnect;
        Context context = getApplicationContext();
        try {
            // Counts the device as online only when the mobile or the Wi-Fi network reports
            // CONNECTED; mobile is tried first and Wi-Fi only when mobile is not connected.
            ConnectivityManager connectivityManager
                    = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo mobileNtwkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (mobileNtwkInfo != null && mobileNtwkInfo.getState() == NetworkInfo.State.CONNECTED) {
                isConnect = true;
            } else {
                NetworkInfo wifiNtwkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                isConnect = wifiNtwkInfo != null && wifiNtwkInfo.getState() == NetworkInfo.State.CONNECTED;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while querying the connectivity service is treated as offline.
            isConnect = false;
        }
        if (!isConnect) {
            Toast.makeText(getApplicationContext(), "Please connect to internet!", Toast.LENGTH_SHORT).show();
            return;
        }
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Waiting HD Image...");
        progressDialog.show();

        int currentImage = viewPager.getCurrentItem() + 1;
        // Same one-based numbering as the buttons, under the thought_image folder of the default
        // storage bucket: page 2 resolves thought_image/image3.jpg.
        StorageReference pathReference = FirebaseStorage.getInstance().getReference().child("thought_image/image" + currentImage + ".jpg");
        TaskCompletionSource<Uri> tcs = new TaskCompletionSource<Uri>();
        // GetDownloadUrlTask runs on Firebase Storage's command executor and completes tcs with
        // the URL or an exception, which drives the two listeners attached below.
        StorageTaskScheduler.COMMAND_POOL_EXECUTOR.execute(new GetDownloadUrlTask(pathReference, tcs));

        OnSuccessListener<Uri> listener = new OnSuccessListener<Uri>() {
            @Override
            public void onSuccess(Uri downloadUrl) {
                PagerImageActivity activity = PagerImageActivity.this;
                // Load the full-size image as a file and hand it to the share target
                RequestBuilder<File> load = Glide.get(activity).getRequestManagerRetriever().get(activity).asFile().load(downloadUrl.toString());
                BaseRequestOptions request = new RequestOptions();
                // ARGB_8888 is requested for both the bitmap and the GIF decoder, and lock()
                // freezes the options so later calls cannot change them.
                DecodeFormat format = DecodeFormat.PREFER_ARGB_8888;
                RequestBuilder<File> tempFile = load.apply(request.set(Downsampler.DECODE_FORMAT, format).set(GifOptions.DECODE_FORMAT, format).lock());
                // The same builder is passed as the second argument; the file Glide produces goes
                // to HdImageShareTarget, which is given this activity.
                tempFile.into(new HdImageShareTarget(activity), tempFile);
            }
        };

        Task<Uri> pending = tcs.getTask();
        // MAIN_THREAD makes the success listener run on the UI thread, where the Glide request and
        // the activity lookup happen.
        pending.addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
        // A failed lookup closes the progress dialog and tells the user.
        pending.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception exception) {
                progressDialog.cancel();
                Toast.makeText(getApplicationContext(), "Share error! Please connect internet", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds a save name from the current local time in the pattern thought_MMddyyyyhHHmmss.jpg;
     * two saves within the same second get the same name.
     */
    public static String buildFileName(){
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
        String currentDate = simpleDateFormat.format(calendar.getTime());

        SimpleDateFormat hourdateFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        String currentTime = hourdateFormat.format(calendar.getTime());

        // Formatting with separators and then splitting on them strips the slashes and colons,
        // leaving only the digit groups in order.
        String[] dateParts = currentDate.split("/");
        String[] timeParts = currentTime.split(":");
        currentDate = dateParts[0] + dateParts[1] + dateParts[2];
        currentTime = timeParts[0] + timeParts[1] + timeParts[2];
        return "thought_" + currentDate + "h" + currentTime + ".jpg";
    }

    @Override
    public final void onBackPressed() {
        if(ad != null){
            ad.show(PagerImageActivity.this);
        }
        else{
            super.onBackPressed();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.add_quote, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The menu share item bypasses the button's ShareImageTask and goes to the HD path once
        // connectivity and, before Android 11, the storage grant are in place.
        if (item.getItemId() == R.id.action_share_image) {
            if (!MainActivity.isNetworkConnected(getApplicationContext())) {
                Toast.makeText(this, "Please connect to internet", Toast.LENGTH_SHORT).show();
                return true;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || ContextCompat.checkSelfPermission(
                    getApplicationContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                downloadHdAndShare();
            } else {
                ActivityCompat.requestPermissions(
                        this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 comes from share, 2 from save; other codes are ignored.
        switch (requestCode) {
            case 1:
            case 2: {
                // An empty grantResults, which the platform returns when the request is
                // interrupted, is handled as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (requestCode == 2) {
                        // performClick replays the whole save listener, so its network check and
                        // version branch run again before saving.
                        saveButton.performClick();
                    } else {
                        downloadHdAndShare();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Permission denied!" , Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Blocking HTTP fetch used by all three tasks from doInBackground; it returns null when the
     * connection or read throws an IOException, so callers get a null bitmap on failure.
     */
    public static Bitmap downloadBitmap(String link) {
        try {
            URL urlConnection = new URL(link);
            HttpURLConnection connection = (HttpURLConnection) urlConnection.openConnection();
            connection.setDoInput(true);
            connection.connect();
            try (InputStream input = connection.getInputStream()) {
                // decodeStream also yields null when the response body is not a decodable image.
                return BitmapFactory.decodeStream(input);
            } finally {
                // Disconnects after try-with-resources has closed the stream, on success and on
                // failure alike.
                connection.disconnect();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @SuppressLint("StaticFieldLeak")
    public final class SaveImageTask extends AsyncTask<String, Integer, Bitmap> {
        @Override
        public final Bitmap doInBackground(String... strings) {
            return downloadBitmap(strings[0]);
        }

        @SuppressLint("WrongThread")
        @Override
        public final void onPostExecute(Bitmap mBitmap) {
            // Android 11 and later insert a MediaStore row under Pictures and write into it; older
            // versions write a file directly into the Pictures folder of external storage.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                ContentResolver resolver;
                ContentValues contentValues;
                Uri imageUri;

                resolver = getContentResolver();
                contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, buildFileName());
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                // requireNonNull turns a failed insert or a null stream into an exception caught
                // below; a null bitmap from a failed download likewise throws inside compress and
                // lands in the same catch.
                try (OutputStream fos = resolver.openOutputStream(Objects.requireNonNull(imageUri))) {
                    mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, Objects.requireNonNull(fos));
                    Toast.makeText(getApplicationContext(), "Image is saved on Picture folder", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    if (imageUri != null) {
                        // Removes the row that was inserted but not filled, so no empty entry
                        // stays in the gallery.
                        resolver.delete(imageUri, null, null);
                    }
                    Toast.makeText(getApplicationContext(), "Save error! Please connect internet", Toast.LENGTH_SHORT).show();
                }
                // Cancelled after both the success and the error path.
                progressDialog.cancel();

            } else {
                File sdCard = Environment.getExternalStorageDirectory();
                File dir = new File(sdCard.getAbsolutePath() + "/Pictures");
                // The return value is ignored; if the folder cannot be created, opening the stream
                // fails and the catch path reports the error.
                dir.mkdirs();

                String fileName = buildFileName();
                File outputFile = new File(dir, fileName);
                try (FileOutputStream fos = new FileOutputStream(outputFile)) {
                    mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();

                    Toast.makeText(getApplicationContext(), ("Image is saved in \nsdCard/Pictures/" + fileName), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    // Deletes the partial or empty file left by a failed open, compress or flush.
                    outputFile.delete();
                    Toast.makeText(getApplicationContext(), "Save error! Please connect internet", Toast.LENGTH_SHORT).show();
                }
                progressDialog.cancel();
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    public final class ShareImageTask extends AsyncTask<String, Integer, Bitmap> {
        @Override
        public final Bitmap doInBackground(String... strings) {
            return downloadBitmap(strings[0]);
        }

        @SuppressLint("WrongThread")
        @Override
        public final void onPostExecute(Bitmap mImageBitmap) {
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("image/jpeg");

            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.Images.Media.TITLE, "Thought by Legend");
            contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");

            Uri uri = null;
            try {
                uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                // The stream is closed before the intent is built, so the JPEG is fully written
                // when the receiving app reads the URI.
                try (OutputStream outstream = getContentResolver().openOutputStream(uri)) {
                    mImageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outstream);
                }

                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(shareIntent, "Share Image"));
            } catch (Exception e) {
                System.err.println(e.toString());
                // On any failure, including a null bitmap from the download, the row is removed so
                // no empty image is left behind.
                if (uri != null) {
                    getContentResolver().delete(uri, null, null);
                }
                Toast.makeText(getApplicationContext(), "Share error! Please connect internet", Toast.LENGTH_SHORT).show();
            }
            progressDialog.cancel();
        }
    }

    @SuppressLint("StaticFieldLeak")
    public final class SetWallpaperTask extends AsyncTask<String, Integer, Bitmap> {

        @Override
        public final Bitmap doInBackground(String... strings) {
            return downloadBitmap(strings[0]);
        }

        @Override
        public final void onPostExecute(Bitmap mImageBitmap) {
            // A null bitmap means the download or decode failed, so nothing is passed to
            // WallpaperManager.
            if (mImageBitmap == null) {
                Toast.makeText(getApplicationContext(), "Set Wallpaper error! Please connect internet", Toast.LENGTH_LONG).show();
            }
            else{
                try {
                    WallpaperManager myWallpaperManager = WallpaperManager.getInstance(PagerImageActivity.this);
                    myWallpaperManager.setBitmap(mImageBitmap);
                    Toast.makeText(getApplicationContext(), "Set Wallpaper successful!", Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    Toast.makeText(getApplicationContext(), "Set Wallpaper error!", Toast.LENGTH_LONG).show();
                }
            }
            // Closes the dialog opened by WallpaperConfirmListener after either branch.
            progressDialog.cancel();
        }
    }
}
