/*
 * Pushes a ResumePaymentViewModel into the payment summary screen, and pulls the terms checkbox
 * back into it. Each setter and each watched view model member sets its own bit in mDirtyFlags and
 * requests a rebind. executeBindings takes the bits under the lock and reads only the members
 * whose masks match. It re-registers their observers in slots 2 to 7, then updates the list
 * adapters, the total, the checkbox, the pay button, the error include and the loading include.
 * Last, it runs both includes. The checkbox listener is the reverse path: it writes isChecked into
 * viewModel.acceptConditions.
 */
package com.calberio.android.eticketing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calberio.android.eticketing.BR;

public class ResumeBuyTicketsFragmentBindingImpl extends ResumeBuyTicketsFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are eight mapped slots: 0 root FrameLayout, 1 productsList, 2 totalPrice, 3
        // cardsList, 4 acceptConditions, 5 buttonPay, and 6 and 7 the two included layouts.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // Both layouts are included under view 0. mticket_error_view lands at index 6 and
        // loading_state at index 7, and each is mapped as its own binding.
        sIncludes.setIncludes(0, 
            new String[] {"mticket_error_view", "loading_state"},
            new int[] {6, 7},
            new int[] {com.calberio.android.eticketing.R.layout.mticket_error_view,
                com.calberio.android.eticketing.R.layout.loading_state});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * The error include stays private. Only its ticketError variable and its root visibility are
     * driven from here.
     */
    @NonNull
    private final com.calberio.android.eticketing.databinding.MticketErrorViewBinding mboundView6;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener acceptConditionsandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // This runs when the checkbox state changes. If there is no view model or no
        // acceptConditions, the new state is dropped without effect.
        @Override
        public void onChange() {
            // Inverse of viewModel.acceptConditions.get()
            //         is viewModel.acceptConditions.set((boolean) callbackArg_0)
            boolean callbackArg_0 = acceptConditions.isChecked();
            // localize variables for thread safety
            // viewModel
            com.calberio.android.eticketing.ui.resumes.ResumePaymentViewModel viewModel = mViewModel;
            // viewModel.acceptConditions
            androidx.databinding.ObservableBoolean viewModelAcceptConditions = null;

            if (viewModel != null) {
                viewModelAcceptConditions = viewModel.getAcceptConditions();
                if (viewModelAcceptConditions != null) {
                    // Setting the ObservableBoolean notifies this binding through slot 6 and bit
                    // 0x40. The next pass then writes the same state back to the checkbox.
                    viewModelAcceptConditions.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };

    public ResumeBuyTicketsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight views are collected, including the two include roots at indexes 6 and 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ResumeBuyTicketsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 8 matches slots 0 to 7 in onFieldChange. The view arguments are
        // picked from the bindings array by the indexes listed for the includes table.
        super(bindingComponent, root, 8
            , (android.widget.CheckBox) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.calberio.android.eticketing.databinding.LoadingStateBinding) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.acceptConditions.setTag(null);
        this.buttonPay.setTag(null);
        this.cardsList.setTag(null);
        // This ties the included binding to this one, so its pending work is carried out by this
        // binding's executeBindings.
        setContainedBinding(this.loading);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (com.calberio.android.eticketing.databinding.MticketErrorViewBinding) bindings[6];
        setContainedBinding(this.mboundView6);
        this.productsList.setTag(null);
        this.totalPrice.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are set to 0x800 alone. Every mask in executeBindings contains 0x800,
                // so a full invalidate refreshes every view. It is also the only case that
                // installs the checkbox's inverse listener.
                mDirtyFlags = 0x800L;
        }
        // The includes keep their own dirty flags, so they must be invalidated separately to
        // redraw fully.
        mboundView6.invalidateAll();
        loading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts here, because executeBindings runs both of them at
        // its end.
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        if (loading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known id goes to its setter, and unknown ids return false. A value of the wrong
        // type throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.calberio.android.eticketing.ui.resumes.ResumePaymentViewModel) variable);
        }
        else if (BR.resumeProductAdapter == variableId) {
            setResumeProductAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (BR.creditCardAdapter == variableId) {
            setCreditCardAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.calberio.android.eticketing.ui.resumes.ResumePaymentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every read mask in executeBindings contains 0x100. Replacing the view model
            // therefore re-reads and re-registers all six of its watched members.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setResumeProductAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter ResumeProductAdapter) {
        this.mResumeProductAdapter = ResumeProductAdapter;
        synchronized(this) {
            // Together with 0x800, this bit forms mask 0xa00, so a new product adapter touches
            // only productsList.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.resumeProductAdapter);
        super.requestRebind();
    }
    @Override
    public void setCreditCardAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter CreditCardAdapter) {
        this.mCreditCardAdapter = CreditCardAdapter;
        synchronized(this) {
            // Together with 0x800, this bit forms mask 0xc00, so a new card adapter touches only
            // cardsList.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.creditCardAdapter);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The includes get the same owner. The LiveData slots 2, 3, 4 and 7 are observed only
        // while an owner is set, so without one, changes to loading, hasError, error and
        // isFormValid never reach the views.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView6.setLifecycleOwner(lifecycleOwner);
        loading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n maps to bit 1<<n. Each handler ORs its bit and returns true only for BR._all,
        // which is how LiveData and ObservableField changes arrive. Slots 0 and 1 are the
        // includes; slots 2 to 7 are view model members.
        switch (localFieldId) {
            case 0 :
                return onChangeMboundView6((com.calberio.android.eticketing.databinding.MticketErrorViewBinding) object, fieldId);
            case 1 :
                return onChangeLoading((com.calberio.android.eticketing.databinding.LoadingStateBinding) object, fieldId);
            case 2 :
                // This is an unchecked cast: slot 2 is only ever registered with
                // viewModel.getLoading().
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelHasError((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelError((androidx.lifecycle.LiveData<com.calberio.android.eticketing.ui.common.EticketMessage>) object, fieldId);
            case 5 :
                return onChangeViewModelTotalPriceValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelAcceptConditions((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelIsFormValid((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMboundView6(com.calberio.android.eticketing.databinding.MticketErrorViewBinding MboundView6, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(com.calberio.android.eticketing.databinding.LoadingStateBinding Loading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasError(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHasError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelError(androidx.lifecycle.LiveData<com.calberio.android.eticketing.ui.common.EticketMessage> ViewModelError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalPriceValue(androidx.databinding.ObservableField<java.lang.String> ViewModelTotalPriceValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAcceptConditions(androidx.databinding.ObservableBoolean ViewModelAcceptConditions, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFormValid(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsFormValid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step lets changes made during this pass
            // set bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied into locals, so a setter that runs mid-pass affects the next pass
        // only.
        com.calberio.android.eticketing.ui.resumes.ResumePaymentViewModel viewModel = mViewModel;
        androidx.recyclerview.widget.RecyclerView.Adapter resumeProductAdapter = mResumeProductAdapter;
        androidx.recyclerview.widget.RecyclerView.Adapter creditCardAdapter = mCreditCardAdapter;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        java.lang.Boolean viewModelLoadingGet = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasError = null;
        java.lang.Boolean viewModelHasErrorGet = null;
        boolean viewModelHasErrorUnbox = false;
        boolean viewModelHasNoError = false;
        androidx.lifecycle.LiveData<com.calberio.android.eticketing.ui.common.EticketMessage> viewModelError = null;
        com.calberio.android.eticketing.ui.common.EticketMessage viewModelErrorGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTotalPriceValue = null;
        java.lang.String viewModelTotalPriceValueGet = null;
        androidx.databinding.ObservableBoolean viewModelAcceptConditions = null;
        boolean viewModelAcceptConditionsGet = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsFormValid = null;
        java.lang.Boolean viewModelIsFormValidGet = null;
        boolean viewModelIsFormValidUnbox = false;

        // 0x904 is the loading bit, the view model bit or the invalidate bit. Example: when
        // getLoading() emits, flags are 0x4, so only this read and setIsLoading below run.
        if ((dirtyFlags & 0x904L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getLoading()
                    viewModelLoading = viewModel.getLoading();
                }
                // The slot is registered even when the value is null. This drops the observer left
                // on a previous view model's LiveData.
                updateLiveDataRegistration(2, viewModelLoading);


                if (viewModelLoading != null) {
                    // getValue is null until the LiveData first holds a value. It is passed on to
                    // setIsLoading as a nullable Boolean.
                    viewModelLoadingGet = viewModelLoading.getValue();
                }
        }
        if ((dirtyFlags & 0x908L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getHasError()
                    viewModelHasError = viewModel.getHasError();
                }
                updateLiveDataRegistration(3, viewModelHasError);


                if (viewModelHasError != null) {
                    viewModelHasErrorGet = viewModelHasError.getValue();
                }
        }
        if ((dirtyFlags & 0x908L) != 0) {

                // read safeUnbox(viewModel.hasError.getValue())
                viewModelHasErrorUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasErrorGet);
        }
        if ((dirtyFlags & 0x908L) != 0) {

                // read !viewModel.hasError.getValue()
                viewModelHasNoError = !viewModelHasErrorUnbox;
        }
        if ((dirtyFlags & 0x910L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getError()
                    viewModelError = viewModel.getError();
                }
                // Slot 4 follows the error message, and its value goes to the error include's
                // ticketError.
                updateLiveDataRegistration(4, viewModelError);


                if (viewModelError != null) {
                    viewModelErrorGet = viewModelError.getValue();
                }
        }
        if ((dirtyFlags & 0x920L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getTotalPriceValue()
                    viewModelTotalPriceValue = viewModel.getTotalPriceValue();
                }
                // This is an ObservableField, so it uses updateRegistration rather than the
                // LiveData variant and needs no lifecycle owner.
                updateRegistration(5, viewModelTotalPriceValue);


                if (viewModelTotalPriceValue != null) {
                    viewModelTotalPriceValueGet = viewModelTotalPriceValue.get();
                }
        }
        if ((dirtyFlags & 0x940L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getAcceptConditions()
                    viewModelAcceptConditions = viewModel.getAcceptConditions();
                }
                // Slot 6 is what lets the inverse listener's write come back as a 0x40 rebind.
                updateRegistration(6, viewModelAcceptConditions);


                if (viewModelAcceptConditions != null) {
                    viewModelAcceptConditionsGet = viewModelAcceptConditions.get();
                }
        }
        if ((dirtyFlags & 0x980L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isFormValid()
                    viewModelIsFormValid = viewModel.isFormValid();
                }
                updateLiveDataRegistration(7, viewModelIsFormValid);


                if (viewModelIsFormValid != null) {
                    viewModelIsFormValidGet = viewModelIsFormValid.getValue();
                }
        }
        if ((dirtyFlags & 0x980L) != 0) {

                // read safeUnbox(viewModel.isFormValid.getValue())
                viewModelIsFormValidUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsFormValidGet);
        }
        // batch finished
        if ((dirtyFlags & 0x800L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.acceptConditions, (android.widget.CompoundButton.OnCheckedChangeListener)null, acceptConditionsandroidCheckedAttrChanged);
        }
        // The adapter is applied only when it was set or on a full invalidate, not on view model
        // changes.
        if ((dirtyFlags & 0xa00L) != 0) {
            // api target 1

            this.productsList.setAdapter(resumeProductAdapter);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            // api target 1

            this.cardsList.setAdapter(creditCardAdapter);
        }
        // A null view model or a null field value passes null as the text.
        if ((dirtyFlags & 0x920L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalPrice, viewModelTotalPriceValueGet);
        }
        // This pushes the model's state to the checkbox, which can fire the inverse listener
        // installed under 0x800.
        if ((dirtyFlags & 0x940L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.acceptConditions, viewModelAcceptConditionsGet);
        }
        if ((dirtyFlags & 0x980L) != 0) {
            // api target 1

            this.buttonPay.setEnabled(viewModelIsFormValidUnbox);
        }
        // Setting the include's variable only marks that binding dirty. Its views change when
        // executeBindingsOn runs below.
        if ((dirtyFlags & 0x910L) != 0) {
            // api target 1

            this.mboundView6.setTicketError(viewModelErrorGet);
        }
        // The error include's root visibility follows hasError, with null treated as false.
        if ((dirtyFlags & 0x908L) != 0) {
            // api target 1

            com.calberio.sdk.adapters.BindingAdapters.showHide(this.mboundView6.getRoot(), viewModelHasErrorUnbox);
        }
        if ((dirtyFlags & 0x904L) != 0) {
            // api target 1

            this.loading.setIsLoading(viewModelLoadingGet);
        }
        // The includes run after their variables are set above, so the new error and loading state
        // appear in this same pass rather than on a later frame.
        executeBindingsOn(mboundView6);
        executeBindingsOn(loading);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mboundView6
        flag 1 (0x2L): loading
        flag 2 (0x4L): viewModelLoading
        flag 3 (0x8L): viewModelHasError
        flag 4 (0x10L): viewModelError
        flag 5 (0x20L): viewModelTotalPriceValue
        flag 6 (0x40L): viewModelAcceptConditions
        flag 7 (0x80L): viewModelIsFormValid
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): resumeProductAdapter
        flag 10 (0x400L): creditCardAdapter
        flag 11 (0x800L): null
    flag mapping end*/
    //end
}
