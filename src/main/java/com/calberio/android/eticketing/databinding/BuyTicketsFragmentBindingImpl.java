/*
 * Binds the buy-tickets screen to a BuyTicketsViewModel. The view model's loading, hasError,
 * totalCount and error LiveData, plus its totalPrice ObservableField, drive several views: the buy
 * button label, the price text, the visibility of the ticket list, the buy-info area and the
 * included error view, and the included loading view's state. Each setter or observed change ORs a
 * bit into mDirtyFlags and requests a rebind. executeBindings later takes those bits, clears them
 * and recomputes only the views whose masks they hit. The two included layouts, loading state and
 * error view, are invalidated together with this binding, get the same lifecycle owner and are
 * rebound with it.
 */
package com.calberio.android.eticketing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calberio.android.eticketing.BR;
import com.calberio.android.eticketing.R;

public class BuyTicketsFragmentBindingImpl extends BuyTicketsFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Tells mapBindings that the root (slot 0) includes the loading_state and
        // mticket_error_view layouts, which are stored in slots 5 and 6 of the 8-slot binding
        // array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"loading_state", "mticket_error_view"},
            new int[] {5, 6},
            new int[] {R.layout.loading_state,
                R.layout.mticket_error_view});
        // Lists views found by id rather than by binding tag: text_price_label goes into slot 7,
        // which the constructor passes to the superclass with no tag to clear.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_price_label, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final com.calberio.android.eticketing.databinding.MticketErrorViewBinding mboundView6;

    public BuyTicketsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-entry array of views and included bindings from the inflated
        // tree, guided by sIncludes and sViewsWithIds, and hands it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BuyTicketsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 matches local field ids 0 to 5 handled in onFieldChange, and each slot index cast
        // here must match the slot mapBindings filled.
        super(bindingComponent, root, 6
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.calberio.android.eticketing.databinding.LoadingStateBinding) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Clears the tag mapBindings used to locate each view. Slot 7 was found by id, so it has
        // no tag to clear.
        this.buttonBuy.setTag(null);
        this.buyInfo.setTag(null);
        // Registers the included loading binding as a child so that it is bound along with this
        // one.
        setContainedBinding(this.loading);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The included error view has no public field; it is kept here so executeBindings can
        // drive its root visibility and its ticketError variable.
        this.mboundView6 = (com.calberio.android.eticketing.databinding.MticketErrorViewBinding) bindings[6];
        setContainedBinding(this.mboundView6);
        this.textPrice.setTag(null);
        this.ticketsList.setTag(null);
        setRootTag(root);
        // Forces a first full bind: invalidateAll sets the invalidate-all bit 0x80, which every
        // view-update mask in executeBindings includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the pending bits rather than ORing them, because invalidate-all alone
                // already covers every view update.
                mDirtyFlags = 0x80L;
        }
        // The included bindings are invalidated too, so the whole screen is redrawn.
        loading.invalidateAll();
        mboundView6.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding or either included binding still has dirty
            // state. The lock guards only the flag read.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loading.hasPendingBindings()) {
            return true;
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable belongs to this layout. Any other id returns false, so the
        // caller can tell the value was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((com.calberio.android.eticketing.ui.buys.BuyTicketsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.calberio.android.eticketing.ui.buys.BuyTicketsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in every view-model mask, so a new view model, or null, makes every
            // LiveData and field be re-read and re-registered.
            mDirtyFlags |= 0x40L;
        }
        // Notifies observers of the binding itself, then schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on to both included bindings so that they observe with the same owner as this
        // one.
        loading.setLifecycleOwner(lifecycleOwner);
        mboundView6.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 1 to 5 are the ones registered in executeBindings, and id 0 is the included loading
        // binding. An unknown id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((com.calberio.android.eticketing.databinding.LoadingStateBinding) object, fieldId);
            case 1 :
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelHasError((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelTotalPriceValue((androidx.databinding.ObservableField<com.calberio.android.eticketing.data.PriceIncludingTaxes>) object, fieldId);
            case 4 :
                return onChangeViewModelTotalCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelError((androidx.lifecycle.LiveData<com.calberio.android.eticketing.ui.common.EticketMessage>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(com.calberio.android.eticketing.databinding.LoadingStateBinding Loading, int fieldId) {
        // Only a BR._all change sets the bit and returns true. No mask in executeBindings tests
        // 0x1, so a change here only leads to the included binding's own rebind at the end.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * LiveData changes arrive with BR._all, so each new loading value marks bit 0x2, which feeds
     * only the 0xc2 loading update.
     */
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds the 0xd4 and 0xc4 masks, which cover the error view, ticket list and buy-info
     * visibility.
     */
    private boolean onChangeViewModelHasError(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHasError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 reaches only the 0xc8 mask, which is the total price text.
     */
    private boolean onChangeViewModelTotalPriceValue(androidx.databinding.ObservableField<com.calberio.android.eticketing.data.PriceIncludingTaxes> ViewModelTotalPriceValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 reaches the 0xd0 button label and, through 0xd4, the buy-info visibility.
     */
    private boolean onChangeViewModelTotalCount(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelTotalCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 reaches only the 0xe0 mask, which is the message passed to the included error view.
     */
    private boolean onChangeViewModelError(androidx.lifecycle.LiveData<com.calberio.android.eticketing.ui.common.EticketMessage> ViewModelError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the pending bits under the lock, so changes that arrive while views
        // update set new bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local keeps its default when its source is null; with no view model every value
        // below stays null, false or 0.
        java.lang.Boolean viewModelLoadingGetValue = null;
        androidx.lifecycle.LiveData<com.calberio.android.eticketing.ui.common.EticketMessage> viewModelError = null;
        com.calberio.android.eticketing.data.PriceIncludingTaxes viewModelTotalPriceValueGet = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelTotalCount = null;
        java.lang.Integer viewModelTotalCountGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelTotalCountGetValue = 0;
        com.calberio.android.eticketing.ui.buys.BuyTicketsViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelHasErrorGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasErrorGetValue = false;
        boolean viewModelHasNoError = false;
        java.lang.String buttonBuyAndroidStringMTicketTicketsCatalogBuyButtonQuantity = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasError = null;
        boolean viewModelTotalCountInt0 = false;
        boolean buyInfoIsVisible = false;
        androidx.databinding.ObservableField<com.calberio.android.eticketing.data.PriceIncludingTaxes> viewModelTotalPriceValue = null;
        com.calberio.android.eticketing.ui.common.EticketMessage viewModelErrorGetValue = null;
        boolean viewModelTicketListIsVisible = false;

        // 0xfe is every bit except 0x1, so a change to the included loading binding alone re-reads
        // nothing from the view model.
        if ((dirtyFlags & 0xfeL) != 0) {


            // 0xc2 means invalidate-all, a new viewModel, or a change to viewModel.loading.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // Observes the current loading LiveData at local id 1, or drops the observer
                    // when it is null, so a replaced view model leaves no stale observer.
                    updateLiveDataRegistration(1, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.getValue()
                        viewModelLoadingGetValue = viewModelLoading.getValue();
                    }
            }
            // 0xd4 means invalidate-all, viewModel, hasError or totalCount. hasError is read even
            // on a count change, because the buy-info visibility needs both values.
            if ((dirtyFlags & 0xd4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasError
                        viewModelHasError = viewModel.getHasError();
                    }
                    updateLiveDataRegistration(2, viewModelHasError);


                    if (viewModelHasError != null) {
                        // read viewModel.hasError.getValue()
                        viewModelHasErrorGetValue = viewModelHasError.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasError.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelHasErrorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasErrorGetValue);
                    // A null hasError value unboxes to false, so a missing value counts as no
                    // error.
                    viewModelHasNoError = !androidxDatabindingViewDataBindingSafeUnboxViewModelHasErrorGetValue;

                // Chooses the live branch of the buy-info condition: 0x200 (no error) makes the
                // count get read below, and 0x100 (error) skips it. These bits exist only in the
                // local copy.
                if((dirtyFlags & 0xd4L) != 0) {
                    if(viewModelHasNoError) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                // 0xc4 leaves out totalCount, so a change in the count alone does not recompute
                // the list visibility.
                if ((dirtyFlags & 0xc4L) != 0) {
                    // the ticket list is shown only when there is no error
                    viewModelTicketListIsVisible = viewModelHasNoError;
                }
            }
            // 0xc8 means invalidate-all, viewModel or the total price field. Being an
            // ObservableField, it uses updateRegistration rather than the LiveData variant.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totalPriceValue
                        viewModelTotalPriceValue = viewModel.getTotalPriceValue();
                    }
                    updateRegistration(3, viewModelTotalPriceValue);


                    if (viewModelTotalPriceValue != null) {
                        // read viewModel.totalPriceValue.get()
                        viewModelTotalPriceValueGet = viewModelTotalPriceValue.get();
                    }
            }
            // 0xd0 means invalidate-all, viewModel or totalCount. The boxed count is the format
            // argument, so a null count reaches getString as null.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totalCount
                        viewModelTotalCount = viewModel.getTotalCount();
                    }
                    updateLiveDataRegistration(4, viewModelTotalCount);


                    if (viewModelTotalCount != null) {
                        // read viewModel.totalCount.getValue()
                        viewModelTotalCountGetValue = viewModelTotalCount.getValue();
                    }


                    // read @string/mTicket_tickets_catalog_buy_button_quantity with viewModel.totalCount.getValue()
                    buttonBuyAndroidStringMTicketTicketsCatalogBuyButtonQuantity = this.buttonBuy.getResources().getString(R.string.mTicket_tickets_catalog_buy_button_quantity, viewModelTotalCountGetValue);
            }
            // 0xe0 means invalidate-all, viewModel or error.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.error
                        viewModelError = viewModel.getError();
                    }
                    updateLiveDataRegistration(5, viewModelError);


                    if (viewModelError != null) {
                        // read viewModel.error.getValue()
                        viewModelErrorGetValue = viewModelError.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x200L) != 0) {

                // This block runs only when hasError was false, and it can run without the 0xd0
                // mask, so totalCount is read and registered here as well. For example, a count of
                // 3 gives true, while a null count unboxes to 0 and gives false.
                if (viewModel != null) {
                    // read viewModel.totalCount
                    viewModelTotalCount = viewModel.getTotalCount();
                }
                updateLiveDataRegistration(4, viewModelTotalCount);


                if (viewModelTotalCount != null) {
                    // read viewModel.totalCount.getValue()
                    viewModelTotalCountGetValue = viewModelTotalCount.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.totalCount.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelTotalCountGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTotalCountGetValue);


                // read (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.totalCount.getValue()) > 0)
                viewModelTotalCountInt0 = (androidxDatabindingViewDataBindingSafeUnboxViewModelTotalCountGetValue) > (0);
        }

        // With an error, viewModelTotalCountInt0 was never computed and the result is false. With
        // no error and a count of 0, it is false too.
        if ((dirtyFlags & 0xd4L) != 0) {

            // no error and at least one ticket selected
            buyInfoIsVisible =
            viewModelHasNoError ? viewModelTotalCountInt0 : false;
        }

        // Sets the count formatted into the quantity string resource as the button label.
        if ((dirtyFlags & 0xd0L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonBuy, buttonBuyAndroidStringMTicketTicketsCatalogBuyButtonQuantity);
        }
        if ((dirtyFlags & 0xd4L) != 0) {
            // api target 1

            com.calberio.sdk.adapters.BindingAdapters.showHide(this.buyInfo, buyInfoIsVisible);
        }
        // Passes the boxed loading value, which may be null, to the included loading binding.
        if ((dirtyFlags & 0xc2L) != 0) {
            // api target 1

            this.loading.setIsLoading(viewModelLoadingGetValue);
        }
        // The error view and ticket list get opposite flags from the same unboxed hasError value.
        if ((dirtyFlags & 0xc4L) != 0) {
            // api target 1

            com.calberio.sdk.adapters.BindingAdapters.showHide(this.mboundView6.getRoot(), androidxDatabindingViewDataBindingSafeUnboxViewModelHasErrorGetValue);
            com.calberio.sdk.adapters.BindingAdapters.showHide(this.ticketsList, viewModelTicketListIsVisible);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // api target 1

            this.mboundView6.setTicketError(viewModelErrorGetValue);
        }
        // Delegates price text formatting to formatTotalPrice, with a price that may be null.
        if ((dirtyFlags & 0xc8L) != 0) {
            // api target 1

            com.calberio.android.eticketing.binding.BindingAdapters.formatTotalPrice(this.textPrice, viewModelTotalPriceValueGet);
        }
        // Included bindings run their own pending updates last, after their variables above have
        // been set.
        executeBindingsOn(loading);
        executeBindingsOn(mboundView6);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): viewModel.loading
        flag 2 (0x4L): viewModel.hasError
        flag 3 (0x8L): viewModel.totalPriceValue
        flag 4 (0x10L): viewModel.totalCount
        flag 5 (0x20L): viewModel.error
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): invalidate all
        flag 8 (0x100L): viewModel.hasError is true
        flag 9 (0x200L): viewModel.hasError is false
    flag mapping end*/
}
