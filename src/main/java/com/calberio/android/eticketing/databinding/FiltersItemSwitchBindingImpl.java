/*
 * Concrete binding for the switch layout, whose root is a single SwitchMaterial. setItem and
 * setVariable(BR.item, …) store the item, set dirty bit 0x1 and request a rebind, while
 * invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the lock, reads
 * checked and label from the item, and writes both to the switch. The item's own fields are not
 * observed, so a change inside an item shows only after setItem or invalidateAll.
 */
package com.calberio.android.eticketing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calberio.android.eticketing.BR;

public class FiltersItemSwitchBindingImpl extends FiltersItemSwitchBinding {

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
    private final com.google.android.material.switchmaterial.SwitchMaterial mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FiltersItemSwitchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root SwitchMaterial is both the layout root and the only bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FiltersItemSwitchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // A root of any other type fails this cast.
        this.mboundView0 = (com.google.android.material.switchmaterial.SwitchMaterial) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 mask, so the first pass after construction always
                // writes both the checked state and the label.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is handled; other ids return false. A value of another type for BR.item
        // throws ClassCastException.
        if (BR.item == variableId) {
            setItem((com.calberio.android.eticketing.data.filters.FiltersItem.Switch) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.calberio.android.eticketing.data.filters.FiltersItem.Switch Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 means the item was set, even if it is the same object as before.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // The switch itself is updated later, on the rebind, not in this call.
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
            // Copy-and-clear under the lock keeps a concurrent setItem from being lost: its bit
            // lands in the cleared field and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so both properties come from the same item even if setItem runs during the
        // pass.
        com.calberio.android.eticketing.data.filters.FiltersItem.Switch item = mItem;
        // These defaults stand for a null item: no label and unchecked. For example, setItem(null)
        // after an item that was on leaves the switch off with null text.
        java.lang.String itemLabel = null;
        boolean itemChecked = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // read item.label
                itemLabel = item != null ? item.getLabel() : null;
        }
        // Both reads use the same 0x3 mask because checked and label depend only on the item.
        if ((dirtyFlags & 0x3L) != 0) {

                // read item.checked
                itemChecked = item != null ? item.getChecked() : false;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView0, itemChecked);
        }
        // The label is written after the checked state in the same pass, both taken from the
        // single item read above.
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, itemLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
