/*
 * Binds the twenty views of the fragment_iap layout to typed public fields. The inflate overloads
 * build the layout and pass its root to bind, and bind is also the entry point for a view that is
 * already inflated. bind resolves the ids in the same order the fields are declared, and stops at
 * the first one that is absent. The binding is built only when all twenty are present, so every
 * field is non-null once an instance exists. getRoot exposes the inflated ConstraintLayout, for
 * example to return from a fragment's view creation.
 */
package com.torterel.seashellid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torterel.seashellid.R;

public final class FragmentIapBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the passed view to ConstraintLayout before storing it
   * here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView backgroundBestoffer;

  /**
   * Typed as VideoView, so playback control for this view goes through this field.
   */
  @NonNull
  public final VideoView backgroundVid;

  /**
   * Typed as TextView in this layout rather than a button class, so only TextView methods are
   * available through it.
   */
  @NonNull
  public final TextView continueButton;

  @NonNull
  public final TextView continueWithAds;

  @NonNull
  public final ImageView outlineBtn1;

  @NonNull
  public final ImageView outlineBtn2;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final ImageView tempBackground;

  @NonNull
  public final TextView term;

  @NonNull
  public final TextView termsAndConditions;

  @NonNull
  public final ConstraintLayout topnested;

  @NonNull
  public final TextView tv1Btn1;

  @NonNull
  public final TextView tv1Btn2;

  @NonNull
  public final TextView tv2Btn1;

  @NonNull
  public final TextView tv2Btn2;

  @NonNull
  public final TextView tvAuto;

  @NonNull
  public final TextView tvPerWeek;

  @NonNull
  public final TextView tvYour;

  @NonNull
  public final LinearLayout twoBtn;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has succeeded.
   */
  private FragmentIapBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull ImageView backgroundBestoffer, @NonNull VideoView backgroundVid,
      @NonNull TextView continueButton, @NonNull TextView continueWithAds,
      @NonNull ImageView outlineBtn1, @NonNull ImageView outlineBtn2,
      @NonNull TextView privacyPolicy, @NonNull ImageView tempBackground, @NonNull TextView term,
      @NonNull TextView termsAndConditions, @NonNull ConstraintLayout topnested,
      @NonNull TextView tv1Btn1, @NonNull TextView tv1Btn2, @NonNull TextView tv2Btn1,
      @NonNull TextView tv2Btn2, @NonNull TextView tvAuto, @NonNull TextView tvPerWeek,
      @NonNull TextView tvYour, @NonNull LinearLayout twoBtn) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.backgroundBestoffer = backgroundBestoffer;
    this.backgroundVid = backgroundVid;
    this.continueButton = continueButton;
    this.continueWithAds = continueWithAds;
    this.outlineBtn1 = outlineBtn1;
    this.outlineBtn2 = outlineBtn2;
    this.privacyPolicy = privacyPolicy;
    this.tempBackground = tempBackground;
    this.term = term;
    this.termsAndConditions = termsAndConditions;
    this.topnested = topnested;
    this.tv1Btn1 = tv1Btn1;
    this.tv1Btn2 = tv1Btn2;
    this.tv2Btn1 = tv2Btn1;
    this.tv2Btn2 = tv2Btn2;
    this.tvAuto = tvAuto;
    this.tvPerWeek = tvPerWeek;
    this.tvYour = tvYour;
    this.twoBtn = twoBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so inflate returns the layout root itself rather than the
    // parent, which the binding needs as its root; the parent, when given, only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_iap, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIapBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when the block is left early it still holds the id that
    // failed.
    int id;
    // Any null lookup breaks to the throw below, and later ids are never checked. If tvAuto is
    // missing, the sixteen lookups before it succeed, the message names tvAuto, and tvPerWeek,
    // tvYour and twoBtn are not examined even if they are also absent.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.background_bestoffer;
      ImageView backgroundBestoffer = ViewBindings.findChildViewById(rootView, id);
      if (backgroundBestoffer == null) {
        break missingId;
      }

      id = R.id.background_vid;
      VideoView backgroundVid = ViewBindings.findChildViewById(rootView, id);
      if (backgroundVid == null) {
        break missingId;
      }

      id = R.id.continueButton;
      TextView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.continueWithAds;
      TextView continueWithAds = ViewBindings.findChildViewById(rootView, id);
      if (continueWithAds == null) {
        break missingId;
      }

      id = R.id.outline_btn1;
      ImageView outlineBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (outlineBtn1 == null) {
        break missingId;
      }

      id = R.id.outline_btn2;
      ImageView outlineBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (outlineBtn2 == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.tempBackground;
      ImageView tempBackground = ViewBindings.findChildViewById(rootView, id);
      if (tempBackground == null) {
        break missingId;
      }

      id = R.id.term;
      TextView term = ViewBindings.findChildViewById(rootView, id);
      if (term == null) {
        break missingId;
      }

      id = R.id.terms_and_conditions;
      TextView termsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditions == null) {
        break missingId;
      }

      id = R.id.topnested;
      ConstraintLayout topnested = ViewBindings.findChildViewById(rootView, id);
      if (topnested == null) {
        break missingId;
      }

      id = R.id.tv1Btn1;
      TextView tv1Btn1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1Btn1 == null) {
        break missingId;
      }

      id = R.id.tv1Btn2;
      TextView tv1Btn2 = ViewBindings.findChildViewById(rootView, id);
      if (tv1Btn2 == null) {
        break missingId;
      }

      id = R.id.tv2Btn1;
      TextView tv2Btn1 = ViewBindings.findChildViewById(rootView, id);
      if (tv2Btn1 == null) {
        break missingId;
      }

      id = R.id.tv2Btn2;
      TextView tv2Btn2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2Btn2 == null) {
        break missingId;
      }

      id = R.id.tvAuto;
      TextView tvAuto = ViewBindings.findChildViewById(rootView, id);
      if (tvAuto == null) {
        break missingId;
      }

      id = R.id.tvPerWeek;
      TextView tvPerWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvPerWeek == null) {
        break missingId;
      }

      id = R.id.tvYour;
      TextView tvYour = ViewBindings.findChildViewById(rootView, id);
      if (tvYour == null) {
        break missingId;
      }

      id = R.id.twoBtn;
      LinearLayout twoBtn = ViewBindings.findChildViewById(rootView, id);
      if (twoBtn == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned views; the cast fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentIapBinding((ConstraintLayout) rootView, backBtn, backgroundBestoffer,
          backgroundVid, continueButton, continueWithAds, outlineBtn1, outlineBtn2, privacyPolicy,
          tempBackground, term, termsAndConditions, topnested, tv1Btn1, tv1Btn2, tv2Btn1, tv2Btn2,
          tvAuto, tvPerWeek, tvYour, twoBtn);
    }
    // Converts the failing id into its package:type/entry name, so the message names the view
    // instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a mismatch between the layout and this binding by throwing, rather than returning a
    // partial object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
