/*
 * Implements the credit cards screen binding. It maps the root FrameLayout, the pull-to-refresh
 * layout, the list and the included loading_state binding, and forwards the view model's isWorking
 * LiveData to the nested binding's isLoading. Four dirty bits cover the nested binding (0x1), the
 * observed LiveData (0x2), the view model (0x4) and a full refresh (0x8). Setters and change
 * callbacks set these bits and request a rebind; executeBindings then clears them under the lock
 * and pushes the result. The nested binding is invalidated, given the lifecycle owner and executed
 * together with this one, so both update in the same pass.
 */
package com.calberio.android.eticketing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calberio.android.eticketing.BR;

public class ProfileCreditCardsFragmentBindingImpl extends ProfileCreditCardsFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: the include entry sits on slot 0, the root, and places the loading_state
        // binding in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {1},
            new int[] {com.calberio.android.eticketing.R.layout.loading_state});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 and 3 receive the refresh layout and the list by id; the constructor casts those
        // slots to the matching types.
        sViewsWithIds.put(com.calberio.android.eticketing.R.id.pull_to_refresh_layout, 2);
        sViewsWithIds.put(com.calberio.android.eticketing.R.id.credit_cards_list, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ProfileCreditCardsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ProfileCreditCardsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 matches onFieldChange: field 0 observes the nested loading binding
        // and field 1 observes the isWorking LiveData.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.calberio.android.eticketing.databinding.LoadingStateBinding) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        // Links the included binding to this one, so that its rebinds are run by executeBindingsOn
        // at the end of this binding's pass.
        setContainedBinding(this.loading);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes the 0xe test in executeBindings, so isWorking is read again and
                // its LiveData registration renewed on the next pass.
                mDirtyFlags = 0x8L;
        }
        // The nested binding is invalidated as well, so its views are rewritten in the same pass.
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
        // Pending work in the nested binding counts too, because its views belong to this layout.
        if (loading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.calberio.android.eticketing.ui.cards.UserCreditCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.calberio.android.eticketing.ui.cards.UserCreditCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies inside the 0xe mask, so a new view model makes the next pass read isWorking
            // from it and move the LiveData registration to the new instance.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on to the nested binding as well; LiveData in data binding is only
        // observed while a lifecycle owner is set.
        loading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // A change in the nested binding sets 0x1, which lies outside the 0xe mask, so it only
            // leads to executeBindingsOn(loading) and not to a new read of isWorking.
            case 0 :
                return onChangeLoading((com.calberio.android.eticketing.databinding.LoadingStateBinding) object, fieldId);
            case 1 :
                return onChangeViewModelIsWorking((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(com.calberio.android.eticketing.databinding.LoadingStateBinding Loading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsWorking(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsWorking, int fieldId) {
        // A LiveData change arrives as BR._all; setting 0x2 makes the next pass read the new
        // value, and any other field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        com.calberio.android.eticketing.ui.cards.UserCreditCardViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsWorking = null;
        java.lang.Boolean viewModelIsWorkingGet = null;

        // Mask 0xe covers the LiveData, the view model and the full refresh. After setViewModel
        // the flags are 0x4, and 0x4 & 0xe = 0x4, so this block runs; a lone 0x1 from the nested
        // binding gives 0 and skips it.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isWorking()
                    viewModelIsWorking = viewModel.isWorking();
                }
                // This runs even when viewModelIsWorking is null, so clearing the view model also
                // stops observing the previous LiveData.
                updateLiveDataRegistration(1, viewModelIsWorking);


                // With no view model, no LiveData, or a LiveData that holds no value yet,
                // isLoading receives null.
                if (viewModelIsWorking != null) {
                    viewModelIsWorkingGet = viewModelIsWorking.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            this.loading.setIsLoading(viewModelIsWorkingGet);
        }
        // Runs last, after setIsLoading has marked the nested binding dirty, so the loading state
        // shows the new value in this same pass.
        executeBindingsOn(loading);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): viewModelIsWorking
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
