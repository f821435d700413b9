/*
 * Binds the wallpaper detail screen under a LinearLayout root: backBtn, the cards downloadBtn and
 * shareBtn, icondownloadBtn, tvdownloadBtn, the imageCurrentWall image, a RecyclerView and
 * previewBtn. bind finds all eight views by id in field order and returns a binding only when
 * every one exists, so callers can use each field without null checks. inflate is the usual entry;
 * bind suits a view inflated elsewhere.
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
import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of R.layout.fragment_wallpaper2.
 */
public final class FragmentWallpaper2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  /**
   * Typed as MaterialCardView, and the lookup casts to this type. Changing the widget in the
   * layout means changing this field's type too.
   */
  @NonNull
  public final MaterialCardView downloadBtn;

  @NonNull
  public final ImageView icondownloadBtn;

  @NonNull
  public final ImageView imageCurrentWall;

  /**
   * The only list on this screen; bind hands it over without an adapter.
   */
  @NonNull
  public final RecyclerView othersRecyclerViewId;

  @NonNull
  public final TextView previewBtn;

  @NonNull
  public final MaterialCardView shareBtn;

  @NonNull
  public final TextView tvdownloadBtn;

  private FragmentWallpaper2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView backBtn,
      @NonNull MaterialCardView downloadBtn,
      @NonNull ImageView icondownloadBtn,
      @NonNull ImageView imageCurrentWall,
      @NonNull RecyclerView othersRecyclerViewId,
      @NonNull TextView previewBtn,
      @NonNull MaterialCardView shareBtn,
      @NonNull TextView tvdownloadBtn) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.downloadBtn = downloadBtn;
    this.icondownloadBtn = icondownloadBtn;
    this.imageCurrentWall = imageCurrentWall;
    this.othersRecyclerViewId = othersRecyclerViewId;
    this.previewBtn = previewBtn;
    this.shareBtn = shareBtn;
    this.tvdownloadBtn = tvdownloadBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWallpaper2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWallpaper2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the root takes layout parameters from parent without being added
    // twice. The conditional addView then attaches it once.
    View root = inflater.inflate(R.layout.fragment_wallpaper2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWallpaper2Binding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run in field order, each breaking to the throw on null, and the first gap
    // wins. For example, with previewBtn and shareBtn both absent the message names previewBtn.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.downloadBtn;
      MaterialCardView downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.icondownloadBtn;
      ImageView icondownloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (icondownloadBtn == null) {
        break missingId;
      }

      id = R.id.imageCurrentWall;
      ImageView imageCurrentWall = ViewBindings.findChildViewById(rootView, id);
      if (imageCurrentWall == null) {
        break missingId;
      }

      id = R.id.othersRecyclerViewId;
      // Assigning to RecyclerView casts the found view. A different widget under
      // othersRecyclerViewId throws ClassCastException here rather than a NullPointerException.
      RecyclerView othersRecyclerViewId = ViewBindings.findChildViewById(rootView, id);
      if (othersRecyclerViewId == null) {
        break missingId;
      }

      id = R.id.previewBtn;
      TextView previewBtn = ViewBindings.findChildViewById(rootView, id);
      if (previewBtn == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      MaterialCardView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.tvdownloadBtn;
      TextView tvdownloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvdownloadBtn == null) {
        break missingId;
      }

      // All eight lookups passed; the root cast to LinearLayout is the last check.
      return new FragmentWallpaper2Binding((LinearLayout) rootView, backBtn, downloadBtn, icondownloadBtn, imageCurrentWall, othersRecyclerViewId, previewBtn, shareBtn, tvdownloadBtn);
    }
    // Turns the int id into a name like com.torterel.seashellid:id/tvdownloadBtn so the failure
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
