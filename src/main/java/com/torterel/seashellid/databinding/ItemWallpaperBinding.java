/*
 * Wraps the item_wallpaper layout, whose only required child is imageViewWallpaper. The inflate
 * overloads create the tree and hand its root to bind. bind looks up that single view and either
 * returns an immutable holder or throws with the missing view's resource name. The root must be a
 * ConstraintLayout, because bind casts it before building the holder.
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

public final class ItemWallpaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewWallpaper;

  private ItemWallpaperBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent and without layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive layout params; when attachToParent is true it must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWallpaperBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the one that is missing.
    int id;
    missingId: {
      // If the layout lacks this id, the block is left by break and the method throws instead of
      // returning a holder with a null field.
      id = R.id.imageViewWallpaper;
      ImageView imageViewWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (imageViewWallpaper == null) {
        break missingId;
      }

      return new ItemWallpaperBinding((ConstraintLayout) rootView, imageViewWallpaper);
    }
    // Converts the id kept in id into a readable resource name, so the error says which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
