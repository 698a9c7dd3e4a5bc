/*
 * Turns layout ids and view tags into binding objects for this module, which knows one layout,
 * licenses_item. A layout id is first mapped to a small internal number, then the root view's tag
 * picks the binding class. Other tables map tags back to layout ids and binding ids to names.
 * Inputs this module does not know give null or 0, and the other modules' mappers are listed as
 * dependencies.
 */
package com.calberio.menu;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calberio.menu.databinding.LicensesItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps layout resource ids to internal case numbers. SparseIntArray.get returns 0 for an id not
   * put here, which is why callers test for a value above 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  private static final int LAYOUT_LICENSESITEM = 1;

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.licenses_item, LAYOUT_LICENSESITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag tells which layout variant the view was inflated from, so a known layout whose
      // view has no tag fails instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case LAYOUT_LICENSESITEM: {
          // Only this exact tag is accepted; a licenses_item view carrying any other tag is
          // rejected, with the received tag in the message.
          if ("layout/licenses_item_0".equals(tag)) {
            return new LicensesItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for licenses_item is invalid. Received: " + tag);
        }
      }
    }
    // Layout ids not registered here fall through to null.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no first view to read a tag from, so it returns null before any
    // lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout is listed for the multi-view case, so even a known layout with a tagged first
      // view ends at null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reverse of the layout table: the tag layout/licenses_item_0 gives R.layout.licenses_item. A
    // null tag or any other tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Null for any id other than those put below.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 25 matches the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(25);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.android.showkase.DataBinderMapperImpl());
    result.add(new com.calberio.core.DataBinderMapperImpl());
    result.add(new com.calberio.core.utilities.fragment.DataBinderMapperImpl());
    result.add(new com.calberio.core.utilities.option.DataBinderMapperImpl());
    result.add(new com.calberio.core.utilities.result.DataBinderMapperImpl());
    result.add(new com.calberio.design.DataBinderMapperImpl());
    result.add(new com.calberio.design.compose.DataBinderMapperImpl());
    result.add(new com.calberio.design.compose.common.DataBinderMapperImpl());
    result.add(new com.calberio.feature.interop.auth.DataBinderMapperImpl());
    result.add(new com.calberio.feature.interop.instantbase.DataBinderMapperImpl());
    result.add(new com.calberio.feature.interop.maaspro.DataBinderMapperImpl());
    result.add(new com.calberio.log.DataBinderMapperImpl());
    result.add(new com.calberio.mixpanelcollector.DataBinderMapperImpl());
    result.add(new com.calberio.model.authentication.DataBinderMapperImpl());
    result.add(new com.calberio.model.core.DataBinderMapperImpl());
    result.add(new com.calberio.model.maaspro.DataBinderMapperImpl());
    result.add(new com.calberio.navigation.bottomsheet.DataBinderMapperImpl());
    result.add(new com.calberio.navigation.fragnavextensions.DataBinderMapperImpl());
    result.add(new com.calberio.repository.core.DataBinderMapperImpl());
    result.add(new com.calberio.repository.menu.DataBinderMapperImpl());
    result.add(new com.calberio.sdk.DataBinderMapperImpl());
    result.add(new com.calberio.sdktagmanager.DataBinderMapperImpl());
    result.add(new com.is.android.sharedextensions.DataBinderMapperImpl());
    result.add(new com.ncapdevi.fragnav.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Kept in a nested class so the table is built only on first use of sKeys. Its entries are the
     * menu BR constants 0, 10, 34 and 36 under the same names.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(10, "data");
      sKeys.put(34, "title");
      sKeys.put(36, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keyed by the tag string that a bound layout's root view carries.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/licenses_item_0", R.layout.licenses_item);
    }
  }
}
