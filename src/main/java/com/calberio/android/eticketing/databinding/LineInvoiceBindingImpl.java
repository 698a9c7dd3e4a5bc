/*
 * Turns the bound invoice into two strings, a localized date and a formatted price, and writes
 * them into the row's two text views. setInvoice stores the object and sets dirty bit 0x1,
 * invalidateAll sets 0x2, and both request a rebind. executeBindings snapshots and clears the bits
 * under the instance lock, computes both strings from a single read of mInvoice, then applies
 * them. Nothing watches the invoice's own fields, so a change inside an already bound invoice
 * shows only after setInvoice or invalidateAll is called again.
 */
package com.calberio.android.eticketing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calberio.android.eticketing.BR;

public class LineInvoiceBindingImpl extends LineInvoiceBinding {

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

    public LineInvoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three bound views: the root LinearLayout at index 0, the date text view at 1 and the
        // price text view at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LineInvoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2; the 0x3 masks in executeBindings still
                // rebind both texts.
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
        // Unknown ids return false without touching the binding; a value that is not a
        // HistoryItem.Invoice fails the cast.
        if (BR.invoice == variableId) {
            setInvoice((com.calberio.android.eticketing.ui.histories.HistoryItem.Invoice) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInvoice(@Nullable com.calberio.android.eticketing.ui.histories.HistoryItem.Invoice Invoice) {
        this.mInvoice = Invoice;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.invoice);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never reacts to anything and always returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing in the same locked step keeps a setInvoice that races with binding from
            // being dropped, because it sets a new bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the date and the price come from the same invoice even if setInvoice runs
        // meanwhile.
        com.calberio.android.eticketing.ui.histories.HistoryItem.Invoice invoice = mInvoice;
        java.lang.String invoiceDateText = null;
        java.lang.String invoicePriceText = null;

        // DateFormat.getDateInstance uses the default style and the default locale, so the same
        // timestamp reads differently from one device to another; a null invoice leaves the date
        // null.
        if ((dirtyFlags & 0x3L) != 0) {

                // read DateFormat.getDateInstance().format(invoice.generationTimestamp)
                invoiceDateText = invoice != null ? java.text.DateFormat.getDateInstance().format(invoice.getGenerationTimestamp()) : null;
        }
        // The price is scaled to hundredths and rounded before the int cast. A scaled value that
        // lands just below 1999 rounds to 1999, where a plain cast would give 1998. The amount is
        // always formatted with PriceIncludingTaxes.DEFAULT_CURRENCY.
        if ((dirtyFlags & 0x3L) != 0) {

                // read Formats.formatPrice(Math.round(invoice.price * 100), PriceIncludingTaxes.DEFAULT_CURRENCY, true)
                invoicePriceText = invoice != null ? com.calberio.sdk.tools.Formats.INSTANCE.formatPrice((int) java.lang.Math.round(invoice.getPrice() * 100), com.calberio.android.eticketing.data.PriceIncludingTaxes.DEFAULT_CURRENCY, true) : null;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, invoiceDateText);
        }
        // Each text view receives null while no invoice is set.
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, invoicePriceText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invoice
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
