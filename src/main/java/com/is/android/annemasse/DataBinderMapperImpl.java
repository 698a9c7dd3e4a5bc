/*
 * Connects this app module to the data-binding runtime by answering layout-to-binding lookups,
 * turning variable ids back into names and listing the mappers of the modules it depends on. Both
 * layout tables are empty, so every getDataBinder call ends in null and every getLayoutId call in
 * 0, and this module contributes no bindings of its own. Only the id-to-name table has content,
 * and it mirrors the BR constants 0 to 36.
 */
package com.is.android.annemasse;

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
   * Maps a layout resource id to an internal index, but it is created empty, and
   * SparseIntArray.get returns 0 for a missing key, so every lookup here yields 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Because the lookup always gives 0, the tag check is skipped for any layoutId and the method
    // returns null, meaning this mapper has no binding for that layout.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array is answered with null before views[0] is read, which would otherwise
    // throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // As in the single-view form, the empty lookup gives 0, so the first view's tag is never
    // examined and null is returned.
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
    // A null tag returns 0 at once; any other tag also gives 0 while the map stays empty, since a
    // missing key yields null, which is turned into 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so for example 36 yields "viewModel"
    // while 37 or -1 yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 36 equals the number of mappers added below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(36);
    // Each entry is a fresh instance of a dependency module's mapper, and the list returns them in
    // exactly this order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calberio.android.eticketing.DataBinderMapperImpl());
    result.add(new com.calberio.authentication.DataBinderMapperImpl());
    result.add(new com.calberio.branch.DataBinderMapperImpl());
    result.add(new com.calberio.commonservices.google.DataBinderMapperImpl());
    result.add(new com.calberio.core.DataBinderMapperImpl());
    result.add(new com.calberio.core.utilities.fragment.DataBinderMapperImpl());
    result.add(new com.calberio.core.utilities.result.DataBinderMapperImpl());
    result.add(new com.calberio.design.DataBinderMapperImpl());
    result.add(new com.calberio.eticketingsms.DataBinderMapperImpl());
    result.add(new com.calberio.feature.interop.auth.DataBinderMapperImpl());
    result.add(new com.calberio.feature.interop.mticket.DataBinderMapperImpl());
    result.add(new com.calberio.feature.interop.route.DataBinderMapperImpl());
    result.add(new com.calberio.feature.interop.search.DataBinderMapperImpl());
    result.add(new com.calberio.feature.recognizer.DataBinderMapperImpl());
    result.add(new com.calberio.homearoundme.DataBinderMapperImpl());
    result.add(new com.calberio.location.google.DataBinderMapperImpl());
    result.add(new com.calberio.log.DataBinderMapperImpl());
    result.add(new com.calberio.maps.google.DataBinderMapperImpl());
    result.add(new com.calberio.messaging.google.DataBinderMapperImpl());
    result.add(new com.calberio.mixpanel.google.DataBinderMapperImpl());
    result.add(new com.calberio.model.authentication.DataBinderMapperImpl());
    result.add(new com.calberio.model.core.DataBinderMapperImpl());
    result.add(new com.calberio.model.route.DataBinderMapperImpl());
    result.add(new com.calberio.mticket.airweb.DataBinderMapperImpl());
    result.add(new com.calberio.navigation.bottomsheet.DataBinderMapperImpl());
    result.add(new com.calberio.navigation.fragnavextensions.DataBinderMapperImpl());
    result.add(new com.calberio.onboarding.DataBinderMapperImpl());
    result.add(new com.calberio.route.DataBinderMapperImpl());
    result.add(new com.calberio.sdk.DataBinderMapperImpl());
    result.add(new com.calberio.sdktagmanager.DataBinderMapperImpl());
    result.add(new com.calberio.search.DataBinderMapperImpl());
    result.add(new com.calberio.vision.google.DataBinderMapperImpl());
    result.add(new com.is.android.DataBinderMapperImpl());
    result.add(new com.is.android.favorites.DataBinderMapperImpl());
    result.add(new com.ncapdevi.fragnav.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeping the table in a nested class means it is filled only when convertBrIdToString first
   * reads it, through Java's lazy class initialization.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 37 covers ids 0 through 36; each put must match the BR constant of the same name.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(37);

    static {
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
   * Holds tag-to-layout-id entries for getLayoutId; it is created with capacity 0 and nothing is
   * ever put into it, so every lookup misses.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
