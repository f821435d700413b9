package android.app.wallpaper;

import android.graphics.Rect;
import android.util.SparseArray;

/**
 * Host stand-in, tests only: Robolectric 4.18's ShadowWallpaperManager names this API 36 class in its
 * signatures, and the SDK 35 android-all jar lacks it, so WallpaperManager cannot even load without it
 * (Gradle builds get it from the API 36 android.jar). Only the member that shadow calls.
 */
public final class WallpaperDescription {
  private final SparseArray<Rect> cropHints = new SparseArray<>();

  public SparseArray<Rect> getCropHints() {
    return cropHints;
  }
}
