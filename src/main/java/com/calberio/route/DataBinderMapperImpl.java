/*
 * Connects this module's fifteen layouts to their binding classes, and translates between tag
 * strings, layout ids and binding-variable names. getDataBinder first turns a resource id into a
 * local number through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the
 * one string that layout expects before it builds the binding. getLayoutId goes the other way,
 * from tag string to resource id, through InnerLayoutIdLookup, and convertBrIdToString reads names
 * from InnerBrLookup. collectDependencies returns the mappers of other packages.
 */
package com.calberio.route;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calberio.route.databinding.AvailableDriverItemLayoutBindingImpl;
import com.calberio.route.databinding.AvailableTaxiFragmentBindingImpl;
import com.calberio.route.databinding.ResultItemBindingImpl;
import com.calberio.route.databinding.ResultItemErrorBindingImpl;
import com.calberio.route.databinding.ResultItemLineLayoutBindingImpl;
import com.calberio.route.databinding.ResultItemOperatorLayoutBindingImpl;
import com.calberio.route.databinding.ResultItemRidesharingAdBindingImpl;
import com.calberio.route.databinding.ResultItemRidesharingAdDynamicBindingImpl;
import com.calberio.route.databinding.ResultItemSectionBindingImpl;
import com.calberio.route.databinding.ResultItemTaxiLayoutBindingImpl;
import com.calberio.route.databinding.ResultItemVtcOperatorLayoutBindingImpl;
import com.calberio.route.databinding.RouteFragmentBindingImpl;
import com.calberio.route.databinding.RouteJourneyInfoViewBindingImpl;
import com.calberio.route.databinding.RouteToolbarBindingImpl;
import com.calberio.route.databinding.ViaFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean a layout id that belongs to none of these layouts.
   */
  private static final int LAYOUT_AVAILABLEDRIVERITEMLAYOUT = 1;

  private static final int LAYOUT_AVAILABLETAXIFRAGMENT = 2;

  private static final int LAYOUT_RESULTITEM = 3;

  private static final int LAYOUT_RESULTITEMERROR = 4;

  private static final int LAYOUT_RESULTITEMLINELAYOUT = 5;

  private static final int LAYOUT_RESULTITEMOPERATORLAYOUT = 6;

  private static final int LAYOUT_RESULTITEMRIDESHARINGAD = 7;

  private static final int LAYOUT_RESULTITEMRIDESHARINGADDYNAMIC = 8;

  private static final int LAYOUT_RESULTITEMSECTION = 9;

  private static final int LAYOUT_RESULTITEMTAXILAYOUT = 10;

  private static final int LAYOUT_RESULTITEMVTCOPERATORLAYOUT = 11;

  private static final int LAYOUT_ROUTEFRAGMENT = 12;

  private static final int LAYOUT_ROUTEJOURNEYINFOVIEW = 13;

  private static final int LAYOUT_ROUTETOOLBAR = 14;

  private static final int LAYOUT_VIAFRAGMENT = 15;

  /**
   * Maps each R.layout id to one of the fifteen local numbers above; the capacity of 15 matches
   * the fifteen puts in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // Filled once during class initialization and never written afterwards, so getDataBinder only
    // reads it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.available_driver_item_layout, LAYOUT_AVAILABLEDRIVERITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.available_taxi_fragment, LAYOUT_AVAILABLETAXIFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.result_item, LAYOUT_RESULTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.result_item_error, LAYOUT_RESULTITEMERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.result_item_line_layout, LAYOUT_RESULTITEMLINELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.result_item_operator_layout, LAYOUT_RESULTITEMOPERATORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.result_item_ridesharing_ad, LAYOUT_RESULTITEMRIDESHARINGAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.result_item_ridesharing_ad_dynamic, LAYOUT_RESULTITEMRIDESHARINGADDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.result_item_section, LAYOUT_RESULTITEMSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.result_item_taxi_layout, LAYOUT_RESULTITEMTAXILAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.result_item_vtc_operator_layout, LAYOUT_RESULTITEMVTCOPERATORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.route_fragment, LAYOUT_ROUTEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.route_journey_info_view, LAYOUT_ROUTEJOURNEYINFOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.route_toolbar, LAYOUT_ROUTETOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.via_fragment, LAYOUT_VIAFRAGMENT);
  }

  /**
   * Builds the binding for a single root view. Example: with layoutId R.layout.route_fragment the
   * lookup gives 12, and a tag of layout/route_fragment_0 returns a new RouteFragmentBindingImpl.
   * The same layout with the tag layout/route_toolbar_0 throws an IllegalArgumentException that
   * names route_fragment.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Any id from outside this module gives 0 and skips straight to return null without touching
    // the view, so the tag is read only for known layouts.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched to a binding, so it fails with
      // a RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has a case for each of the fifteen local numbers, and each case either returns
      // a binding or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_AVAILABLEDRIVERITEMLAYOUT: {
          // Each case accepts exactly one tag, the layout name written as layout/<name>_0. Calling
          // equals on the string literal also means a tag that is not a String never matches.
          if("layout/available_driver_item_layout_0".equals(tag)) {
            return new AvailableDriverItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for available_driver_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_AVAILABLETAXIFRAGMENT: {
          if("layout/available_taxi_fragment_0".equals(tag)) {
            return new AvailableTaxiFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for available_taxi_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RESULTITEM: {
          if("layout/result_item_0".equals(tag)) {
            return new ResultItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for result_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RESULTITEMERROR: {
          if("layout/result_item_error_0".equals(tag)) {
            return new ResultItemErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for result_item_error is invalid. Received: " + tag);
        }
        case  LAYOUT_RESULTITEMLINELAYOUT: {
          if("layout/result_item_line_layout_0".equals(tag)) {
            return new ResultItemLineLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for result_item_line_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RESULTITEMOPERATORLAYOUT: {
          if("layout/result_item_operator_layout_0".equals(tag)) {
            return new ResultItemOperatorLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for result_item_operator_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RESULTITEMRIDESHARINGAD: {
          if("layout/result_item_ridesharing_ad_0".equals(tag)) {
            return new ResultItemRidesharingAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for result_item_ridesharing_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_RESULTITEMRIDESHARINGADDYNAMIC: {
          if("layout/result_item_ridesharing_ad_dynamic_0".equals(tag)) {
            return new ResultItemRidesharingAdDynamicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for result_item_ridesharing_ad_dynamic is invalid. Received: " + tag);
        }
        case  LAYOUT_RESULTITEMSECTION: {
          if("layout/result_item_section_0".equals(tag)) {
            return new ResultItemSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for result_item_section is invalid. Received: " + tag);
        }
        case  LAYOUT_RESULTITEMTAXILAYOUT: {
          if("layout/result_item_taxi_layout_0".equals(tag)) {
            return new ResultItemTaxiLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for result_item_taxi_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RESULTITEMVTCOPERATORLAYOUT: {
          if("layout/result_item_vtc_operator_layout_0".equals(tag)) {
            return new ResultItemVtcOperatorLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for result_item_vtc_operator_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ROUTEFRAGMENT: {
          if("layout/route_fragment_0".equals(tag)) {
            return new RouteFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for route_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ROUTEJOURNEYINFOVIEW: {
          if("layout/route_journey_info_view_0".equals(tag)) {
            return new RouteJourneyInfoViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for route_journey_info_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ROUTETOOLBAR: {
          if("layout/route_toolbar_0".equals(tag)) {
            return new RouteToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for route_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_VIAFRAGMENT: {
          if("layout/via_fragment_0".equals(tag)) {
            return new ViaFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for via_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every known id returns
    // or throws inside the switch.
    return null;
  }

  /**
   * Version for layouts with several root views. A null or empty array returns null before any
   * lookup. Only the first view's tag is read and checked for null. The switch has no cases, so a
   * known layout whose first view has a tag still ends in null, as does any unknown layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverses the tag check in getDataBinder. For example, layout/via_fragment_0 gives
   * R.layout.via_fragment, which getDataBinder then maps to local number 15. A null or unknown tag
   * gives 0, the same value SparseIntArray returns for a missing id.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Checking for null before unboxing prevents a NullPointerException when the tag is not in the
    // map.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Ids here match the constants in this package's BR class. For example, 36 returns viewModel,
   * while 1 (bottomButtonCallback in BR) returns null because it has no entry.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids without an entry, which is any id not put below.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list of 25 newly constructed mappers on every call; the capacity of 25 equals
   * the number of add calls. Nothing is cached between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(25);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calberio.core.DataBinderMapperImpl());
    result.add(new com.calberio.core.utilities.fragment.DataBinderMapperImpl());
    result.add(new com.calberio.core.utilities.option.DataBinderMapperImpl());
    result.add(new com.calberio.core.utilities.result.DataBinderMapperImpl());
    result.add(new com.calberio.core.utilities.uicomponents.DataBinderMapperImpl());
    result.add(new com.calberio.design.DataBinderMapperImpl());
    result.add(new com.calberio.feature.interop.auth.DataBinderMapperImpl());
    result.add(new com.calberio.feature.interop.route.DataBinderMapperImpl());
    result.add(new com.calberio.log.DataBinderMapperImpl());
    result.add(new com.calberio.maps.DataBinderMapperImpl());
    result.add(new com.calberio.mixpanelcollector.DataBinderMapperImpl());
    result.add(new com.calberio.model.authentication.DataBinderMapperImpl());
    result.add(new com.calberio.model.core.DataBinderMapperImpl());
    result.add(new com.calberio.model.route.DataBinderMapperImpl());
    result.add(new com.calberio.navigation.bottomsheet.DataBinderMapperImpl());
    result.add(new com.calberio.navigation.fragnavextensions.DataBinderMapperImpl());
    result.add(new com.calberio.repository.core.DataBinderMapperImpl());
    result.add(new com.calberio.repository.journey.DataBinderMapperImpl());
    result.add(new com.calberio.repository.route.DataBinderMapperImpl());
    result.add(new com.calberio.sdk.DataBinderMapperImpl());
    result.add(new com.calberio.sdktagmanager.DataBinderMapperImpl());
    result.add(new com.calberio.webservice.core.DataBinderMapperImpl());
    result.add(new com.is.android.sharedextensions.DataBinderMapperImpl());
    result.add(new com.ncapdevi.fragnav.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested static class, it is initialized on the first use of sKeys, so its table is filled
   * only when convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 7 matches the seven entries. Names after _all are in alphabetical order.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // Each key equals the constant of the same name in com.calberio.route.BR: data is 10, error
      // 12, item 18, section 29, title 34 and viewModel 36.
      sKeys.put(0, "_all");
      sKeys.put(10, "data");
      sKeys.put(12, "error");
      sKeys.put(18, "item");
      sKeys.put(29, "section");
      sKeys.put(34, "title");
      sKeys.put(36, "viewModel");
    }
  }

  /**
   * Maps each tag string back to its R.layout id. The keys are the same fifteen strings that
   * getDataBinder compares against, so both must change together or getLayoutId and getDataBinder
   * will disagree. Like InnerBrLookup, it is filled when getLayoutId first uses it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      sKeys.put("layout/available_driver_item_layout_0", R.layout.available_driver_item_layout);
      sKeys.put("layout/available_taxi_fragment_0", R.layout.available_taxi_fragment);
      sKeys.put("layout/result_item_0", R.layout.result_item);
      sKeys.put("layout/result_item_error_0", R.layout.result_item_error);
      sKeys.put("layout/result_item_line_layout_0", R.layout.result_item_line_layout);
      sKeys.put("layout/result_item_operator_layout_0", R.layout.result_item_operator_layout);
      sKeys.put("layout/result_item_ridesharing_ad_0", R.layout.result_item_ridesharing_ad);
      sKeys.put("layout/result_item_ridesharing_ad_dynamic_0", R.layout.result_item_ridesharing_ad_dynamic);
      sKeys.put("layout/result_item_section_0", R.layout.result_item_section);
      sKeys.put("layout/result_item_taxi_layout_0", R.layout.result_item_taxi_layout);
      sKeys.put("layout/result_item_vtc_operator_layout_0", R.layout.result_item_vtc_operator_layout);
      sKeys.put("layout/route_fragment_0", R.layout.route_fragment);
      sKeys.put("layout/route_journey_info_view_0", R.layout.route_journey_info_view);
      sKeys.put("layout/route_toolbar_0", R.layout.route_toolbar);
      sKeys.put("layout/via_fragment_0", R.layout.via_fragment);
    }
  }
}
