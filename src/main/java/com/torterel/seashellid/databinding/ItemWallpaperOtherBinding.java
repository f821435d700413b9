/*
 * Wraps the item_wallpaper_other layout and exposes its imageViewWallpaper child through a final
 * field. The inflate path and the bind path work as in the other holders. The tree is inflated
 * without attaching, added to the parent by hand if asked, and then passed to bind. bind requires
 * the child to exist and the root to be a ConstraintLayout.
 */
package com.torterel.seashellid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torterel.seashellid.R;

public final class ItemWallpaperOtherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewWallpaper;

  private ItemWallpaperOtherBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewWallpaper) {
    this.rootView = rootView;
    this.imageViewWallpaper = imageViewWallpaper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWallpaperOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no layout params from a container; the caller must add it to a
    // parent before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWallpaperOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates item_wallpaper_other, not item_wallpaper, even though both holders expose a field
    // with the same name and type.
    View root = inflater.inflate(R.layout.item_wallpaper_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWallpaperOtherBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the one that is missing.
    int id;
    missingId: {
      // The same id name as in the item_wallpaper holder, looked up here below this layout's root
      // only.
      id = R.id.imageViewWallpaper;
      ImageView imageViewWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (imageViewWallpaper == null) {
        break missingId;
      }

      return new ItemWallpaperOtherBinding((ConstraintLayout) rootView, imageViewWallpaper);
    }
    // Only a failed lookup reaches this line; the message carries the resource name of the view
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
