/*
 * Drives the ticket purchase screen from an EticketingSmsHomeViewModel. The isLoading value goes
 * to the loading include, hasError decides whether the error include or the ticket list is
 * visible, and error is handed to the error include. setViewModel and the LiveData callbacks only
 * set dirty bits and request a rebind. executeBindings then reads the view model, re-registers the
 * LiveData it observes in slots 1 to 3 and writes the views. The two included bindings are
 * invalidated, given the lifecycle owner and executed along with this one.
 */
package com.calberio.eticketingsms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calberio.eticketingsms.BR;
import com.calberio.eticketingsms.R;

/**
 * Binds buy_tickets_sms_fragment to an EticketingSmsHomeViewModel. Bits in mDirtyFlags record
 * which inputs changed, and executeBindings re-reads only the expressions that depend on them.
 */
public class BuyTicketsSmsFragmentBindingImpl extends BuyTicketsSmsFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four binding slots: 0 root, 1 ticketsList, 2 and 3 the two included layouts.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // For the root at index 0: the include names, the binding slots 2 and 3 they fill, and
        // their layouts, paired by position.
        sIncludes.setIncludes(0, 
            new String[] {"sms_loading_state", "sms_error_view"},
            new int[] {2, 3},
            new int[] {R.layout.sms_loading_state,
                R.layout.sms_error_view});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.calberio.eticketingsms.databinding.SmsErrorViewBinding mboundView3;

    public BuyTicketsSmsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BuyTicketsSmsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observed fields: the loading include and the view model's isLoading, hasError, error.
        super(bindingComponent, root, 4
            , (com.calberio.eticketingsms.databinding.SmsLoadingStateBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Both includes are tied to this binding as their container before invalidateAll runs, and
        // invalidateAll invalidates them as well.
        setContainedBinding(this.loading);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.calberio.eticketingsms.databinding.SmsErrorViewBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        this.ticketsList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: 0x20 alone stands for everything, because every mask
                // tested in executeBindings (0x32, 0x34, 0x38, 0x3e) contains it.
                mDirtyFlags = 0x20L;
        }
        loading.invalidateAll();
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending include counts as pending here, so a caller waiting on this binding also waits
        // on the loading and error views.
        if (loading.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.calberio.eticketingsms.ui.home.EticketingSmsHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.calberio.eticketingsms.ui.home.EticketingSmsHomeViewModel ViewModel) {
        // The new view model is held at once, but its LiveData are read and observed again only in
        // the next executeBindings, under bit 0x10.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The includes get the same owner so their own LiveData follow the screen's lifecycle.
        loading.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings (1
        // isLoading, 2 hasError, 3 error), and slot 0 is the loading include. Each handler sets
        // bit 1 << slot, so slot 2 sets 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((com.calberio.eticketingsms.databinding.SmsLoadingStateBinding) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelHasError((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelError((androidx.lifecycle.LiveData<com.calberio.eticketingsms.ui.model.EticketingSmsMessage>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(com.calberio.eticketingsms.databinding.SmsLoadingStateBinding Loading, int fieldId) {
        // Only a whole-object change (BR._all) marks the slot dirty; a change reported for a
        // single property returns false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasError(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHasError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelError(androidx.lifecycle.LiveData<com.calberio.eticketingsms.ui.model.EticketingSmsMessage> ViewModelError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;
        java.lang.Boolean viewModelIsLoadingGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasError = null;
        java.lang.Boolean viewModelHasErrorGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasErrorGetValue = false;
        boolean viewModelHasNoError = false;
        androidx.lifecycle.LiveData<com.calberio.eticketingsms.ui.model.EticketingSmsMessage> viewModelError = null;
        com.calberio.eticketingsms.ui.model.EticketingSmsMessage viewModelErrorGetValue = null;
        com.calberio.eticketingsms.ui.home.EticketingSmsHomeViewModel viewModel = mViewModel;

        // 0x3e is every bit except the loading include (0x1), so a change inside the include alone
        // never makes this pass re-read the view model.
        if ((dirtyFlags & 0x3eL) != 0) {


            // 0x32 is isLoading (0x2) plus viewModel (0x10) plus invalidate-all (0x20). For
            // example, after only hasError changes, dirtyFlags is 0x4, and 0x4 & 0x32 = 0, so
            // isLoading is neither re-read nor pushed.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    // Slot 1 is re-registered with whatever LiveData is current, null included, so
                    // a LiveData from a replaced or cleared view model is no longer observed here.
                    updateLiveDataRegistration(1, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.getValue()
                        viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasError
                        viewModelHasError = viewModel.getHasError();
                    }
                    updateLiveDataRegistration(2, viewModelHasError);


                    // A null view model, LiveData or value unboxes to false, so the error view
                    // stays hidden and the list shown until hasError holds true.
                    if (viewModelHasError != null) {
                        // read viewModel.hasError.getValue()
                        viewModelHasErrorGetValue = viewModelHasError.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasError.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelHasErrorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasErrorGetValue);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasError.getValue())
                    viewModelHasNoError = !androidxDatabindingViewDataBindingSafeUnboxViewModelHasErrorGetValue;
            }
            // 0x38 pairs error (0x8) with the same view-model and invalidate-all bits.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.error
                        viewModelError = viewModel.getError();
                    }
                    updateLiveDataRegistration(3, viewModelError);


                    // A null view model or LiveData leaves the message null, and that null is
                    // still passed to setTicketError.
                    if (viewModelError != null) {
                        // read viewModel.error.getValue()
                        viewModelErrorGetValue = viewModelError.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {
            // api target 1

            this.loading.setIsLoading(viewModelIsLoadingGetValue);
        }
        // The error view and the list are toggled together, so exactly one of them is shown.
        if ((dirtyFlags & 0x34L) != 0) {
            // api target 1

            com.calberio.sdk.adapters.BindingAdapters.showHide(this.mboundView3.getRoot(), androidxDatabindingViewDataBindingSafeUnboxViewModelHasErrorGetValue);
            com.calberio.sdk.adapters.BindingAdapters.showHide(this.ticketsList, viewModelHasNoError);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // api target 1

            this.mboundView3.setTicketError(viewModelErrorGetValue);
        }
        // The includes run their pending work after this binding has pushed its values into them,
        // so they show the new state in the same pass.
        executeBindingsOn(loading);
        executeBindingsOn(mboundView3);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): viewModel.isLoading
        flag 2 (0x4L): viewModel.hasError
        flag 3 (0x8L): viewModel.error
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
