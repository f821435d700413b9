/*
 * Inflates or wraps the fragment_collection_detail layout and exposes its eight required child
 * views as typed final fields. The inflate overloads funnel into bind, which looks up each view by
 * id below the root. If one is absent, bind throws a NullPointerException naming the first such
 * view; otherwise it builds the instance through the private constructor, so a returned binding
 * never holds a null reference.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torterel.seashellid.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentCollectionDetailBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final MaterialCardView btnUploadPhoto;

  @NonNull
  public final TextView numberOfPhotos;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout secondLinear;

  @NonNull
  public final MaterialCardView sortBtn;

  @NonNull
  public final LinearLayout topLinear;

  @NonNull
  public final TextView tvname;

  /**
   * Only bind calls this, after all eight lookups have succeeded.
   */
  private FragmentCollectionDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull MaterialCardView btnUploadPhoto,
      @NonNull TextView numberOfPhotos, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout secondLinear, @NonNull MaterialCardView sortBtn,
      @NonNull LinearLayout topLinear, @NonNull TextView tvname) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.btnUploadPhoto = btnUploadPhoto;
    this.numberOfPhotos = numberOfPhotos;
    this.recyclerView = recyclerView;
    this.secondLinear = secondLinear;
    this.sortBtn = sortBtn;
    this.topLinear = topLinear;
    this.tvname = tvname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the inflated root is neither attached nor given layout params by a
   * container.
   */
  @NonNull
  public static FragmentCollectionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so that inflate returns the layout root rather than
    // the parent, which is what bind must receive; attaching happens next if requested.
    View root = inflater.inflate(R.layout.fragment_collection_detail, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing breaks out with its id.
    int id;
    // A failed check breaks out of this block and skips the return, while id keeps the value set
    // just before that lookup. If backBtn is present but btnUploadPhoto is not, the error names
    // btnUploadPhoto and none of the later views are looked up.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.btnUploadPhoto;
      MaterialCardView btnUploadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadPhoto == null) {
        break missingId;
      }

      id = R.id.numberOfPhotos;
      TextView numberOfPhotos = ViewBindings.findChildViewById(rootView, id);
      if (numberOfPhotos == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.secondLinear;
      LinearLayout secondLinear = ViewBindings.findChildViewById(rootView, id);
      if (secondLinear == null) {
        break missingId;
      }

      id = R.id.sortBtn;
      MaterialCardView sortBtn = ViewBindings.findChildViewById(rootView, id);
      if (sortBtn == null) {
        break missingId;
      }

      id = R.id.topLinear;
      LinearLayout topLinear = ViewBindings.findChildViewById(rootView, id);
      if (topLinear == null) {
        break missingId;
      }

      id = R.id.tvname;
      TextView tvname = ViewBindings.findChildViewById(rootView, id);
      if (tvname == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails at this cast with a ClassCastException, even
      // when every child exists.
      return new FragmentCollectionDetailBinding((ConstraintLayout) rootView, backBtn,
          btnUploadPhoto, numberOfPhotos, recyclerView, secondLinear, sortBtn, topLinear, tvname);
    }
    // Resolves the id to its full resource name for the message, rather than showing the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
