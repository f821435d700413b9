/*
 * Turns layout ids and view tags into data-binding objects for a single layout,
 * item_articles_section. getDataBinder looks up the layout id in INTERNAL_LAYOUT_ID_LOOKUP, checks
 * the root view's tag and builds an ItemArticlesSectionBindingImpl. getLayoutId goes the other
 * way, from tag to layout id, through InnerLayoutIdLookup. collectDependencies adds the
 * base-adapters mapper so it is consulted as well.
 */
package com.torterel.seashellid;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torterel.seashellid.databinding.ItemArticlesSectionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * DataBinderMapper
 */
public class DataBinderMapperImpl extends DataBinderMapper {



  /**
   * Local index for the one known layout; it must stay above zero because SparseIntArray.get
   * returns 0 for unknown keys, and getDataBinder reads 0 as not handled here.
   */
  private static final int LAYOUT_ITEMARTICLESSECTION = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torterel.seashellid.R.layout.item_articles_section, LAYOUT_ITEMARTICLESSECTION);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The item_articles_section id gives 1, while any other id gives 0, skips the switch and
    // returns null so another mapper can try it.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMARTICLESSECTION: {
          // Only the exact tag "layout/item_articles_section_0" is accepted; any other non-null
          // tag throws instead of returning null.
          if ("layout/item_articles_section_0".equals(tag)) {
            return new ItemArticlesSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_articles_section is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the first view's tag is checked; for any layout id this method ends by returning null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Tags missing from the table give 0, the same as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 maps to "_all"; any other id gets null from SparseArray.get.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/item_articles_section_0", com.torterel.seashellid.R.layout.item_articles_section);
    }
  }
}
