package android.app.wallpaper;

/**
 * Stand-in for a class that Android 16 added and SDK 35 lacks. Robolectric 4.18.1's
 * WallpaperManager shadow names it in one method, so without it WallpaperManager cannot load on
 * SDK 35 and the wallpaper job cannot run under the host.
 */
public final class WallpaperDescription {
}
