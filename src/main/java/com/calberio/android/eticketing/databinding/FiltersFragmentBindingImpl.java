/*
 * Concrete binding for the filters screen. It observes three LiveData of the FiltersViewModel
 * (loading, hasError and error) plus its two included bindings, and keeps one dirty bit per source
 * in mDirtyFlags. When a source changes, onFieldChange sets that source's bit. executeBindings
 * then reads only the LiveData those bits reach, re-registers their observers and writes the error
 * view, the list visibility and the loading state, before running the included bindings in the
 * same pass. Bits 0x20 (view model) and 0x40 (everything) reach all three outputs.
 */
package com.calberio.android.eticketing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calberio.android.eticketing.BR;

public class FiltersFragmentBindingImpl extends FiltersFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // One include group sits on the root at index 0: mticket_error_view goes into bindings[2]
        // and loading_state into bindings[3], and 4 is the array size.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"mticket_error_view", "loading_state"},
            new int[] {2, 3},
            new int[] {com.calberio.android.eticketing.R.layout.mticket_error_view,
                com.calberio.android.eticketing.R.layout.loading_state});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.calberio.android.eticketing.databinding.MticketErrorViewBinding mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FiltersFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // bindings holds the root FrameLayout, the RecyclerView, the error view binding and the
        // loading binding, at indexes 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FiltersFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 5 local field slots, matching onFieldChange: 0 error view, 1 loading binding,
        // 2 loading LiveData, 3 hasError, 4 error.
        super(bindingComponent, root, 5
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.calberio.android.eticketing.databinding.LoadingStateBinding) bindings[3]
            );
        this.filtersList.setTag(null);
        // Makes this binding the container of the included one, so the child's rebind requests go
        // through this binding.
        setContainedBinding(this.loading);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.calberio.android.eticketing.databinding.MticketErrorViewBinding) bindings[2];
        setContainedBinding(this.mboundView2);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in all three masks, so the next pass re-reads every LiveData; the
                // children are invalidated too so their own views refresh.
                mDirtyFlags = 0x40L;
        }
        mboundView2.invalidateAll();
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
        if (mboundView2.hasPendingBindings()) {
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
        // viewModel is the only declared variable; any other id returns false, and a value that is
        // not a FiltersViewModel throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.calberio.android.eticketing.ui.filters.FiltersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.calberio.android.eticketing.ui.filters.FiltersViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in all three masks, so replacing the model moves every LiveData observer
            // onto the new model's LiveData.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner, so their LiveData observations follow this
        // screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        loading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 2 to 4 match the updateLiveDataRegistration calls in executeBindings: 2 loading, 3
        // hasError, 4 error.
        switch (localFieldId) {
            case 0 :
                return onChangeMboundView2((com.calberio.android.eticketing.databinding.MticketErrorViewBinding) object, fieldId);
            case 1 :
                return onChangeLoading((com.calberio.android.eticketing.databinding.LoadingStateBinding) object, fieldId);
            case 2 :
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelHasError((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelError((androidx.lifecycle.LiveData<com.calberio.android.eticketing.ui.common.EticketMessage>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMboundView2(com.calberio.android.eticketing.databinding.MticketErrorViewBinding MboundView2, int fieldId) {
        // Reacts only to a whole-object change (BR._all); any other property change returns false
        // and leaves the flags alone. Bits 0x1 and 0x2 are in none of executeBindings' masks, so
        // they only cause a pass in which the children run.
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
        // A LiveData change arrives as BR._all and sets bit 0x4, which only the loading mask 0x64
        // contains.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear the bits under the lock, so changes that arrive during this pass are kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calberio.android.eticketing.ui.filters.FiltersViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        java.lang.Boolean viewModelLoadingGet = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasError = null;
        java.lang.Boolean viewModelHasErrorGet = null;
        boolean viewModelHasErrorUnbox = false;
        boolean viewModelHasNoError = false;
        androidx.lifecycle.LiveData<com.calberio.android.eticketing.ui.common.EticketMessage> viewModelError = null;
        com.calberio.android.eticketing.ui.common.EticketMessage viewModelErrorGet = null;

        // 0x64 is the view model bit 0x20, the everything bit 0x40 and the loading bit 0x4. A null
        // model leaves viewModelLoading null, and registering null drops the old observer in slot
        // 2.
        if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getLoading()
                    viewModelLoading = viewModel.getLoading();
                }
                updateLiveDataRegistration(2, viewModelLoading);


                if (viewModelLoading != null) {
                    viewModelLoadingGet = viewModelLoading.getValue();
                }
        }
        // For example, when hasError posts true, onFieldChange sets 0x8. 0x8 & 0x68 is nonzero,
        // but 0x8 & 0x64 and 0x8 & 0x70 are zero, so only the error view and the list visibility
        // are rewritten.
        if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getHasError()
                    viewModelHasError = viewModel.getHasError();
                }
                updateLiveDataRegistration(3, viewModelHasError);


                if (viewModelHasError != null) {
                    viewModelHasErrorGet = viewModelHasError.getValue();
                }
        }
        // safeUnbox maps a null or unset value to false, so until hasError has a value the error
        // view gets false and the list gets true.
        if ((dirtyFlags & 0x68L) != 0) {

                // read safeUnbox(viewModel.hasError.getValue())
                viewModelHasErrorUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasErrorGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

                // read !viewModel.hasError.getValue()
                viewModelHasNoError = !viewModelHasErrorUnbox;
        }
        // 0x70 is 0x40, 0x20 and the error bit 0x10; a null model or an unset error passes null to
        // setTicketError.
        if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getError()
                    viewModelError = viewModel.getError();
                }
                updateLiveDataRegistration(4, viewModelError);


                if (viewModelError != null) {
                    viewModelErrorGet = viewModelError.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x70L) != 0) {
            // api target 1

            this.mboundView2.setTicketError(viewModelErrorGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // api target 1

            com.calberio.sdk.adapters.BindingAdapters.showHide(this.mboundView2.getRoot(), viewModelHasErrorUnbox);
        }
        // The list always receives the opposite flag to the one the error view receives.
        if ((dirtyFlags & 0x68L) != 0) {
            // api target 1

            com.calberio.sdk.adapters.BindingAdapters.showHide(this.filtersList, viewModelHasNoError);
        }
        // Passes the boxed value, null included, to the loading binding.
        if ((dirtyFlags & 0x64L) != 0) {
            // api target 1

            this.loading.setIsLoading(viewModelLoadingGet);
        }
        // Runs the children's pending bindings after their variables are set above, so they show
        // this pass's values.
        executeBindingsOn(mboundView2);
        executeBindingsOn(loading);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mboundView2
        flag 1 (0x2L): loading
        flag 2 (0x4L): viewModelLoading
        flag 3 (0x8L): viewModelHasError
        flag 4 (0x10L): viewModelError
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
    //end
}
