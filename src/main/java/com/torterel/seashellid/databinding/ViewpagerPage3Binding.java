/*
 * Wraps the viewpager_page3 layout, exposing the same five children as the other pager page
 * holders through final fields. inflate creates the tree, adds it to a parent when asked, and then
 * relies on bind. bind validates each required child and returns the holder only if every one is
 * present. Otherwise it throws an exception carrying the missing child's resource name.
 */
package com.torterel.seashellid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torterel.seashellid.R;

public final class ViewpagerPage3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A LinearLayout under the shared editBtnId id; changing its class in the layout means changing
   * this field's type too.
   */
  @NonNull
  public final LinearLayout editBtnId;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout seemore;

  @NonNull
  public final TextView title;

  /**
   * Text view inside the see-more area, looked up by its own id, separate from the seemore
   * container.
   */
  @NonNull
  public final TextView tvSeeMore;

  private ViewpagerPage3Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout editBtnId, @NonNull ImageView img, @NonNull LinearLayout seemore,
      @NonNull TextView title, @NonNull TextView tvSeeMore) {
    this.rootView = rootView;
    this.editBtnId = editBtnId;
    this.img = img;
    this.seemore = seemore;
    this.title = title;
    this.tvSeeMore = tvSeeMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewpagerPage3Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewpagerPage3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates viewpager_page3 without attaching; when attachToParent is true, parent must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.viewpager_page3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewpagerPage3Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the one that is missing.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so after a break id names exactly the child
      // that was not found.
      id = R.id.editBtnId;
      LinearLayout editBtnId = ViewBindings.findChildViewById(rootView, id);
      if (editBtnId == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.seemore;
      LinearLayout seemore = ViewBindings.findChildViewById(rootView, id);
      if (seemore == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvSeeMore;
      TextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      // All five children exist at this point; a root of any class other than ConstraintLayout
      // fails at the cast.
      return new ViewpagerPage3Binding((ConstraintLayout) rootView, editBtnId, img, seemore, title,
          tvSeeMore);
    }
    // Reads the failed id's resource name so the thrown NullPointerException identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
