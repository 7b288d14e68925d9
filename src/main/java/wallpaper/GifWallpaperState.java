/*
 * Static folder path and file name for a GIF wallpaper, shared across the process.
 */
package wallpaper;

public class GifWallpaperState {
    public static String folderPath;
    public static String fileName;
}
