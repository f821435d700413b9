/*
 * Binds the wallpaper list screen: a LinearLayout root with the ImageView btnHistory, the TextView
 * btnPro and the RecyclerView recyclerViewWallpapers. Construction goes only through bind. bind
 * checks the three ids in that order and throws a NullPointerException for the first one absent.
 */
package com.torterel.seashellid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torterel.seashellid.R;

/**
 * Holds the views of R.layout.fragment_wallpaper.
 */
public final class FragmentWallpaperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnHistory;

  @NonNull
  public final TextView btnPro;

  @NonNull
  public final RecyclerView recyclerViewWallpapers;

  private FragmentWallpaperBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnHistory,
      @NonNull TextView btnPro,
      @NonNull RecyclerView recyclerViewWallpapers) {
    this.rootView = rootView;
    this.btnHistory = btnHistory;
    this.btnPro = btnPro;
    this.recyclerViewWallpapers = recyclerViewWallpapers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean no layout parameters from a parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps inflation from attaching. The addView below attaches when asked and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWallpaperBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btnHistory, btnPro, recyclerViewWallpapers. A layout missing only btnPro fails
    // with a message ending in id/btnPro.
    missingId: {
      id = R.id.btnHistory;
      ImageView btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btnPro;
      TextView btnPro = ViewBindings.findChildViewById(rootView, id);
      if (btnPro == null) {
        break missingId;
      }

      id = R.id.recyclerViewWallpapers;
      RecyclerView recyclerViewWallpapers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewWallpapers == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentWallpaperBinding((LinearLayout) rootView, btnHistory, btnPro, recyclerViewWallpapers);
    }
    // Only break exits land here, so id is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
