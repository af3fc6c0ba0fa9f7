package studio.zenroro.sweet.thoughts.by.legends;

import unnamed.ye0;

/**
 * Passed to MobileAds.a in MainActivity. Its callback does nothing.
 */
public final class MobileAdsInitListener implements ye0
{
  @Override
  public final void a()
  {
  }
}
