package studio.zenroro.sweet.thoughts.by.legends;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.AppGlideModule;
import com.firebase.ui.storage.images.FirebaseImageLoader;
import com.google.firebase.storage.StorageReference;

import java.io.InputStream;

/**
 * Its only customization is one registry entry that pairs StorageReference with InputStream
 * through FirebaseImageLoader.Factory.
 */
public class MyAppGlideModule extends AppGlideModule
{
  @Override
  public final void registerComponents(Context context, Glide glide, Registry registry)
  {
    registry.append(StorageReference.class, InputStream.class, new FirebaseImageLoader.Factory());
  }
}
