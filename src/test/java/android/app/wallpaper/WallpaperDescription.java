/*
 * An empty placeholder for a class that Android 16 added. Robolectric 4.18.1's WallpaperManager
 * shadow names it in methods for that release, and looking the shadow up loads every type it
 * names, so on Android 15 (sdk=35) any use of WallpaperManager fails without this class. Nothing
 * calls it.
 */
package android.app.wallpaper;

/**
 * It sits in android.app.wallpaper, the package the shadow's signatures name, so the class loader
 * finds it there.
 */
public final class WallpaperDescription {
}
