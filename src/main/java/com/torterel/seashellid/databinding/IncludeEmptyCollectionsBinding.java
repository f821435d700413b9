/*
 * Binds the empty-collections include: a LinearLayout root and the MaterialCardView
 * btnAddYourCollection under it. bind looks up only the card. includedEmptyStampView gets no
 * lookup and is the root itself, so it and getRoot return the same object.
 */
package com.torterel.seashellid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torterel.seashellid.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of R.layout.include_empty_collections. Written by hand in the style of the generated
 * bindings.
 */
public final class IncludeEmptyCollectionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView btnAddYourCollection;

  /**
   * Same reference as rootView, typed as LinearLayout. Changing the root's type in the layout
   * breaks both casts in bind.
   */
  @NonNull
  public final LinearLayout includedEmptyStampView;

  private IncludeEmptyCollectionsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView btnAddYourCollection,
      @NonNull LinearLayout includedEmptyStampView) {
    this.rootView = rootView;
    this.btnAddYourCollection = btnAddYourCollection;
    this.includedEmptyStampView = includedEmptyStampView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeEmptyCollectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeEmptyCollectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only. Attaching happens below when attachToParent is true,
    // and requires parent to be non-null.
    View root = inflater.inflate(R.layout.include_empty_collections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeEmptyCollectionsBinding bind(@NonNull View rootView) {
    int id;
    // Only one id is checked, so the throw below can only name btnAddYourCollection.
    missingId: {
      id = R.id.btnAddYourCollection;
      MaterialCardView btnAddYourCollection = ViewBindings.findChildViewById(rootView, id);
      if (btnAddYourCollection == null) {
        break missingId;
      }

      // rootView is cast twice, once as the root and once as includedEmptyStampView. A root that
      // is not a LinearLayout throws ClassCastException at the first cast.
      return new IncludeEmptyCollectionsBinding((LinearLayout) rootView, btnAddYourCollection,
          (LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
