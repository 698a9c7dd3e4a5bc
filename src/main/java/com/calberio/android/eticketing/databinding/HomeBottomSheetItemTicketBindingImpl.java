/*
 * Concrete binding for the ticket row: a LinearLayout root with one AppCompatTextView, into which
 * HomeItemDataBindingAdapters.bindHomeTicketName writes from the HomeTicket. setItem and
 * setVariable(BR.item, …) store the ticket, set dirty bit 0x1 and request a rebind, while
 * invalidateAll sets 0x2. executeBindings clears the bits under the lock and calls the adapter
 * when either bit is set and the item is not null.
 */
package com.calberio.android.eticketing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calberio.android.eticketing.BR;

public class HomeBottomSheetItemTicketBindingImpl extends HomeBottomSheetItemTicketBinding {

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
    /**
     * The second bound view, at index 1 of the mapped array; it is a child of the root, not the
     * root itself.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public HomeBottomSheetItemTicketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the root LinearLayout and index 1 the text view, both marked in
        // the layout for mapping.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HomeBottomSheetItemTicketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The cast fails if the view at slot 1 is not an AppCompatTextView.
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes the 0x3 mask, so after construction the adapter runs as soon as a
                // non-null ticket is present.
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
        // Only BR.item is handled; other ids return false. A value that is not a HomeTicket throws
        // ClassCastException.
        if (BR.item == variableId) {
            setItem((com.calberio.android.eticketing.data.home.HomeTicket) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.calberio.android.eticketing.data.home.HomeTicket Item) {
        this.mItem = Item;
        synchronized(this) {
            // Setting the same ticket again still sets the bit, so the name is written again on
            // the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // The text view changes only when the rebind runs, not during this call.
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
            // Copy-and-clear under the lock keeps a setItem made during this pass from being lost.
            mDirtyFlags = 0;
        }
        // Read once, so the null check and the adapter call see the same ticket.
        com.calberio.android.eticketing.data.home.HomeTicket item = mItem;

        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            if (item != null) {
                // Skipped for a null item, so the text keeps whatever the previous ticket showed.
                // For example, setItem(null) after a ticket leaves that ticket's name in the view.
                com.calberio.android.eticketing.ui.home.HomeItemDataBindingAdapters.bindHomeTicketName(this.mboundView1, item);
            }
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
