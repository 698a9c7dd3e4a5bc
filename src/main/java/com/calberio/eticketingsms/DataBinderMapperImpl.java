/*
 * Turns an inflated view into the binding class for one of five layouts of this module by checking
 * the view's tag, maps those tags back to layout resource ids, and names bindable property ids. A
 * layout resource id is first turned into a local number from 1 to 5 through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then switches on that number and checks the tag before
 * it builds a binding. getLayoutId reads the same tag strings through InnerLayoutIdLookup, and
 * collectDependencies lists the mappers of other modules.
 */
package com.calberio.eticketingsms;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calberio.eticketingsms.databinding.BuyTicketSmsItemBindingImpl;
import com.calberio.eticketingsms.databinding.BuyTicketsSmsFragmentBindingImpl;
import com.calberio.eticketingsms.databinding.BuyTicketsSmsHelpButtonBindingImpl;
import com.calberio.eticketingsms.databinding.SmsErrorViewBindingImpl;
import com.calberio.eticketingsms.databinding.SmsLoadingStateBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * These are local numbers 1 to 5 for the five layouts. The static block and the switch below use
   * the same numbers as literals, so a change here has to be made in both places too.
   */
  private static final int LAYOUT_BUYTICKETSMSITEM = 1;
  
  private static final int LAYOUT_BUYTICKETSSMSFRAGMENT = 2;
  
  private static final int LAYOUT_BUYTICKETSSMSHELPBUTTON = 3;
  
  private static final int LAYOUT_SMSERRORVIEW = 4;
  
  private static final int LAYOUT_SMSLOADINGSTATE = 5;
  
  /**
   * Missing keys read as 0, which is why the local numbers start at 1: a result of 0 means a
   * layout this mapper does not know.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);
  
  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.buy_ticket_sms_item, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.buy_tickets_sms_fragment, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.buy_tickets_sms_help_button, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sms_error_view, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sms_loading_state, 5);
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layout ids fall through to return null, with no tag required.
    if (localizedLayoutId > 0) {
      Object tag = view.getTag();
      if (tag == null)
        throw new RuntimeException("view must have a tag"); 
      // For example, R.layout.sms_error_view gives 4, and the view passes only if its tag equals
      // "layout/sms_error_view_0", which yields SmsErrorViewBindingImpl. Any other tag, or a tag
      // object that is not that string, raises IllegalArgumentException naming the tag received.
      // Only 1 to 5 are stored, so no case outside the switch is reached.
      switch (localizedLayoutId) {
        case 1:
          if ("layout/buy_ticket_sms_item_0".equals(tag))
            return new BuyTicketSmsItemBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for buy_ticket_sms_item is invalid. Received: " + tag);
        case 2:
          if ("layout/buy_tickets_sms_fragment_0".equals(tag))
            return new BuyTicketsSmsFragmentBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for buy_tickets_sms_fragment is invalid. Received: " + tag);
        case 3:
          if ("layout/buy_tickets_sms_help_button_0".equals(tag))
            return new BuyTicketsSmsHelpButtonBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for buy_tickets_sms_help_button is invalid. Received: " + tag);
        case 4:
          if ("layout/sms_error_view_0".equals(tag))
            return new SmsErrorViewBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for sms_error_view is invalid. Received: " + tag);
        case 5:
          if ("layout/sms_loading_state_0".equals(tag))
            return new SmsLoadingStateBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for sms_loading_state is invalid. Received: " + tag);
      } 
    } 
    return null;
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if (views == null || views.length == 0)
      return null; 
    // Only the first view's tag is checked, and for any layout id, known or not, the method ends
    // in return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      if (tag == null)
        throw new RuntimeException("view must have a tag"); 
    } 
    return null;
  }
  
  @Override
  public int getLayoutId(String tag) {
    if (tag == null)
      return 0; 
    // The keys are the same tag strings the switch above accepts, so a tag that getDataBinder
    // binds maps back to its layout id; any other tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return (tmpVal == null) ? 0 : tmpVal.intValue();
  }
  
  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id with no entry. This table numbers its names as the BR constants
    // do.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }
  
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 16 equals the number of mappers added; each call creates new instances in this
    // order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(16);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calberio.android.mticket.commons.DataBinderMapperImpl());
    result.add(new com.calberio.core.DataBinderMapperImpl());
    result.add(new com.calberio.core.utilities.fragment.DataBinderMapperImpl());
    result.add(new com.calberio.core.utilities.option.DataBinderMapperImpl());
    result.add(new com.calberio.core.utilities.result.DataBinderMapperImpl());
    result.add(new com.calberio.design.DataBinderMapperImpl());
    result.add(new com.calberio.log.DataBinderMapperImpl());
    result.add(new com.calberio.model.authentication.DataBinderMapperImpl());
    result.add(new com.calberio.model.core.DataBinderMapperImpl());
    result.add(new com.calberio.navigation.bottomsheet.DataBinderMapperImpl());
    result.add(new com.calberio.navigation.fragnavextensions.DataBinderMapperImpl());
    result.add(new com.calberio.sdk.DataBinderMapperImpl());
    result.add(new com.calberio.sdktagmanager.DataBinderMapperImpl());
    result.add(new com.is.android.sharedextensions.DataBinderMapperImpl());
    result.add(new com.ncapdevi.fragnav.DataBinderMapperImpl());
    return result;
  }
  
  private static class InnerBrLookup {
    /**
     * Holds 17 names, indexed by their BR ids in alphabetical order, with 0 as _all.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(17);
    
    static {
      // An id absent from this table, such as 12 for error, makes convertBrIdToString return null.
      sKeys.put(0, "_all");
      sKeys.put(10, "data");
      sKeys.put(13, "fields");
      sKeys.put(14, "handler");
      sKeys.put(15, "hideWhenWebLogin");
      sKeys.put(17, "isLoading");
      sKeys.put(18, "item");
      sKeys.put(21, "listener");
      sKeys.put(22, "liveService");
      sKeys.put(23, "mapViewModel");
      sKeys.put(24, "mustHide");
      sKeys.put(26, "product");
      sKeys.put(28, "schedule");
      sKeys.put(31, "text");
      sKeys.put(32, "ticketError");
      sKeys.put(34, "title");
      sKeys.put(36, "viewModel");
    }
  }
  
  private static class InnerLayoutIdLookup {
    /**
     * Holds five entries, one per layout, each keyed by the tag checked in getDataBinder and
     * valued with that layout's resource id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);
    
    static {
      sKeys.put("layout/buy_ticket_sms_item_0", R.layout.buy_ticket_sms_item);
      sKeys.put("layout/buy_tickets_sms_fragment_0", R.layout.buy_tickets_sms_fragment);
      sKeys.put("layout/buy_tickets_sms_help_button_0", R.layout.buy_tickets_sms_help_button);
      sKeys.put("layout/sms_error_view_0", R.layout.sms_error_view);
      sKeys.put("layout/sms_loading_state_0", R.layout.sms_loading_state);
    }
  }
}
