/*
 * Wraps a date header whose layout is a single TextView. The root and dateHeaderText are the same
 * view, so bind needs no lookup, only a null check and a cast.
 */
package com.torterel.seashellid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torterel.seashellid.R;

/**
 * Holds the views of R.layout.item_date_header. Written by hand in the style of the generated
 * bindings.
 */
public final class ItemDateHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView dateHeaderText;

  private ItemDateHeaderBinding(@NonNull TextView rootView, @NonNull TextView dateHeaderText) {
    this.rootView = rootView;
    this.dateHeaderText = dateHeaderText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDateHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching, when asked for, is done by addView and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_date_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDateHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Both arguments are the one root view, so setting text on dateHeaderText changes the root. A
    // root that is not a TextView throws ClassCastException.
    return new ItemDateHeaderBinding((TextView) rootView, (TextView) rootView);
  }
}
