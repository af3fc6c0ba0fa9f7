package studio.zenroro.sweet.thoughts.by.legends;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.InputStream;

import unnamed.AppGlideModule;
import unnamed.Registry;
import unnamed.lt;
import unnamed.vt0;

/**
 * Its only customization is one registry entry that pairs vt0 with InputStream through lt.a.
 */
public class MyAppGlideModule extends AppGlideModule
{
  @Override
  public final void registerComponents(Context context, Glide glide, Registry registry)
  {
    registry.d(vt0.class, InputStream.class, new lt.a());
  }
}
