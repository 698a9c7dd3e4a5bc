/*
 * Fills a history row from a HistoryItem.Validation: the first TextView gets its label, the second
 * its date and time in the short format of the default locale. setValidation stores the object and
 * sets dirty bit 0x1, and invalidateAll sets 0x2. executeBindings reads and clears the flags under
 * lock, then recomputes both strings. A null validation sets both texts to null rather than
 * failing.
 */
package com.calberio.android.eticketing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calberio.android.eticketing.BR;

public class ValidationHistoryItemBindingImpl extends ValidationHistoryItemBinding {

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
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ValidationHistoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots: 0 is the root LinearLayout, and 1 and 2 are the
        // TextViews, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ValidationHistoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: the validation is not observed, so only a new setValidation call or
        // invalidateAll triggers a redraw.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view finds it.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than ORing it, because the 0x3 mask in executeBindings treats
                // either bit as "redraw everything".
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a pass is still owed, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.validation is accepted; any other id returns false with no change.
        if (BR.validation == variableId) {
            setValidation((com.calberio.android.eticketing.ui.histories.HistoryItem.Validation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setValidation(@Nullable com.calberio.android.eticketing.ui.histories.HistoryItem.Validation Validation) {
        this.mValidation = Validation;
        synchronized(this) {
            // ORs, so a pending invalidateAll bit survives until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.validation);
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing in one locked step means a setter that runs during the pass
            // re-marks the flags for the next one.
            mDirtyFlags = 0;
        }
        com.calberio.android.eticketing.ui.histories.HistoryItem.Validation validation = mValidation;
        // Both strings stay null unless a bit is set, and they are written only under the same
        // mask, so an idle pass leaves the views untouched.
        java.lang.String validationLabel = null;
        java.lang.String validationDateText = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // read validation.label
                validationLabel = validation != null ? validation.getLabel() : null;
        }
        // getDateTimeInstance reads the default locale and time zone on every pass, so a change to
        // either shows only after the next rebind.
        if ((dirtyFlags & 0x3L) != 0) {

                // read DateFormat.getDateTimeInstance(SHORT, SHORT).format(validation.date)
                validationDateText = validation != null ? java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.SHORT, java.text.DateFormat.SHORT).format(validation.getDate()) : null;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, validationLabel);
        }
        // Both views are written whenever either bit is set, even when only invalidateAll ran.
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, validationDateText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): validation
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
