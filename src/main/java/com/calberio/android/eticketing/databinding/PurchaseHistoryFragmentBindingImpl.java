/*
 * Implements the purchase history screen binding. Its two views are the root SwipeRefreshLayout
 * and the tickets RecyclerView, and it keeps the list's item decoration in step with the
 * listSeparator variable. setListSeparator sets bit 0x1 and invalidateAll sets bit 0x2.
 * executeBindings clears the bits under the lock; if either was set, it calls
 * BindingAdapters.itemDecoration with the previous and the new decoration, then records the new
 * one as the previous.
 */
package com.calberio.android.eticketing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calberio.android.eticketing.BR;

public class PurchaseHistoryFragmentBindingImpl extends PurchaseHistoryFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id lookup, so the constructor relies only on slots
        // 0 and 1 from the two-slot array.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    // variables
    // values
    private androidx.recyclerview.widget.RecyclerView.ItemDecoration mOldListSeparator;
    // listeners
    // Inverse Binding Event Handlers

    public PurchaseHistoryFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PurchaseHistoryFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.pullRefresh.setTag(null);
        this.ticketsList.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes the 0x3 test, so the decoration adapter is called again on the next
                // pass even when the separator has not changed.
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
        if (BR.listSeparator == variableId) {
            setListSeparator((androidx.recyclerview.widget.RecyclerView.ItemDecoration) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListSeparator(@Nullable androidx.recyclerview.widget.RecyclerView.ItemDecoration ListSeparator) {
        this.mListSeparator = ListSeparator;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listSeparator);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding has a local field count of 0 and observes nothing, so nothing here ever
        // marks it dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Changes that arrive after this reset stay set for the following pass.
            mDirtyFlags = 0;
        }
        androidx.recyclerview.widget.RecyclerView.ItemDecoration listSeparator = mListSeparator;

        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.calberio.android.eticketing.binding.BindingAdapters.itemDecoration(this.ticketsList, this.mOldListSeparator, listSeparator);
            // Remembering the decoration just applied lets the next call receive it as the old
            // value; the field starts out null, so the first call gets null as the old value.
            this.mOldListSeparator = listSeparator;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listSeparator
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
