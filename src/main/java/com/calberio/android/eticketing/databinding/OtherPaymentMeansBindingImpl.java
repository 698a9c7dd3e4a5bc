/*
 * Binds the other-payment-means selection to a root RadioButton. The setter stores a nullable
 * Boolean, sets bit 0x1 and requests a rebind; executeBindings later unboxes the value and sets
 * the button's checked state. invalidateAll sets the all-bindings bit 0x2 instead, which the same
 * 0x3 mask also accepts. There are no included layouts, no id lookups and no observed fields.
 */
package com.calberio.android.eticketing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calberio.android.eticketing.BR;

public class OtherPaymentMeansBindingImpl extends OtherPaymentMeansBinding {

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
    private final android.widget.RadioButton mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public OtherPaymentMeansBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A single slot, the RadioButton root, found through its binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private OtherPaymentMeansBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.RadioButton) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks everything, and the constructor's call makes the first pass set
                // the checked state.
                mDirtyFlags = 0x2L;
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
     * Only BR.otherPaymentMeansSelected is accepted; other ids return false, and a non-Boolean
     * value fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.otherPaymentMeansSelected == variableId) {
            setOtherPaymentMeansSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Raising bit 0x1 is what lets the next pass pick the value up; the view is not touched here.
     */
    @Override
    public void setOtherPaymentMeansSelected(@Nullable java.lang.Boolean OtherPaymentMeansSelected) {
        this.mOtherPaymentMeansSelected = OtherPaymentMeansSelected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.otherPaymentMeansSelected);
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
        // The flags are read and cleared together under the lock, so a setter called during the
        // pass schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean otherPaymentMeansSelected = mOtherPaymentMeansSelected;
        boolean otherPaymentMeansSelectedUnbox = false;

        // 0x3 covers the value bit (0x1) and the all bit (0x2), and safeUnbox turns null into
        // false. For example, setOtherPaymentMeansSelected(null) leaves flags at 0x1, 0x1 & 0x3 =
        // 0x1, and the button ends up unchecked.
        if ((dirtyFlags & 0x3L) != 0) {

                // read safeUnbox(otherPaymentMeansSelected)
                otherPaymentMeansSelectedUnbox = androidx.databinding.ViewDataBinding.safeUnbox(otherPaymentMeansSelected);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView0, otherPaymentMeansSelectedUnbox);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): otherPaymentMeansSelected
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
