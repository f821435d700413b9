/*
 * Inflates or wraps the fragment_home layout and exposes its twelve required child views as typed
 * final fields; one of them is the binding of the included include_iap_link layout. Both inflate
 * overloads pass the new root to bind. bind searches below that root for each id in declaration
 * order, wraps the include in IncludeIapLinkBinding, and throws a NullPointerException naming the
 * first absent view. Only when all views are found does it call the private constructor, so every
 * field of a returned instance is set.
 */
package com.torterel.seashellid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.torterel.seashellid.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundbtn;

  @NonNull
  public final ImageView btnHisory;

  @NonNull
  public final ConstraintLayout btnPro;

  /**
   * Filled from the id cam_btn. Field names here are camel case, so dots_indicator and
   * include_iap_link likewise map to dotsIndicator and includeIapLink.
   */
  @NonNull
  public final LinearLayout camBtn;

  @NonNull
  public final DotsIndicator dotsIndicator;

  /**
   * Stores the binding that IncludeIapLinkBinding.bind returned for the include view, not the raw
   * view.
   */
  @NonNull
  public final IncludeIapLinkBinding includeIapLink;

  @NonNull
  public final LinearLayout linearl;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout photoBtn;

  @NonNull
  public final RecyclerView rvArticles;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private; bind is the only caller and passes views it has already found.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backgroundbtn,
      @NonNull ImageView btnHisory, @NonNull ConstraintLayout btnPro, @NonNull LinearLayout camBtn,
      @NonNull DotsIndicator dotsIndicator, @NonNull IncludeIapLinkBinding includeIapLink,
      @NonNull LinearLayout linearl, @NonNull NestedScrollView nestedScrollView,
      @NonNull LinearLayout photoBtn, @NonNull RecyclerView rvArticles, @NonNull LinearLayout top,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backgroundbtn = backgroundbtn;
    this.btnHisory = btnHisory;
    this.btnPro = btnPro;
    this.camBtn = camBtn;
    this.dotsIndicator = dotsIndicator;
    this.includeIapLink = includeIapLink;
    this.linearl = linearl;
    this.nestedScrollView = nestedScrollView;
    this.photoBtn = photoBtn;
    this.rvArticles = rvArticles;
    this.top = top;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attachment, so the caller places getRoot in a container itself.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so that inflate returns the layout root instead of parent,
    // and bind needs that root. If attachToParent is true, parent must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing breaks out with its id.
    int id;
    // After a break, id still holds the last id tried. For example, if the include is absent,
    // backgroundbtn through dotsIndicator have already been found, the sixth check breaks, and the
    // message names include_iap_link.
    missingId: {
      id = R.id.backgroundbtn;
      ImageView backgroundbtn = ViewBindings.findChildViewById(rootView, id);
      if (backgroundbtn == null) {
        break missingId;
      }

      id = R.id.btnHisory;
      ImageView btnHisory = ViewBindings.findChildViewById(rootView, id);
      if (btnHisory == null) {
        break missingId;
      }

      id = R.id.btnPro;
      ConstraintLayout btnPro = ViewBindings.findChildViewById(rootView, id);
      if (btnPro == null) {
        break missingId;
      }

      id = R.id.cam_btn;
      LinearLayout camBtn = ViewBindings.findChildViewById(rootView, id);
      if (camBtn == null) {
        break missingId;
      }

      id = R.id.dots_indicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.include_iap_link;
      View includeIapLink = ViewBindings.findChildViewById(rootView, id);
      if (includeIapLink == null) {
        break missingId;
      }
      // Reached only after the include view was found, so the nested bind never receives null.
      IncludeIapLinkBinding binding_includeIapLink = IncludeIapLinkBinding.bind(includeIapLink);

      id = R.id.linearl;
      LinearLayout linearl = ViewBindings.findChildViewById(rootView, id);
      if (linearl == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.photoBtn;
      LinearLayout photoBtn = ViewBindings.findChildViewById(rootView, id);
      if (photoBtn == null) {
        break missingId;
      }

      id = R.id.rvArticles;
      RecyclerView rvArticles = ViewBindings.findChildViewById(rootView, id);
      if (rvArticles == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Needs all twelve lookups to succeed; a root that is not a ConstraintLayout fails here with
      // a ClassCastException.
      return new FragmentHomeBinding((ConstraintLayout) rootView, backgroundbtn, btnHisory, btnPro,
          camBtn, dotsIndicator, binding_includeIapLink, linearl, nestedScrollView, photoBtn,
          rvArticles, top, viewPager);
    }
    // getResourceName yields the full resource name, so the message names the view instead of
    // showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
