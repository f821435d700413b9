/*
 * Binds the settings screen under a LinearLayout root: five TextView rows plus a nested binding
 * for an included layout. bind resolves the five rows first, then finds the include's view and
 * hands it to IncludeIapLinkBinding.bind, so a settings binding carries a ready child binding. A
 * failed lookup at this level throws a NullPointerException naming the id.
 */
package com.torterel.seashellid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torterel.seashellid.R;

/**
 * Binds R.layout.fragment_setting: the included IAP link and the five setting rows.
 */
public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnEnjoy;

  @NonNull
  public final TextView btnPrivacy;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final TextView btnSuggest;

  @NonNull
  public final TextView btnTerm;

  /**
   * Holds a binding object rather than a view, built from the view found under
   * R.id.include_iap_link.
   */
  @NonNull
  public final IncludeIapLinkBinding includeIapLink;

  private FragmentSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView btnEnjoy,
      @NonNull TextView btnPrivacy, @NonNull TextView btnShare, @NonNull TextView btnSuggest,
      @NonNull TextView btnTerm, @NonNull IncludeIapLinkBinding includeIapLink) {
    this.rootView = rootView;
    this.btnEnjoy = btnEnjoy;
    this.btnPrivacy = btnPrivacy;
    this.btnShare = btnShare;
    this.btnSuggest = btnSuggest;
    this.btnTerm = btnTerm;
    this.includeIapLink = includeIapLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    int id;
    // Rows are checked in the order enjoy, privacy, share, suggest, term, then the include. If
    // btn_share and btn_term are both missing, the message names btn_share.
    missingId: {
      id = R.id.btn_enjoy;
      TextView btnEnjoy = ViewBindings.findChildViewById(rootView, id);
      if (btnEnjoy == null) {
        break missingId;
      }

      id = R.id.btn_privacy;
      TextView btnPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacy == null) {
        break missingId;
      }

      id = R.id.btn_share;
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_suggest;
      TextView btnSuggest = ViewBindings.findChildViewById(rootView, id);
      if (btnSuggest == null) {
        break missingId;
      }

      id = R.id.btn_term;
      TextView btnTerm = ViewBindings.findChildViewById(rootView, id);
      if (btnTerm == null) {
        break missingId;
      }

      id = R.id.include_iap_link;
      // Looked up as a plain View because only its presence is checked here; its own children are
      // resolved by the nested bind.
      View includeIapLink = ViewBindings.findChildViewById(rootView, id);
      if (includeIapLink == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a non-null view.
      // Whatever it throws passes out of this method unchanged.
      IncludeIapLinkBinding binding_includeIapLink = IncludeIapLinkBinding.bind(includeIapLink);

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentSettingBinding((LinearLayout) rootView, btnEnjoy, btnPrivacy, btnShare, btnSuggest, btnTerm,
          binding_includeIapLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
