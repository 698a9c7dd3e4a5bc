/*
 * Displays an ObservableLong of seconds as elapsed-time text in remainingTimeValue and keeps the
 * text live as the value changes. The setter registers the observable in slot 0, and later changes
 * to its value come back through onFieldChange. Both paths set dirty bits and request a rebind.
 * executeBindings then reads the current value, formats it with DateUtils.formatElapsedTime and
 * sets the text.
 */
package com.calberio.android.eticketing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calberio.android.eticketing.BR;

public class RemainingTimeBindingImpl extends RemainingTimeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public RemainingTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: index 0 is the root LinearLayout and index 1 is the value
        // TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RemainingTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1: slot 0 is the only watched observable.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.remainingTimeValue.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit with no variable. It falls inside the 0x7 mask, so the first pass
                // sets the text even before any observable is given.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.contractRemainingTime == variableId) {
            setContractRemainingTime((androidx.databinding.ObservableLong) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContractRemainingTime(@Nullable androidx.databinding.ObservableLong ContractRemainingTime) {
        // Registering before storing moves the listener from any previous observable to this one,
        // so a replaced observable no longer triggers rebinds. Passing null just drops the
        // registration.
        updateRegistration(0, ContractRemainingTime);
        this.mContractRemainingTime = ContractRemainingTime;
        synchronized(this) {
            // 0x2 marks the observable itself as replaced, while 0x1 marks a change of its value.
            // executeBindings treats both the same through the 0x7 mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.contractRemainingTime);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContractRemainingTime((androidx.databinding.ObservableLong) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContractRemainingTime(androidx.databinding.ObservableLong ContractRemainingTime, int fieldId) {
        // An ObservableLong reports its changes as BR._all. Any other id returns false and causes
        // no rebind.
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
        synchronized(this) {
            // Taking and clearing the flags under the lock lets a value change during this pass
            // schedule another pass rather than be lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableLong contractRemainingTime = mContractRemainingTime;
        long contractRemainingTimeGet = 0;
        java.lang.String remainingTimeText = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // Slot 0 is registered again against the observable actually read here, so the
                // listener follows the current variable.
                updateRegistration(0, contractRemainingTime);


                // A null observable leaves the value at 0, which formats as "00:00".
                if (contractRemainingTime != null) {
                    contractRemainingTimeGet = contractRemainingTime.get();
                }
        }
        // Examples: 75 seconds formats as "01:15", and 3725 seconds formats as "1:02:05".
        if ((dirtyFlags & 0x7L) != 0) {

                // read DateUtils.formatElapsedTime(contractRemainingTime.get())
                remainingTimeText = android.text.format.DateUtils.formatElapsedTime(contractRemainingTimeGet);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remainingTimeValue, remainingTimeText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contractRemainingTime
        flag 1 (0x2L): contractRemainingTime
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
