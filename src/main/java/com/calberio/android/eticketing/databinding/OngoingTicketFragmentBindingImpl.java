/*
 * Binds one ongoing contract to a root LinearLayout that holds a ticket name TextView and an
 * included remaining_time layout with its own binding. Setters and change callbacks only set bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits, writes
 * the contract's name and passes its ObservableLong remaining time to the nested binding, then
 * runs that binding's work. invalidateAll, hasPendingBindings and setLifecycleOwner all reach the
 * nested binding too, so both layouts refresh, report pending work and observe together.
 */
package com.calberio.android.eticketing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calberio.android.eticketing.BR;

public class OngoingTicketFragmentBindingImpl extends OngoingTicketFragmentBinding {

    /**
     * Slot 0, the root, includes remaining_time, whose binding fills slot 2 of the 3 slots that
     * mapBindings builds.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"remaining_time"},
            new int[] {2},
            new int[] {com.calberio.android.eticketing.R.layout.remaining_time});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public OngoingTicketFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OngoingTicketFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local observable field: id 0 is the included binding, which is the only
        // case onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.calberio.android.eticketing.databinding.RemainingTimeBinding) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes the included binding part of this one, so its pending work runs through
        // executeBindingsOn at the end of executeBindings.
        setContainedBinding(this.remainingTime);
        this.ticketName.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Bit 0x4 passes every mask in executeBindings, and the constructor calls this so the first
     * pass fills every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        remainingTime.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (remainingTime.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.contract is known here; any other id changes nothing and returns false, and a value
     * of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.contract == variableId) {
            setContract((com.calberio.android.eticketing.data.OngoingContractItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x2 and schedules a rebind; the views change when executeBindings runs, not during
     * this call.
     */
    @Override
    public void setContract(@Nullable com.calberio.android.eticketing.data.OngoingContractItem Contract) {
        this.mContract = Contract;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.contract);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        remainingTime.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRemainingTime((com.calberio.android.eticketing.databinding.RemainingTimeBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all marks bit 0x1. That bit lies outside the 0x6 mask, so such a pass rewrites no
     * text and only runs the nested binding's work.
     */
    private boolean onChangeRemainingTime(com.calberio.android.eticketing.databinding.RemainingTimeBinding RemainingTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and reset in one locked step, so a setter called mid-pass sets new
        // bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calberio.android.eticketing.data.OngoingContractItem contract = mContract;
        java.lang.String contractName = null;
        androidx.databinding.ObservableLong contractRemainingTime = null;

        // 0x6 is contract (0x2) or all (0x4). After setContract alone, 0x2 & 0x6 = 0x2, so both
        // values are read again; a null contract gives null for both, and both nulls are still
        // written.
        if ((dirtyFlags & 0x6L) != 0) {

                // read contract.name
                contractName = contract != null ? contract.getName() : null;
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // read contract.remainingTime
                contractRemainingTime = contract != null ? contract.getRemainingTime() : null;
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ticketName, contractName);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.remainingTime.setContractRemainingTime(contractRemainingTime);
        }
        executeBindingsOn(remainingTime);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): remainingTime
        flag 1 (0x2L): contract
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
