/*
 * Maps this module's layouts to their binding classes for Android data binding, and turns binding
 * property ids into names. A layout resource id is first turned into a local number from 1 to 33
 * through INTERNAL_LAYOUT_ID_LOOKUP. The switch in getDataBinder then checks the root view's tag
 * against the one string expected for that layout and builds the matching binding. getLayoutId
 * goes from a tag string back to the resource id, and convertBrIdToString goes from a property id
 * to its name; each reads a nested holder class that is filled on first use. The tables and the
 * switch must list the same layouts with identical tag strings.
 */
package com.calberio.android.eticketing;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calberio.android.eticketing.databinding.BuyTicketsFragmentBindingImpl;
import com.calberio.android.eticketing.databinding.CreditCardItemBindingImpl;
import com.calberio.android.eticketing.databinding.FiltersFragmentBindingImpl;
import com.calberio.android.eticketing.databinding.FiltersItemDividerBindingImpl;
import com.calberio.android.eticketing.databinding.FiltersItemHeaderBindingImpl;
import com.calberio.android.eticketing.databinding.FiltersItemSwitchBindingImpl;
import com.calberio.android.eticketing.databinding.HistoryHeaderBindingImpl;
import com.calberio.android.eticketing.databinding.HomeBottomSheetItemTicketBindingImpl;
import com.calberio.android.eticketing.databinding.LineBillingAddressBindingImpl;
import com.calberio.android.eticketing.databinding.LineInvoiceBindingImpl;
import com.calberio.android.eticketing.databinding.LoadingStateBindingImpl;
import com.calberio.android.eticketing.databinding.MticketErrorViewBindingImpl;
import com.calberio.android.eticketing.databinding.OngoingTicketFragmentBindingImpl;
import com.calberio.android.eticketing.databinding.OngoingTicketsFragmentBindingImpl;
import com.calberio.android.eticketing.databinding.OtherPaymentMeansBindingImpl;
import com.calberio.android.eticketing.databinding.PaymentConfirmationFragmentBindingImpl;
import com.calberio.android.eticketing.databinding.ProfileCreditCardItemBindingImpl;
import com.calberio.android.eticketing.databinding.ProfileCreditCardsFragmentBindingImpl;
import com.calberio.android.eticketing.databinding.PurchaseHistoryFragmentBindingImpl;
import com.calberio.android.eticketing.databinding.PurchaseHistoryItemBindingImpl;
import com.calberio.android.eticketing.databinding.RegisterPaymentMeansBindingImpl;
import com.calberio.android.eticketing.databinding.RemainingTimeBindingImpl;
import com.calberio.android.eticketing.databinding.ResumeBuyTicketsFragmentBindingImpl;
import com.calberio.android.eticketing.databinding.ResumeBuyTicketsItemBindingImpl;
import com.calberio.android.eticketing.databinding.SubnetworkFragmentBindingImpl;
import com.calberio.android.eticketing.databinding.SubnetworkLineBindingImpl;
import com.calberio.android.eticketing.databinding.ValidTicketItemBindingImpl;
import com.calberio.android.eticketing.databinding.ValidTicketItemShimmerBindingImpl;
import com.calberio.android.eticketing.databinding.ValidTicketsFragmentBindingImpl;
import com.calberio.android.eticketing.databinding.ValidationHistoryFragmentBindingImpl;
import com.calberio.android.eticketing.databinding.ValidationHistoryHeaderBindingImpl;
import com.calberio.android.eticketing.databinding.ValidationHistoryItemBindingImpl;
import com.calberio.android.eticketing.databinding.ValidationListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state. Every table is static and is filled once, when this class or one of its
 * holder classes is first initialised, so all instances share the same tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers run from 1 to 33 without gaps, one per layout. 0 is left free because
   * SparseIntArray.get returns 0 for a key it does not hold, so 0 means the layout does not belong
   * to this module.
   */
  private static final int LAYOUT_BUYTICKETSFRAGMENT = 1;

  private static final int LAYOUT_CREDITCARDITEM = 2;

  private static final int LAYOUT_FILTERSFRAGMENT = 3;

  private static final int LAYOUT_FILTERSITEMDIVIDER = 4;

  private static final int LAYOUT_FILTERSITEMHEADER = 5;

  private static final int LAYOUT_FILTERSITEMSWITCH = 6;

  private static final int LAYOUT_HISTORYHEADER = 7;

  private static final int LAYOUT_HOMEBOTTOMSHEETITEMTICKET = 8;

  private static final int LAYOUT_LINEBILLINGADDRESS = 9;

  private static final int LAYOUT_LINEINVOICE = 10;

  private static final int LAYOUT_LOADINGSTATE = 11;

  private static final int LAYOUT_MTICKETERRORVIEW = 12;

  private static final int LAYOUT_ONGOINGTICKETFRAGMENT = 13;

  private static final int LAYOUT_ONGOINGTICKETSFRAGMENT = 14;

  private static final int LAYOUT_OTHERPAYMENTMEANS = 15;

  private static final int LAYOUT_PAYMENTCONFIRMATIONFRAGMENT = 16;

  private static final int LAYOUT_PROFILECREDITCARDITEM = 17;

  private static final int LAYOUT_PROFILECREDITCARDSFRAGMENT = 18;

  private static final int LAYOUT_PURCHASEHISTORYFRAGMENT = 19;

  private static final int LAYOUT_PURCHASEHISTORYITEM = 20;

  private static final int LAYOUT_REGISTERPAYMENTMEANS = 21;

  private static final int LAYOUT_REMAININGTIME = 22;

  private static final int LAYOUT_RESUMEBUYTICKETSFRAGMENT = 23;

  private static final int LAYOUT_RESUMEBUYTICKETSITEM = 24;

  private static final int LAYOUT_SUBNETWORKFRAGMENT = 25;

  private static final int LAYOUT_SUBNETWORKLINE = 26;

  private static final int LAYOUT_VALIDTICKETITEM = 27;

  private static final int LAYOUT_VALIDTICKETITEMSHIMMER = 28;

  private static final int LAYOUT_VALIDTICKETSFRAGMENT = 29;

  private static final int LAYOUT_VALIDATIONHISTORYFRAGMENT = 30;

  private static final int LAYOUT_VALIDATIONHISTORYHEADER = 31;

  private static final int LAYOUT_VALIDATIONHISTORYITEM = 32;

  /**
   * Highest local number. It matches the capacity of 33 given to INTERNAL_LAYOUT_ID_LOOKUP and to
   * InnerLayoutIdLookup. A new layout therefore needs a new number here, an entry in both tables
   * and a case in getDataBinder.
   */
  private static final int LAYOUT_VALIDATIONLISTITEM = 33;

  /**
   * Keyed by the R.layout resource id, valued by the local numbers above. SparseIntArray keeps its
   * keys sorted and finds them by binary search, so a lookup among 33 keys takes about six
   * comparisons and boxes neither keys nor values.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

  static {
    // Filled in the static initialiser, so the table is complete before getDataBinder can run. A
    // repeated key would overwrite the number stored earlier for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.buy_tickets_fragment, LAYOUT_BUYTICKETSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.credit_card_item, LAYOUT_CREDITCARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filters_fragment, LAYOUT_FILTERSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filters_item_divider, LAYOUT_FILTERSITEMDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filters_item_header, LAYOUT_FILTERSITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filters_item_switch, LAYOUT_FILTERSITEMSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.history_header, LAYOUT_HISTORYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_bottom_sheet_item_ticket, LAYOUT_HOMEBOTTOMSHEETITEMTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.line_billing_address, LAYOUT_LINEBILLINGADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.line_invoice, LAYOUT_LINEINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_state, LAYOUT_LOADINGSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mticket_error_view, LAYOUT_MTICKETERRORVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ongoing_ticket_fragment, LAYOUT_ONGOINGTICKETFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ongoing_tickets_fragment, LAYOUT_ONGOINGTICKETSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.other_payment_means, LAYOUT_OTHERPAYMENTMEANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_confirmation_fragment, LAYOUT_PAYMENTCONFIRMATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_credit_card_item, LAYOUT_PROFILECREDITCARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_credit_cards_fragment, LAYOUT_PROFILECREDITCARDSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.purchase_history_fragment, LAYOUT_PURCHASEHISTORYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.purchase_history_item, LAYOUT_PURCHASEHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.register_payment_means, LAYOUT_REGISTERPAYMENTMEANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remaining_time, LAYOUT_REMAININGTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.resume_buy_tickets_fragment, LAYOUT_RESUMEBUYTICKETSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.resume_buy_tickets_item, LAYOUT_RESUMEBUYTICKETSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subnetwork_fragment, LAYOUT_SUBNETWORKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subnetwork_line, LAYOUT_SUBNETWORKLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.valid_ticket_item, LAYOUT_VALIDTICKETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.valid_ticket_item_shimmer, LAYOUT_VALIDTICKETITEMSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.valid_tickets_fragment, LAYOUT_VALIDTICKETSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.validation_history_fragment, LAYOUT_VALIDATIONHISTORYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.validation_history_header, LAYOUT_VALIDATIONHISTORYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.validation_history_item, LAYOUT_VALIDATIONHISTORYITEM);
    // Every local number from 1 to 33 is stored exactly once, so each case in the switch of
    // getDataBinder can be reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.validation_list_item, LAYOUT_VALIDATIONLISTITEM);
  }

  /**
   * Builds the binding for one inflated root view. It returns null when the resource id is not one
   * of this module's layouts. It throws when the layout is known but the root view carries no tag
   * or a tag other than the one expected.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown ids come back as 0, which fails the test below and falls through to return null.
    // Example: R.layout.line_invoice gives 10, which is LAYOUT_LINEINVOICE, and that selects the
    // LineInvoiceBindingImpl case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once, before the switch, so this single null check covers every case.
      // Without it, a null tag would fail each case's equals test and be reported as an invalid
      // tag of null instead.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout without a tag is treated as an error, not as an unknown layout, so it
        // throws instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the one tag string for its layout, comparing with the literal's
      // equals. A tag that is not a String, or a different string, fails the match, and the case
      // then throws IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_BUYTICKETSFRAGMENT: {
          // Example: a view passed with R.layout.buy_tickets_fragment must carry exactly
          // layout/buy_tickets_fragment_0. If it carries the tag of credit_card_item instead, it
          // lands here and throws rather than being bound as a credit card item.
          if ("layout/buy_tickets_fragment_0".equals(tag)) {
            return new BuyTicketsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for buy_tickets_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CREDITCARDITEM: {
          if ("layout/credit_card_item_0".equals(tag)) {
            return new CreditCardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for credit_card_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERSFRAGMENT: {
          if ("layout/filters_fragment_0".equals(tag)) {
            return new FiltersFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filters_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERSITEMDIVIDER: {
          if ("layout/filters_item_divider_0".equals(tag)) {
            return new FiltersItemDividerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filters_item_divider is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERSITEMHEADER: {
          if ("layout/filters_item_header_0".equals(tag)) {
            return new FiltersItemHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filters_item_header is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERSITEMSWITCH: {
          if ("layout/filters_item_switch_0".equals(tag)) {
            return new FiltersItemSwitchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filters_item_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_HISTORYHEADER: {
          if ("layout/history_header_0".equals(tag)) {
            return new HistoryHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for history_header is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEBOTTOMSHEETITEMTICKET: {
          if ("layout/home_bottom_sheet_item_ticket_0".equals(tag)) {
            return new HomeBottomSheetItemTicketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_bottom_sheet_item_ticket is invalid. Received: " + tag);
        }
        case  LAYOUT_LINEBILLINGADDRESS: {
          if ("layout/line_billing_address_0".equals(tag)) {
            return new LineBillingAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for line_billing_address is invalid. Received: " + tag);
        }
        case  LAYOUT_LINEINVOICE: {
          if ("layout/line_invoice_0".equals(tag)) {
            return new LineInvoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for line_invoice is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADINGSTATE: {
          if ("layout/loading_state_0".equals(tag)) {
            return new LoadingStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loading_state is invalid. Received: " + tag);
        }
        case  LAYOUT_MTICKETERRORVIEW: {
          if ("layout/mticket_error_view_0".equals(tag)) {
            return new MticketErrorViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mticket_error_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ONGOINGTICKETFRAGMENT: {
          if ("layout/ongoing_ticket_fragment_0".equals(tag)) {
            return new OngoingTicketFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ongoing_ticket_fragment is invalid. Received: " + tag);
        }
        // ongoing_ticket_fragment (13) and ongoing_tickets_fragment (14) differ by one letter but
        // have separate numbers, tags and binding classes. Swapping either tag string would send a
        // view into the other layout's check, where it would throw.
        case  LAYOUT_ONGOINGTICKETSFRAGMENT: {
          if ("layout/ongoing_tickets_fragment_0".equals(tag)) {
            return new OngoingTicketsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ongoing_tickets_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_OTHERPAYMENTMEANS: {
          if ("layout/other_payment_means_0".equals(tag)) {
            return new OtherPaymentMeansBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for other_payment_means is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTCONFIRMATIONFRAGMENT: {
          if ("layout/payment_confirmation_fragment_0".equals(tag)) {
            return new PaymentConfirmationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_confirmation_fragment is invalid. Received: " + tag);
        }
        // profile_credit_card_item (17) and credit_card_item (2) are distinct layouts with
        // distinct tags, so a view inflated from one cannot be bound as the other.
        case  LAYOUT_PROFILECREDITCARDITEM: {
          if ("layout/profile_credit_card_item_0".equals(tag)) {
            return new ProfileCreditCardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_credit_card_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILECREDITCARDSFRAGMENT: {
          if ("layout/profile_credit_cards_fragment_0".equals(tag)) {
            return new ProfileCreditCardsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_credit_cards_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PURCHASEHISTORYFRAGMENT: {
          if ("layout/purchase_history_fragment_0".equals(tag)) {
            return new PurchaseHistoryFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for purchase_history_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PURCHASEHISTORYITEM: {
          if ("layout/purchase_history_item_0".equals(tag)) {
            return new PurchaseHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for purchase_history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_REGISTERPAYMENTMEANS: {
          if ("layout/register_payment_means_0".equals(tag)) {
            return new RegisterPaymentMeansBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for register_payment_means is invalid. Received: " + tag);
        }
        case  LAYOUT_REMAININGTIME: {
          if ("layout/remaining_time_0".equals(tag)) {
            return new RemainingTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for remaining_time is invalid. Received: " + tag);
        }
        case  LAYOUT_RESUMEBUYTICKETSFRAGMENT: {
          if ("layout/resume_buy_tickets_fragment_0".equals(tag)) {
            return new ResumeBuyTicketsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for resume_buy_tickets_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RESUMEBUYTICKETSITEM: {
          if ("layout/resume_buy_tickets_item_0".equals(tag)) {
            return new ResumeBuyTicketsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for resume_buy_tickets_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBNETWORKFRAGMENT: {
          if ("layout/subnetwork_fragment_0".equals(tag)) {
            return new SubnetworkFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for subnetwork_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBNETWORKLINE: {
          if ("layout/subnetwork_line_0".equals(tag)) {
            return new SubnetworkLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for subnetwork_line is invalid. Received: " + tag);
        }
        case  LAYOUT_VALIDTICKETITEM: {
          if ("layout/valid_ticket_item_0".equals(tag)) {
            return new ValidTicketItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for valid_ticket_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VALIDTICKETITEMSHIMMER: {
          if ("layout/valid_ticket_item_shimmer_0".equals(tag)) {
            return new ValidTicketItemShimmerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for valid_ticket_item_shimmer is invalid. Received: " + tag);
        }
        case  LAYOUT_VALIDTICKETSFRAGMENT: {
          if ("layout/valid_tickets_fragment_0".equals(tag)) {
            return new ValidTicketsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for valid_tickets_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_VALIDATIONHISTORYFRAGMENT: {
          if ("layout/validation_history_fragment_0".equals(tag)) {
            return new ValidationHistoryFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for validation_history_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_VALIDATIONHISTORYHEADER: {
          if ("layout/validation_history_header_0".equals(tag)) {
            return new ValidationHistoryHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for validation_history_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VALIDATIONHISTORYITEM: {
          if ("layout/validation_history_item_0".equals(tag)) {
            return new ValidationHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for validation_history_item is invalid. Received: " + tag);
        }
        // Last case. There is no default branch, but every number stored in
        // INTERNAL_LAYOUT_ID_LOOKUP has a case, so a positive number never leaves the switch
        // without returning or throwing.
        case  LAYOUT_VALIDATIONLISTITEM: {
          if ("layout/validation_list_item_0".equals(tag)) {
            return new ValidationListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for validation_list_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the local number is 0, that is, when the resource id is not in
    // INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Overload for a layout whose root is several views. A null or empty array returns null before
   * any lookup. For a known layout, the first view must still have a tag. No layout of this module
   * is built here, so the method returns null whenever it does not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked; the tags of the other views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a tag string back into its R.layout id, the same id getDataBinder takes. Example:
   * layout/line_invoice_0 yields R.layout.line_invoice, which getDataBinder then maps to local
   * number 10.
   */
  @Override
  public int getLayoutId(String tag) {
    // 0 is the not-found answer, the same value returned for a tag missing from the table.
    // Returning here also keeps a null tag from triggering the first load of InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys initialises that holder class and fills its map.
    // Java runs a class initialiser once, under its initialisation lock, so concurrent first calls
    // all see the complete map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null test; unboxing a missing entry directly would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a binding property id, or null when the id is outside 0 to 36,
   * since SparseArray.get returns null for absent keys. Example: 18 gives item, and 36 gives
   * viewModel.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with InnerLayoutIdLookup, InnerBrLookup is filled on this first access, not when the
    // outer class loads.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call, so a caller may change it without affecting later calls. It
   * holds 26 mappers, and the initial capacity of 26 fits them without growing.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(26);
    // Each line creates a new instance of another package's mapper. Full class names are needed
    // because every one of these classes has the same simple name as this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calberio.android.mticket.commons.DataBinderMapperImpl());
    result.add(new com.calberio.authentication.DataBinderMapperImpl());
    result.add(new com.calberio.core.DataBinderMapperImpl());
    result.add(new com.calberio.core.utilities.fragment.DataBinderMapperImpl());
    result.add(new com.calberio.core.utilities.option.DataBinderMapperImpl());
    result.add(new com.calberio.core.utilities.result.DataBinderMapperImpl());
    result.add(new com.calberio.design.DataBinderMapperImpl());
    result.add(new com.calberio.feature.interop.auth.DataBinderMapperImpl());
    result.add(new com.calberio.feature.interop.mticket.DataBinderMapperImpl());
    result.add(new com.calberio.homearoundme.widgets.DataBinderMapperImpl());
    result.add(new com.calberio.homearoundme.widgets.ticketing.DataBinderMapperImpl());
    result.add(new com.calberio.location.DataBinderMapperImpl());
    result.add(new com.calberio.log.DataBinderMapperImpl());
    result.add(new com.calberio.model.authentication.DataBinderMapperImpl());
    result.add(new com.calberio.model.core.DataBinderMapperImpl());
    result.add(new com.calberio.model.eticketing.DataBinderMapperImpl());
    result.add(new com.calberio.model.feature.homearoundme.DataBinderMapperImpl());
    result.add(new com.calberio.navigation.bottomsheet.DataBinderMapperImpl());
    result.add(new com.calberio.navigation.fragnavextensions.DataBinderMapperImpl());
    result.add(new com.calberio.repository.core.DataBinderMapperImpl());
    result.add(new com.calberio.repository.eticketing.DataBinderMapperImpl());
    result.add(new com.calberio.sdk.DataBinderMapperImpl());
    result.add(new com.calberio.sdktagmanager.DataBinderMapperImpl());
    result.add(new com.is.android.sharedextensions.DataBinderMapperImpl());
    result.add(new com.ncapdevi.fragnav.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for the property-name table. Because it is a separate nested class, its static
   * block runs only on the first access to sKeys, so the 37 strings are not built unless
   * convertBrIdToString is called.
   */
  private static class InnerBrLookup {
    /**
     * Ids are dense from 0 to 36, so the capacity of 37 holds them all. Each number is the
     * property id the bindings use, the same as in BR. Changing one number here alone makes that
     * id report a different name.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(37);

    static {
      // Id 0, _all, is the data binding library's id for all properties at once. Ids 1 to 36
      // follow in ascending character order, with uppercase before lowercase, which is why
      // listSeparator (20) comes before listener (21).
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
   * Holder for the tag-to-resource-id map read by getLayoutId. Like InnerBrLookup, it is built
   * only on first access.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A capacity of 33 gives HashMap a 64-slot table with a resize threshold of 48 at the default
     * load factor of 0.75, so the 33 entries go in without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(33);

    static {
      // Keys are the same tag strings the switch in getDataBinder accepts, and values are the
      // R.layout ids that INTERNAL_LAYOUT_ID_LOOKUP maps to local numbers. A tag spelled
      // differently here than in the switch would make getLayoutId and getDataBinder disagree
      // about the same view.
      sKeys.put("layout/buy_tickets_fragment_0", com.calberio.android.eticketing.R.layout.buy_tickets_fragment);
      sKeys.put("layout/credit_card_item_0", com.calberio.android.eticketing.R.layout.credit_card_item);
      sKeys.put("layout/filters_fragment_0", com.calberio.android.eticketing.R.layout.filters_fragment);
      sKeys.put("layout/filters_item_divider_0", com.calberio.android.eticketing.R.layout.filters_item_divider);
      sKeys.put("layout/filters_item_header_0", com.calberio.android.eticketing.R.layout.filters_item_header);
      sKeys.put("layout/filters_item_switch_0", com.calberio.android.eticketing.R.layout.filters_item_switch);
      sKeys.put("layout/history_header_0", com.calberio.android.eticketing.R.layout.history_header);
      sKeys.put("layout/home_bottom_sheet_item_ticket_0", com.calberio.android.eticketing.R.layout.home_bottom_sheet_item_ticket);
      sKeys.put("layout/line_billing_address_0", com.calberio.android.eticketing.R.layout.line_billing_address);
      sKeys.put("layout/line_invoice_0", com.calberio.android.eticketing.R.layout.line_invoice);
      sKeys.put("layout/loading_state_0", com.calberio.android.eticketing.R.layout.loading_state);
      sKeys.put("layout/mticket_error_view_0", com.calberio.android.eticketing.R.layout.mticket_error_view);
      sKeys.put("layout/ongoing_ticket_fragment_0", com.calberio.android.eticketing.R.layout.ongoing_ticket_fragment);
      sKeys.put("layout/ongoing_tickets_fragment_0", com.calberio.android.eticketing.R.layout.ongoing_tickets_fragment);
      sKeys.put("layout/other_payment_means_0", com.calberio.android.eticketing.R.layout.other_payment_means);
      sKeys.put("layout/payment_confirmation_fragment_0", com.calberio.android.eticketing.R.layout.payment_confirmation_fragment);
      sKeys.put("layout/profile_credit_card_item_0", com.calberio.android.eticketing.R.layout.profile_credit_card_item);
      sKeys.put("layout/profile_credit_cards_fragment_0", com.calberio.android.eticketing.R.layout.profile_credit_cards_fragment);
      sKeys.put("layout/purchase_history_fragment_0", com.calberio.android.eticketing.R.layout.purchase_history_fragment);
      sKeys.put("layout/purchase_history_item_0", com.calberio.android.eticketing.R.layout.purchase_history_item);
      sKeys.put("layout/register_payment_means_0", com.calberio.android.eticketing.R.layout.register_payment_means);
      sKeys.put("layout/remaining_time_0", com.calberio.android.eticketing.R.layout.remaining_time);
      sKeys.put("layout/resume_buy_tickets_fragment_0", com.calberio.android.eticketing.R.layout.resume_buy_tickets_fragment);
      sKeys.put("layout/resume_buy_tickets_item_0", com.calberio.android.eticketing.R.layout.resume_buy_tickets_item);
      sKeys.put("layout/subnetwork_fragment_0", com.calberio.android.eticketing.R.layout.subnetwork_fragment);
      sKeys.put("layout/subnetwork_line_0", com.calberio.android.eticketing.R.layout.subnetwork_line);
      sKeys.put("layout/valid_ticket_item_0", com.calberio.android.eticketing.R.layout.valid_ticket_item);
      sKeys.put("layout/valid_ticket_item_shimmer_0", com.calberio.android.eticketing.R.layout.valid_ticket_item_shimmer);
      sKeys.put("layout/valid_tickets_fragment_0", com.calberio.android.eticketing.R.layout.valid_tickets_fragment);
      sKeys.put("layout/validation_history_fragment_0", com.calberio.android.eticketing.R.layout.validation_history_fragment);
      sKeys.put("layout/validation_history_header_0", com.calberio.android.eticketing.R.layout.validation_history_header);
      sKeys.put("layout/validation_history_item_0", com.calberio.android.eticketing.R.layout.validation_history_item);
      // The R.layout ids here use the full class name, while the outer table uses the short form.
      // Both name the R class of this same package, so the values are the same ids stored in
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/validation_list_item_0", com.calberio.android.eticketing.R.layout.validation_list_item);
    }
  }
}
