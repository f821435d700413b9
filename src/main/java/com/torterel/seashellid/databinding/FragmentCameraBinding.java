/*
 * Holds typed references to the children of the fragment_camera layout, with inflate methods that
 * inflate that layout and defer to bind. bind looks up each child by id in order and builds the
 * instance only when all are found. Otherwise it throws with the resource name of the first
 * missing id.
 */
package com.torterel.seashellid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torterel.seashellid.R;

public final class FragmentCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  /**
   * The PreviewView is only stored; no camera use case is connected to it here.
   */
  @NonNull
  public final PreviewView camprieview;

  @NonNull
  public final ImageView flashBtn;

  @NonNull
  public final LinearLayout gallerybut;

  /**
   * Typed as plain View, so any widget class under R.id.shooticon passes the lookup cast; only its
   * absence fails.
   */
  @NonNull
  public final View shooticon;

  @NonNull
  public final LinearLayout snaptip;

  private FragmentCameraBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull PreviewView camprieview, @NonNull ImageView flashBtn,
      @NonNull LinearLayout gallerybut, @NonNull View shooticon, @NonNull LinearLayout snaptip) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.camprieview = camprieview;
    this.flashBtn = flashBtn;
    this.gallerybut = gallerybut;
    this.shooticon = shooticon;
    this.snaptip = snaptip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams. Attaching, if asked, happens below with addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows attachment, so a missing child throws after the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCameraBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is then reported below.
    int id;
    missingId: {
      // The order here is backBtn, camprieview, flashBtn, gallerybut, shooticon, snaptip; when
      // several are missing, the first in this order is reported.
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.camprieview;
      PreviewView camprieview = ViewBindings.findChildViewById(rootView, id);
      if (camprieview == null) {
        break missingId;
      }

      id = R.id.flashBtn;
      ImageView flashBtn = ViewBindings.findChildViewById(rootView, id);
      if (flashBtn == null) {
        break missingId;
      }

      id = R.id.gallerybut;
      LinearLayout gallerybut = ViewBindings.findChildViewById(rootView, id);
      if (gallerybut == null) {
        break missingId;
      }

      id = R.id.shooticon;
      View shooticon = ViewBindings.findChildViewById(rootView, id);
      if (shooticon == null) {
        break missingId;
      }

      id = R.id.snaptip;
      LinearLayout snaptip = ViewBindings.findChildViewById(rootView, id);
      if (snaptip == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after all lookups, so a wrong root type fails with
      // ClassCastException only once every child has been found.
      return new FragmentCameraBinding((ConstraintLayout) rootView, backBtn, camprieview, flashBtn,
          gallerybut, shooticon, snaptip);
    }
    // For a missing flashBtn the message ends in com.torterel.seashellid:id/flashBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
