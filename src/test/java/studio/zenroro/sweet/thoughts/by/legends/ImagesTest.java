/*
 * Drives PagerImageActivity and MainActivity under Robolectric and checks what reaches MediaStore,
 * the wallpaper manager, started activities and toasts. Images come from ImageServer.folder(),
 * installed before every test. A picture is matched to an image file by its centre pixel, while
 * the HD share is matched byte for byte. Screen helpers click views, tap rows and poll a condition
 * with a time limit, because loading and saving finish asynchronously.
 */
package studio.zenroro.sweet.thoughts.by.legends;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import stubs.ImageServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The thought images: the THOUGHTS tab, the image pager and its save, share, wallpaper and HD
 * share, online through the stand-in image server and storage, and offline.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagesTest {
    @Before
    public void serveImages() {
        // Runs before each test, so every activity built below loads its images from the folder
        // that imageFile reads.
        ImageServer.install();
    }

    private static File imageFile(int imageNumber) {
        // Image number N maps to imageN.jpg in the served folder, the same naming that showImage
        // requests.
        return new File(ImageServer.folder(), "image" + imageNumber + ".jpg");
    }

    /** Asserts that the bitmap has the colour of thought image imageNumber. */
    private static void assertShowsImage(int imageNumber, Bitmap bitmap) throws IOException {
        Bitmap expected = decode(Files.readAllBytes(imageFile(imageNumber).toPath()));
        // Only the centre pixel is compared, so an image drawn scaled or re-encoded still matches.
        int want = expected.getPixel(expected.getWidth() / 2, expected.getHeight() / 2);
        int got = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        // Shifts 0, 8 and 16 pick blue, green and red from the ARGB int; alpha is not compared.
        // For want 0xFF3366CC, the shown pixel's blue, green and red must each be within 12 of
        // 204, 102 and 51.
        for (int shift = 0; shift <= 16; shift += 8) {
            assertEquals("image " + imageNumber, (want >> shift) & 0xFF, (got >> shift) & 0xFF, 12);
        }
    }

    private static PagerImageActivity openImage(int position) {
        Bundle data = new Bundle();
        // position is the pager page, counted from 0, so openImage(1) shows image 2.
        data.putInt("img_position", position);
        return Robolectric.buildActivity(PagerImageActivity.class, new Intent().putExtra("data", data)).setup().get();
    }

    /** The bytes of a MediaStore image, or of the newest one when uri is null. */
    private static byte[] storedImage(PagerImageActivity activity, Uri uri) throws IOException {
        ContentResolver resolver = activity.getContentResolver();
        // Saving gives the test no URI, so a null uri reads the row with the highest _ID, taken as
        // the newest.
        if (uri == null) {
            try (Cursor newest = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.MediaColumns._ID}, null, null, MediaStore.MediaColumns._ID + " DESC")) {
                newest.moveToFirst();
                uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, newest.getLong(0));
            }
        }
        try (InputStream input = resolver.openInputStream(uri)) {
            return input.readAllBytes();
        }
    }

    private static Bitmap decode(byte[] image) {
        return BitmapFactory.decodeByteArray(image, 0, image.length);
    }

    private static Intent sharedIntent(PagerImageActivity activity) throws InterruptedException {
        // A one-element array is used because the lambda can assign into a captured object but not
        // into a local variable.
        Intent[] started = new Intent[1];
        Screen.waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null, 5000);
        // The started intent is the chooser; the ACTION_SEND intent it wraps is held in its
        // EXTRA_INTENT.
        return started[0].getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private static void goOffline(PagerImageActivity activity) {
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        // Both network types are cleared, so neither mobile nor Wi-Fi is reported.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
    }

    @Test
    public void thoughtsTabShowsTheImagesAndOpensThePagerAtTheTappedOne() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The second tab holds the thoughts list that is read below.
        Screen.click(main.tabLayout.getChildAt(1));
        RecyclerView thoughts = (RecyclerView) main.pagerAdapter.fragments.get(1).getView();
        // Index 2 is the third thumbnail, which shows image 3 because rows show position+1.
        ImageView third = (ImageView) ((ViewGroup) thoughts.getChildAt(0)).getChildAt(2);
        assertTrue(Screen.waitFor(() -> third.getDrawable() != null, 5000));
        assertShowsImage(3, ((BitmapDrawable) third.getDrawable()).getBitmap());

        // Tapping row 2 must open the pager at page 2, which again shows image 3.
        Screen.tapRow(thoughts, 2);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(PagerImageActivity.class.getName(), opened.getComponent().getClassName());
        PagerImageActivity pager = Robolectric.buildActivity(PagerImageActivity.class, opened).setup().get();
        assertEquals(2, PagerImageActivity.viewPager.getCurrentItem());
        ImageView page = (ImageView) Screen.shownPage(PagerImageActivity.viewPager);
        assertTrue(Screen.waitFor(() -> page.getDrawable() != null, 5000));
        assertShowsImage(3, ((BitmapDrawable) page.getDrawable()).getBitmap());
    }

    @Test
    public void saveWritesTheShownImageToPictures() throws Exception {
        PagerImageActivity activity = openImage(1);
        Screen.click(activity.saveButton);
        assertTrue(Screen.waitFor(() -> "Image is saved on Picture folder".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // The first MediaStore insert made by the save must target the Pictures folder.
        assertEquals("Pictures", shadowOf(activity.getContentResolver()).getInsertStatements().get(0)
                .getContentValues().getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        assertShowsImage(2, decode(storedImage(activity, null)));
    }

    @Test
    public void shareOffersTheShownImage() throws Exception {
        PagerImageActivity activity = openImage(3);
        Screen.click(activity.shareButton);
        Intent shared = sharedIntent(activity);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        // openImage(3) shows image 4; the shared stream URI is read back from MediaStore to check
        // its content.
        assertShowsImage(4, decode(storedImage(activity, shared.getParcelableExtra(Intent.EXTRA_STREAM))));
    }

    @Test
    public void wallpaperIsSetOnlyAfterConfirming() throws Exception {
        PagerImageActivity activity = openImage(0);
        WallpaperManager wallpaper = WallpaperManager.getInstance(activity);
        Screen.click(activity.wallpaperButton);
        // The negative button cancels the confirmation, so no system wallpaper may be set
        // afterwards.
        Screen.click(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        // The condition never holds, so this waits the full 300 ms for any background job to
        // finish.
        Screen.waitFor(() -> false, 300);
        assertNull(shadowOf(wallpaper).getBitmap(WallpaperManager.FLAG_SYSTEM));

        Screen.click(activity.wallpaperButton);
        // Confirming then sets the bitmap of image 1, shown on page 0, and shows the success
        // toast.
        Screen.click(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(Screen.waitFor(() -> shadowOf(wallpaper).getBitmap(WallpaperManager.FLAG_SYSTEM) != null, 5000));
        assertShowsImage(1, shadowOf(wallpaper).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertEquals("Set Wallpaper successful!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void hdShareOffersTheStoredFileOfTheShownImage() throws Exception {
        PagerImageActivity activity = openImage(4);
        shadowOf(activity).clickMenuItem(R.id.action_share_image);
        Intent shared = sharedIntent(activity);
        // Compared byte for byte because HdImageShareTarget copies the downloaded file into
        // MediaStore without decoding it.
        assertArrayEquals(Files.readAllBytes(imageFile(5).toPath()),
                storedImage(activity, shared.getParcelableExtra(Intent.EXTRA_STREAM)));
        // onResourceReady cancels the progress dialog, so the dialog must be closed once the share
        // has started.
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void offlineEachImageJobSaysSoAndDownloadsNothing() throws Exception {
        PagerImageActivity activity = openImage(0);
        goOffline(activity);
        for (int button = 0; button < 3; button++) {
            // Reset before each click, so the toast checked below can only come from that button.
            ShadowToast.reset();
            // Buttons 0 to 2 are save, share and wallpaper, in that order.
            Screen.click(new ImageView[]{activity.saveButton, activity.shareButton, activity.wallpaperButton}[button]);
            assertEquals("Please connect to internet", ShadowToast.getTextOfLatestToast());
        }
        shadowOf(activity).clickMenuItem(R.id.action_share_image);
        assertEquals("Please connect to internet", ShadowToast.getTextOfLatestToast());
        Screen.waitFor(() -> false, 300);
        // Nothing may have been inserted, started or asked for: no MediaStore row, no chooser and
        // no wallpaper confirmation dialog.
        assertTrue(shadowOf(activity.getContentResolver()).getInsertStatements().isEmpty());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(ShadowAlertDialog.getLatestDialog());
    }

    @Test
    public void aMissingImageIsNotSavedSetAsWallpaperOrShared() throws Exception {
        File empty = Files.createTempDirectory("no-images").toFile();
        // Points images.dir at an empty folder, so no thought image exists to download.
        System.setProperty("images.dir", empty.getPath());
        try {
            PagerImageActivity activity = openImage(0);
            Screen.click(activity.saveButton);
            assertTrue(Screen.waitFor(() -> "Save error! Please connect internet".equals(ShadowToast.getTextOfLatestToast()), 5000));
            try (Cursor images = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
                // The failed save must leave MediaStore without any image row.
                assertEquals(0, images.getCount());
            }

            Screen.click(activity.wallpaperButton);
            Screen.click(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
            assertTrue(Screen.waitFor(() -> "Set Wallpaper error! Please connect internet".equals(ShadowToast.getTextOfLatestToast()), 5000));
            assertNull(shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM));

            shadowOf(activity).clickMenuItem(R.id.action_share_image);
            Screen.waitFor(() -> false, 500);
            assertNull(shadowOf(activity).getNextStartedActivity());
        } finally {
            // Cleared in finally so that later tests read images from the default folder even when
            // an assertion fails.
            System.clearProperty("images.dir");
        }
    }

    @Test
    public void backShowsTheInterstitialWhoseDismissalClosesTheScreen() {
        PagerImageActivity activity = openImage(0);
        // An interstitial is loaded by the end of setup, and pressing back with that ad loaded
        // leads to the screen finishing.
        assertNotNull(activity.ad);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
