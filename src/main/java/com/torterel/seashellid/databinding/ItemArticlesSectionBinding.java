/*
 * Gives typed fields for an article section's title, image and content views, plus static
 * factories that return them. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated ones. Those hand R.layout.item_articles_section to ViewDataBinding,
 * which returns the concrete subclass.
 */
package com.torterel.seashellid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torterel.seashellid.R;

/**
 * The data binding of R.layout.item_articles_section, one section of an article. Inflation goes
 * through DataBindingUtil, whose mapper builds the ItemArticlesSectionBindingImpl.
 */
public abstract class ItemArticlesSectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView sectionContent;

  @NonNull
  public final ImageView sectionImage;

  @NonNull
  public final TextView sectionTitle;

  /**
   * A subclass calls this with the views it found. _localFieldCount is the number of observable
   * fields that subclass tracks, and ItemArticlesSectionBindingImpl passes 0.
   */
  protected ItemArticlesSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView sectionContent, ImageView sectionImage, TextView sectionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sectionContent = sectionContent;
    this.sectionImage = sectionImage;
    this.sectionTitle = sectionTitle;
  }

  @NonNull
  public static ItemArticlesSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use the DataBindingComponent-less overload.
   */
  @NonNull
  @Deprecated
  public static ItemArticlesSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed on unchanged here, unlike the view-binding classes, which always
    // inflate detached and add the view themselves.
    return ViewDataBinding.<ItemArticlesSectionBinding>inflateInternal(inflater, R.layout.item_articles_section, root, attachToRoot, component);
  }

  @NonNull
  public static ItemArticlesSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use the DataBindingComponent-less overload.
   */
  @NonNull
  @Deprecated
  public static ItemArticlesSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's XML layout params are not resolved against any container.
    return ViewDataBinding.<ItemArticlesSectionBinding>inflateInternal(inflater, R.layout.item_articles_section, null, false, component);
  }

  public static ItemArticlesSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use the DataBindingComponent-less overload.
   */
  @Deprecated
  public static ItemArticlesSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the lookup which binding class to build, so the view should be the root
    // of an item_articles_section layout.
    return (ItemArticlesSectionBinding)bind(component, view, R.layout.item_articles_section);
  }
}
