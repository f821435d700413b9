/*
 * Holds typed references to the four required children of the fragment_bottom_bar layout and to
 * its ConstraintLayout root. The inflate methods inflate that layout and pass the root to bind,
 * which checks each child by id in a fixed order. bind builds an instance only when all are
 * present and otherwise throws with the first missing id's resource name.
 */
package com.torterel.seashellid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torterel.seashellid.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Final with a private constructor, so instances come only from bind and always hold non-null
 * views.
 */
public final class FragmentBottomBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addBtn;

  @NonNull
  public final ImageView backgroundBottombar;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  /**
   * Only the container view is stored; whatever fragment it hosts is not managed by this binding.
   */
  @NonNull
  public final FragmentContainerView fragmentContainerView;

  private FragmentBottomBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addBtn,
      @NonNull ImageView backgroundBottombar, @NonNull BottomNavigationView bottomNavigationView,
      @NonNull FragmentContainerView fragmentContainerView) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.backgroundBottombar = backgroundBottombar;
    this.bottomNavigationView = bottomNavigationView;
    this.fragmentContainerView = fragmentContainerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams while attachToRoot is false. Any attaching happens by hand, so
    // the returned root is the inflated view.
    View root = inflater.inflate(R.layout.fragment_bottom_bar, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomBarBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is then reported below.
    int id;
    missingId: {
      // id tracks the current lookup, so after a break it holds the id that came back null.
      id = R.id.addBtn;
      ImageView addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.background_bottombar;
      ImageView backgroundBottombar = ViewBindings.findChildViewById(rootView, id);
      if (backgroundBottombar == null) {
        break missingId;
      }

      id = R.id.bottomNavigationView;
      // The generic lookup casts to BottomNavigationView through the variable type; a different
      // widget class under this id throws ClassCastException here.
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.fragmentContainerView;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      return new FragmentBottomBarBinding((ConstraintLayout) rootView, addBtn, backgroundBottombar,
          bottomNavigationView, fragmentContainerView);
    }
    // Names the first absent view in lookup order, e.g. com.torterel.seashellid:id/addBtn. A root
    // that is not a ConstraintLayout fails earlier at the cast with ClassCastException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
