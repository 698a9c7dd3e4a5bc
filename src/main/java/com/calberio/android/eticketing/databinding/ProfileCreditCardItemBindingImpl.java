/*
 * Implements the credit card row binding: it captures the root LinearLayout, two TextViews and the
 * delete button, then writes the card's label and expiration date into the two text views. State
 * lives in mDirtyFlags: setCard sets bit 0x1 and invalidateAll sets bit 0x2. Both setters only
 * call requestRebind, and the views change later, when executeBindings runs. That method takes and
 * clears the flags under the object lock and rewrites both texts if either bit was set.
 */
package com.calberio.android.eticketing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calberio.android.eticketing.BR;

public class ProfileCreditCardItemBindingImpl extends ProfileCreditCardItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Sends the delete view's id to slot 3 of the array that mapBindings fills; the private
        // constructor reads the button from that slot, and slots 0 to 2 hold the root and the two
        // text views.
        sViewsWithIds.put(com.calberio.android.eticketing.R.id.delete, 3);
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

    public ProfileCreditCardItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 4 slots, so indexes 0 to 3 are valid, which covers slot 3 used for the delete
        // button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ProfileCreditCardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[3]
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
                // Assigns rather than ORs: 0x2 alone passes the 0x3 test in executeBindings, so
                // both texts are rewritten on the next pass whatever the card state.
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
        // Any id other than BR.card returns false to tell the caller the variable was not handled
        // here; a value of another type fails at the cast with ClassCastException.
        if (BR.card == variableId) {
            setCard((com.calberio.android.eticketing.ui.resumes.FormCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCard(@Nullable com.calberio.android.eticketing.ui.resumes.FormCard Card) {
        this.mCard = Card;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags, so a setCard racing with a pass is either seen by that pass or left set for
            // the next.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.card);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding has a local field count of 0 and observes nothing, so no change
        // notification ever marks it dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying then zeroing under the lock means changes that arrive while the views are
            // being written stay set for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so both texts come from the same card even if setCard runs
        // meanwhile.
        com.calberio.android.eticketing.ui.resumes.FormCard card = mCard;
        java.lang.String cardLabel = null;
        java.lang.String cardExpirationDate = null;

        // The label is the scheme, a space, four bullet characters, a space and the known digits:
        // scheme S with digits 1234 gives "S •••• 1234"; with a null card, null is passed to the
        // text view.
        if ((dirtyFlags & 0x3L) != 0) {

                // read card.scheme + " •••• " + card.knownDigits
                cardLabel = card != null ? card.getScheme() + " \u2022\u2022\u2022\u2022 " + card.getKnownDigits() : null;
        }
        // Uses the same 0x3 mask as the label, so the label and the date are always recomputed
        // together.
        if ((dirtyFlags & 0x3L) != 0) {

                // read card.expirationDate
                cardExpirationDate = card != null ? card.getExpirationDate() : null;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, cardLabel);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, cardExpirationDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): card
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
