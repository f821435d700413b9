/*
 * Inflates or wraps the fragment_collection_dialog layout and gives typed, non-null access to its
 * ten required child views. Control always ends in bind: the inflate overloads create the view
 * tree and pass its root there. bind then searches below that root for each id in a fixed order
 * and fails fast with a NullPointerException naming the first absent view. Only a fully resolved
 * tree reaches the private constructor, which stores each view once in a final field.
 */
package com.torterel.seashellid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torterel.seashellid.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentCollectionDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout HaveCollection;

  @NonNull
  public final RecyclerView RvCollectionList;

  @NonNull
  public final MaterialCardView btnNewCollection;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final ConstraintLayout constraintLayoutTapper;

  @NonNull
  public final TextView doneBtn;

  @NonNull
  public final ConstraintLayout line2;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView numberOfCollections;

  @NonNull
  public final TextView tvMyCollections;

  /**
   * Private, so the only way to get an instance is through bind or inflate, which ensure every
   * argument was found.
   */
  private FragmentCollectionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout HaveCollection, @NonNull RecyclerView RvCollectionList,
      @NonNull MaterialCardView btnNewCollection, @NonNull TextView cancelBtn,
      @NonNull ConstraintLayout constraintLayoutTapper, @NonNull TextView doneBtn,
      @NonNull ConstraintLayout line2, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView numberOfCollections, @NonNull TextView tvMyCollections) {
    this.rootView = rootView;
    this.HaveCollection = HaveCollection;
    this.RvCollectionList = RvCollectionList;
    this.btnNewCollection = btnNewCollection;
    this.cancelBtn = cancelBtn;
    this.constraintLayoutTapper = constraintLayoutTapper;
    this.doneBtn = doneBtn;
    this.line2 = line2;
    this.nestedScrollView = nestedScrollView;
    this.numberOfCollections = numberOfCollections;
    this.tvMyCollections = tvMyCollections;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attachment; the caller must add getRoot to a container
   * itself.
   */
  @NonNull
  public static FragmentCollectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops inflate from returning the parent, so bind gets the layout root; parent,
    // if given, only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_collection_dialog, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing breaks out with its id.
    int id;
    // id is updated before every lookup, so after a break it names the view that was just searched
    // for. For example, with cancelBtn absent, the checks for HaveCollection, RvCollectionList and
    // btnNewCollection pass, the fourth check breaks, and the message names cancelBtn.
    missingId: {
      id = R.id.HaveCollection;
      ConstraintLayout HaveCollection = ViewBindings.findChildViewById(rootView, id);
      if (HaveCollection == null) {
        break missingId;
      }

      id = R.id.RvCollectionList;
      RecyclerView RvCollectionList = ViewBindings.findChildViewById(rootView, id);
      if (RvCollectionList == null) {
        break missingId;
      }

      id = R.id.btnNewCollection;
      MaterialCardView btnNewCollection = ViewBindings.findChildViewById(rootView, id);
      if (btnNewCollection == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.constraintLayoutTapper;
      ConstraintLayout constraintLayoutTapper = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutTapper == null) {
        break missingId;
      }

      id = R.id.doneBtn;
      TextView doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.line2;
      ConstraintLayout line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.numberOfCollections;
      TextView numberOfCollections = ViewBindings.findChildViewById(rootView, id);
      if (numberOfCollections == null) {
        break missingId;
      }

      id = R.id.tvMyCollections;
      TextView tvMyCollections = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCollections == null) {
        break missingId;
      }

      // Runs only if all ten lookups found a view; a root of any other type throws a
      // ClassCastException at this cast.
      return new FragmentCollectionDialogBinding((ConstraintLayout) rootView, HaveCollection,
          RvCollectionList, btnNewCollection, cancelBtn, constraintLayoutTapper, doneBtn, line2,
          nestedScrollView, numberOfCollections, tvMyCollections);
    }
    // The readable name comes from Resources.getResourceName, in package:type/entry form, rather
    // than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
