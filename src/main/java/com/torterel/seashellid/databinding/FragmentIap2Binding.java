/*
 * Binds the views of the fragment_iap2 layout to typed fields, so callers can reach them without
 * their own lookups. Either inflate overload builds the layout and hands its root to bind. bind
 * finds each of the eleven required ids under that root in a fixed order, and creates an instance
 * only when every one is found. The fields are final, so a binding reflects one inflated tree;
 * inflating again gives a new binding with new views.
 */
package com.torterel.seashellid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torterel.seashellid.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentIap2Binding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is typed as ConstraintLayout because bind
   * casts the passed view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View Line1;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ConstraintLayout bot;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final ImageView detectingStamp;

  @NonNull
  public final TextView priceweek;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final FrameLayout skipBtn;

  @NonNull
  public final TextView termsAndConditions;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final LinearLayout top2;

  /**
   * Private, so instances come only from bind, and only after every view has been found.
   */
  private FragmentIap2Binding(@NonNull ConstraintLayout rootView, @NonNull View Line1,
      @NonNull ImageView backBtn, @NonNull ConstraintLayout bot,
      @NonNull MaterialButton continueButton, @NonNull ImageView detectingStamp,
      @NonNull TextView priceweek, @NonNull TextView privacyPolicy, @NonNull FrameLayout skipBtn,
      @NonNull TextView termsAndConditions, @NonNull LinearLayout top,
      @NonNull LinearLayout top2) {
    this.rootView = rootView;
    this.Line1 = Line1;
    this.backBtn = backBtn;
    this.bot = bot;
    this.continueButton = continueButton;
    this.detectingStamp = detectingStamp;
    this.priceweek = priceweek;
    this.privacyPolicy = privacyPolicy;
    this.skipBtn = skipBtn;
    this.termsAndConditions = termsAndConditions;
    this.top = top;
    this.top2 = top2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIap2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIap2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested, so the returned view is
    // the layout's own root rather than the parent; the parent still supplies layout parameters
    // for that root.
    View root = inflater.inflate(R.layout.fragment_iap2, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIap2Binding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a failed lookup it still names the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor and landing on
    // the throw below; if backBtn is absent, id already equals R.id.backBtn, and finding Line1
    // earlier has no effect.
    missingId: {
      id = R.id.Line1;
      View Line1 = ViewBindings.findChildViewById(rootView, id);
      if (Line1 == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bot;
      ConstraintLayout bot = ViewBindings.findChildViewById(rootView, id);
      if (bot == null) {
        break missingId;
      }

      id = R.id.continueButton;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.detectingStamp;
      ImageView detectingStamp = ViewBindings.findChildViewById(rootView, id);
      if (detectingStamp == null) {
        break missingId;
      }

      id = R.id.priceweek;
      TextView priceweek = ViewBindings.findChildViewById(rootView, id);
      if (priceweek == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.skipBtn;
      FrameLayout skipBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
        break missingId;
      }

      id = R.id.terms_and_conditions;
      TextView termsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditions == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.top2;
      LinearLayout top2 = ViewBindings.findChildViewById(rootView, id);
      if (top2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed root is not a ConstraintLayout, even when
      // every child was found.
      return new FragmentIap2Binding((ConstraintLayout) rootView, Line1, backBtn, bot,
          continueButton, detectingStamp, priceweek, privacyPolicy, skipBtn, termsAndConditions, top,
          top2);
    }
    // Turns the numeric id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
