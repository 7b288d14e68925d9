// Stands in for an SDK 36 class named by Robolectric's ShadowWallpaperManager.
package android.app.wallpaper;

/**
 * Has no members. The test classpath only needs this name to resolve.
 */
public final class WallpaperDescription {
}
