/*
 * Wraps an inflated include_iap_link layout so callers get its root LinearLayout through the
 * ViewBinding interface. Both inflate overloads end in bind, which only checks for null and casts.
 */
package com.torterel.seashellid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torterel.seashellid.R;

/**
 * Holds the root of R.layout.include_iap_link; the layout has no child with an id.
 */
public final class IncludeIapLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private IncludeIapLinkBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeIapLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeIapLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only so its layout params apply to the root, and never attaches here. The
    // addView below does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.include_iap_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeIapLinkBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view that is not a LinearLayout makes this cast throw ClassCastException.
    return new IncludeIapLinkBinding((LinearLayout) rootView);
  }
}
