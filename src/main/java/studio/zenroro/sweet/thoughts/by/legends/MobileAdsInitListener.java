package studio.zenroro.sweet.thoughts.by.legends;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Passed to MobileAds.initialize in MainActivity. Its callback does nothing.
 */
public final class MobileAdsInitListener implements OnInitializationCompleteListener
{
  @Override
  public final void onInitializationComplete()
  {
  }
}
