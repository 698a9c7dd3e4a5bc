/*
 * Answers the data binding library's DataBinderMapper queries for this package and lists the other
 * packages' mappers it depends on. Both layout tables are empty, so the two getDataBinder
 * overloads return null and getLayoutId returns 0 for every input. convertBrIdToString answers
 * from a 37-entry id-to-name table that matches the BR constants. The tables live in static fields
 * that are filled when their holder classes are first used, and nothing writes to them afterwards.
 */
package com.calberio.mticket.airweb;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout id to a nonzero internal id, but it is created empty and never filled, so every
   * lookup falls back to the default 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View view,
      int layoutId) {
    // For example, layoutId 5 is absent, so get returns 0, the tag check is skipped and the method
    // returns null without reading the view's tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View[] views,
      int layoutId) {
    // Returning here keeps views[0] from being read on an empty array, which would throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    // A null tag short-circuits to 0, and with the map empty every other tag also ends at 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test avoids unboxing a missing entry, which would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 36, as SparseArray.get does for an absent key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 18 equals the number of adds below, so the list never grows, and each call
    // allocates fresh mapper objects.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(18);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calberio.android.eticketing.DataBinderMapperImpl());
    result.add(new com.calberio.authentication.DataBinderMapperImpl());
    result.add(new com.calberio.core.DataBinderMapperImpl());
    result.add(new com.calberio.core.utilities.fragment.DataBinderMapperImpl());
    result.add(new com.calberio.core.utilities.result.DataBinderMapperImpl());
    result.add(new com.calberio.feature.interop.auth.DataBinderMapperImpl());
    result.add(new com.calberio.feature.interop.mticket.DataBinderMapperImpl());
    result.add(new com.calberio.log.DataBinderMapperImpl());
    result.add(new com.calberio.model.authentication.DataBinderMapperImpl());
    result.add(new com.calberio.model.core.DataBinderMapperImpl());
    result.add(new com.calberio.model.eticketing.DataBinderMapperImpl());
    result.add(new com.calberio.navigation.bottomsheet.DataBinderMapperImpl());
    result.add(new com.calberio.navigation.fragnavextensions.DataBinderMapperImpl());
    result.add(new com.calberio.repository.eticketing.DataBinderMapperImpl());
    result.add(new com.calberio.sdk.DataBinderMapperImpl());
    result.add(new com.calberio.sdktagmanager.DataBinderMapperImpl());
    result.add(new com.ncapdevi.fragnav.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose static block runs on first access to sKeys, so the name table is built on
   * the first convertBrIdToString call rather than when the mapper is loaded.
   */
  private static class InnerBrLookup {
    /**
     * 37 is only an initial size, matching the 37 entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(37);

    static {
      // Keys and names match this package's BR constants; for example, key 17 gives "isLoading",
      // the same value as BR.isLoading.
      sKeys.put(0, "_all");
      sKeys.put(1, "bottomButtonCallback");
      sKeys.put(2, "callback");
      sKeys.put(3, "card");
      sKeys.put(4, "contract");
      sKeys.put(5, "contractRemainingTime");
      sKeys.put(6, "creditCardAdapter");
      sKeys.put(7, "creditCardModelView");
      sKeys.put(8, "creditCardselected");
      sKeys.put(9, "currentContract");
      sKeys.put(10, "data");
      sKeys.put(11, "displayOneClick");
      sKeys.put(12, "error");
      sKeys.put(13, "fields");
      sKeys.put(14, "handler");
      sKeys.put(15, "hideWhenWebLogin");
      sKeys.put(16, "invoice");
      sKeys.put(17, "isLoading");
      sKeys.put(18, "item");
      sKeys.put(19, "line");
      sKeys.put(20, "listSeparator");
      sKeys.put(21, "listener");
      sKeys.put(22, "liveService");
      sKeys.put(23, "mapViewModel");
      sKeys.put(24, "mustHide");
      sKeys.put(25, "otherPaymentMeansSelected");
      sKeys.put(26, "product");
      sKeys.put(27, "resumeProductAdapter");
      sKeys.put(28, "schedule");
      sKeys.put(29, "section");
      sKeys.put(30, "showSection");
      sKeys.put(31, "text");
      sKeys.put(32, "ticketError");
      sKeys.put(33, "ticketSelectCallback");
      sKeys.put(34, "title");
      sKeys.put(35, "validation");
      sKeys.put(36, "viewModel");
    }
  }

  /**
   * Empty map, so getLayoutId returns 0 for every non-null tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
