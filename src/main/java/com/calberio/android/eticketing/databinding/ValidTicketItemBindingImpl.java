/*
 * Shows a portfolio ticket's label and description, shows or hides selectedMark from the
 * contract's ObservableBoolean selected flag, and forwards taps on the row to
 * ticketSelectCallback. Dirty bits: 0x1 is set when the observed selected flag changes, 0x2 by
 * setContract, 0x4 by setTicketSelectCallback and 0x8 by invalidateAll. Whenever the contract may
 * have changed, executeBindings registers the selected flag again, so a later change to that flag
 * alone rebinds only the mark. The click listener is created once and attached only on a full
 * pass.
 */
package com.calberio.android.eticketing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calberio.android.eticketing.BR;

public class ValidTicketItemBindingImpl extends ValidTicketItemBinding implements com.calberio.android.eticketing.generated.callback.OnClickListener.Listener {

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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ValidTicketItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots: the root, the two texts and selectedMark at index 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ValidTicketItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field is declared, and slot 0 of it holds the contract's selected flag.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.selectedMark.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.calberio.android.eticketing.generated.callback.OnClickListener(this, 1);
        // The click listener with source id 1 already exists here, and the first pass attaches it
        // because invalidateAll sets 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone still matches the 0xa, 0xb and 0x8 masks, so a full pass rewrites
                // every view and attaches the click listener.
                mDirtyFlags = 0x8L;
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
        // Two variables are accepted, and any other id returns false.
        if (BR.contract == variableId) {
            setContract((com.calberio.android.eticketing.data.porfolio.PortfolioItem) variable);
        }
        else if (BR.ticketSelectCallback == variableId) {
            setTicketSelectCallback((com.calberio.sdk.tools.ButtonCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContract(@Nullable com.calberio.android.eticketing.data.porfolio.PortfolioItem Contract) {
        this.mContract = Contract;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.contract);
        super.requestRebind();
    }
    @Override
    public void setTicketSelectCallback(@Nullable com.calberio.sdk.tools.ButtonCallback TicketSelectCallback) {
        this.mTicketSelectCallback = TicketSelectCallback;
        synchronized(this) {
            // Flag 0x4 matches none of the masks in executeBindings, because the callback is read
            // at tap time and no view needs rewriting.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.ticketSelectCallback);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the selected flag registered in executeBindings.
                return onChangeContractSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContractSelected(androidx.databinding.ObservableBoolean ContractSelected, int fieldId) {
        // Only the catch-all id sets 0x1, the bit that limits the next pass to the selected mark.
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
        // The flags are copied and cleared under the lock, so a setter running during this pass
        // marks the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calberio.android.eticketing.data.porfolio.PortfolioItem contract = mContract;
        com.calberio.sdk.tools.ButtonCallback ticketSelectCallback = mTicketSelectCallback;
        java.lang.String contractLabel = null;
        java.lang.String contractDescription = null;
        androidx.databinding.ObservableBoolean contractSelected = null;
        boolean contractSelectedGet = false;

        if ((dirtyFlags & 0xaL) != 0) {

                // read contract.label
                contractLabel = contract != null ? contract.getLabel() : null;
        }
        if ((dirtyFlags & 0xaL) != 0) {

                // read contract.description
                contractDescription = contract != null ? contract.getDescription() : null;
        }
        // Mask 0xb covers the selected flag as well as the contract and invalidation bits, so
        // toggling selected refreshes the mark without touching the texts.
        if ((dirtyFlags & 0xbL) != 0) {

                if (contract != null) {
                    // read contract.getSelected()
                    contractSelected = contract.getSelected();
                }
                // This is called even when contractSelected is null, so the watch on a previous
                // contract's flag is replaced; a non-null flag is watched from this point on.
                updateRegistration(0, contractSelected);


                // A missing contract or flag leaves the value false, so the mark is passed false.
                if (contractSelected != null) {
                    contractSelectedGet = contractSelected.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            this.mboundView0.setOnClickListener(mCallback1);
        }
        // Example: setContract sets 0x2, and 0x2 & 0xa is nonzero, so both texts are rewritten;
        // 0x2 & 0x8 is zero, so the listener is not attached again.
        if ((dirtyFlags & 0xaL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, contractLabel);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, contractDescription);
        }
        // The boolean from the flag is passed to BindingAdapters.showHide for selectedMark.
        if ((dirtyFlags & 0xbL) != 0) {
            // api target 1

            com.calberio.sdk.adapters.BindingAdapters.showHide(this.selectedMark, contractSelectedGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // ticketSelectCallback
        com.calberio.sdk.tools.ButtonCallback ticketSelectCallback = mTicketSelectCallback;

        // The callback is read when the tap happens, so one set after binding still receives the
        // tap, and with none set the tap is ignored.
        if (ticketSelectCallback != null) {
            ticketSelectCallback.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contractSelected
        flag 1 (0x2L): contract
        flag 2 (0x4L): ticketSelectCallback
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
