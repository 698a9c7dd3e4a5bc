/*
 * Binds the current contract and the ongoing tickets view model to a CoordinatorLayout screen. The
 * contract's name goes into a TextView that has no field of its own, and the view model's
 * hasQrCodeUnlock is handed to showHide for the open door button. Each setter sets one dirty bit
 * and requests a rebind. executeBindings takes the bits and, using separate masks, updates only
 * the view whose input changed. No observable field is registered, so values are read only when a
 * setter or invalidateAll marks them dirty.
 */
package com.calberio.android.eticketing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calberio.android.eticketing.BR;

public class OngoingTicketsFragmentBindingImpl extends OngoingTicketsFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Slots 3 to 14 are found by view id. Slots 0 to 2 (the
        // root, the open door button and the name TextView) carry binding expressions and are
        // found by their tags, which gives 15 slots in all.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calberio.android.eticketing.R.id.ongoing_tickets_container, 3);
        sViewsWithIds.put(com.calberio.android.eticketing.R.id.pager, 4);
        sViewsWithIds.put(com.calberio.android.eticketing.R.id.tab_layout, 5);
        sViewsWithIds.put(com.calberio.android.eticketing.R.id.hourglass, 6);
        sViewsWithIds.put(com.calberio.android.eticketing.R.id.remaining_validations, 7);
        sViewsWithIds.put(com.calberio.android.eticketing.R.id.show_qrcode, 8);
        sViewsWithIds.put(com.calberio.android.eticketing.R.id.validate_button, 9);
        sViewsWithIds.put(com.calberio.android.eticketing.R.id.info_correspondence, 10);
        sViewsWithIds.put(com.calberio.android.eticketing.R.id.how_to_validate, 11);
        sViewsWithIds.put(com.calberio.android.eticketing.R.id.fade, 12);
        sViewsWithIds.put(com.calberio.android.eticketing.R.id.validations_container, 13);
        sViewsWithIds.put(com.calberio.android.eticketing.R.id.validations_list, 14);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public OngoingTicketsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private OngoingTicketsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, so onFieldChange never has a case to handle.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the binding tags by which mapBindings found these views.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.openDoorButton.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Bit 0x4 satisfies both masks in executeBindings, so the next pass updates the name and the
     * button; the constructor calls this for the first fill.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts BR.currentContract and BR.viewModel; any other id returns false with no change.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.currentContract == variableId) {
            setCurrentContract((com.calberio.android.eticketing.data.OngoingContractItem) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.calberio.android.eticketing.ui.ongoing.OngoingTicketsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 falls only in mask 0x5, so the rebind after this call rewrites the name but leaves
     * the button as it is.
     */
    @Override
    public void setCurrentContract(@Nullable com.calberio.android.eticketing.data.OngoingContractItem CurrentContract) {
        this.mCurrentContract = CurrentContract;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.currentContract);
        super.requestRebind();
    }
    /**
     * Bit 0x2 falls only in mask 0x6, so the button's visibility is recomputed and the name text
     * is not. A later change inside the view model is not seen until this method or invalidateAll
     * runs again.
     */
    @Override
    public void setViewModel(@Nullable com.calberio.android.eticketing.ui.ongoing.OngoingTicketsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under the lock; bits set by a setter during the pass trigger a
        // new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calberio.android.eticketing.data.OngoingContractItem currentContract = mCurrentContract;
        com.calberio.android.eticketing.ui.ongoing.OngoingTicketsViewModel viewModel = mViewModel;
        java.lang.String currentContractName = null;
        boolean viewModelHasQrCodeUnlock = false;

        // 0x5 is currentContract (0x1) or all (0x4). A null contract yields a null name, which is
        // still written to the TextView.
        if ((dirtyFlags & 0x5L) != 0) {

                // read currentContract.name
                currentContractName = currentContract != null ? currentContract.getName() : null;
        }
        // 0x6 is viewModel (0x2) or all (0x4). A null view model counts as no QR code unlock, so
        // false is passed to showHide.
        if ((dirtyFlags & 0x6L) != 0) {

                // read viewModel.hasQrCodeUnlock
                viewModelHasQrCodeUnlock = viewModel != null ? viewModel.getHasQrCodeUnlock() : false;
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            com.calberio.sdk.adapters.BindingAdapters.showHide(this.openDoorButton, viewModelHasQrCodeUnlock);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, currentContractName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): currentContract
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
