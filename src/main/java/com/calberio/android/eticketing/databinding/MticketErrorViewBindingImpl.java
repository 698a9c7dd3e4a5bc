/*
 * Renders an EticketMessage as an optional icon, an optional title, a description and an action
 * button, and routes button taps back to the message's retry handler. setTicketError stores the
 * message and sets dirty bit 0x1, invalidateAll sets 0x2, and each asks for a rebind.
 * executeBindings snapshots and clears the bits under the instance lock, derives every string and
 * flag from one read of mTicketError, then applies them. The click listener is built once in the
 * constructor and attached only on a full pass. Each tap goes through _internalCallbackOnClick,
 * which reads the message that is current at that moment.
 */
package com.calberio.android.eticketing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calberio.android.eticketing.BR;

public class MticketErrorViewBindingImpl extends MticketErrorViewBinding implements com.calberio.android.eticketing.generated.callback.OnClickListener.Listener {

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
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView4;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public MticketErrorViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five bound views: the root LinearLayout at 0, the icon at 1, the title at 2, the
        // description at 3 and the action button at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MticketErrorViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.button.MaterialButton) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.calberio.android.eticketing.generated.callback.OnClickListener(this, 1);
        // Comes after mCallback1 is created, so the full pass that attaches the listener never
        // sees null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites with 0x2, the only bit that re-attaches the click listener; the 0x3
                // masks still rebind every value.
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
        // Unknown ids return false; anything other than an EticketMessage fails the cast.
        if (BR.ticketError == variableId) {
            setTicketError((com.calberio.android.eticketing.ui.common.EticketMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTicketError(@Nullable com.calberio.android.eticketing.ui.common.EticketMessage TicketError) {
        this.mTicketError = TicketError;
        synchronized(this) {
            // ORed so that a pending 0x2, and with it the listener attachment, is not dropped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ticketError);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, changes inside an already bound message appear only after
        // setTicketError or invalidateAll.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One read of the field, so every value below comes from the same message even if
        // setTicketError runs concurrently.
        com.calberio.android.eticketing.ui.common.EticketMessage ticketError = mTicketError;
        java.lang.Integer ticketErrorIcon = null;
        int ticketErrorIconUnbox = 0;
        boolean hasIcon = false;
        java.lang.Integer ticketErrorTitle = null;
        boolean hasTitle = false;
        java.lang.String titleText = null;
        java.lang.String descriptionText = null;
        java.lang.Integer ticketErrorActionLabel = null;
        java.lang.String actionText = null;
        boolean hasRetry = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // read ticketError.icon
                ticketErrorIcon = ticketError != null ? ticketError.getIcon() : null;
        }
        // A null message or a null icon unboxes to 0. hasIcon then turns false, and 0 is still
        // passed to setImageResource.
        if ((dirtyFlags & 0x3L) != 0) {

                // read safeUnbox(ticketError.icon)
                ticketErrorIconUnbox = androidx.databinding.ViewDataBinding.safeUnbox(ticketErrorIcon);
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // read ticketError.icon != 0
                hasIcon = ticketErrorIconUnbox != 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // read ticketError.title
                ticketErrorTitle = ticketError != null ? ticketError.getTitle() : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // read ticketError.title != null
                hasTitle = ticketErrorTitle != null;
        }
        // The title is optional: with none, titleText stays null and showHide gets false for the
        // title view.
        if ((dirtyFlags & 0x3L) != 0) {

                // read ticketError.title != null ? context.getString(ticketError.title) : null
                titleText = hasTitle ? getRoot().getContext().getString(ticketErrorTitle) : null;
        }
        // Unlike the title, the description has no visibility flag; only a null message leaves it
        // null.
        if ((dirtyFlags & 0x3L) != 0) {

                // read context.getString(ticketError.description)
                descriptionText = ticketError != null ? getRoot().getContext().getString(ticketError.getDescription()) : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // read ticketError.actionLabel
                ticketErrorActionLabel = ticketError != null ? ticketError.getActionLabel() : null;
        }
        // Resolved even when no message is bound, so the button text falls back to
        // R.string.eticketing_retry; for example, a message whose actionLabel is null shows that
        // retry string.
        if ((dirtyFlags & 0x3L) != 0) {

                // read context.getString(ticketError.actionLabel ?? @string/eticketing_retry)
                actionText = getRoot().getContext().getString(ticketErrorActionLabel != null ? ticketErrorActionLabel : com.calberio.android.eticketing.R.string.eticketing_retry);
        }
        // Only a bound message with a non-null retry handler makes hasRetry true; otherwise
        // showHide gets false for the button.
        if ((dirtyFlags & 0x3L) != 0) {

                // read ticketError.retry != null
                hasRetry = ticketError != null && ticketError.getRetry() != null;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.mboundView4.setOnClickListener(mCallback1);
        }
        // The listener above is set only on a full pass with bit 0x2, so a plain setTicketError
        // rebinds the views and keeps the listener already attached. The icon resource and its
        // visibility move together; for example, an icon of 0 gives setImageResource(0) and
        // showHide(false).
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.mboundView1.setImageResource(ticketErrorIconUnbox);
            com.calberio.sdk.adapters.BindingAdapters.showHide(this.mboundView1, hasIcon);
        }
        // Title text and visibility are applied together from the same hasTitle check.
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, titleText);
            com.calberio.sdk.adapters.BindingAdapters.showHide(this.mboundView2, hasTitle);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, descriptionText);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, actionText);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.calberio.sdk.adapters.BindingAdapters.showHide(this.mboundView4, hasRetry);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // ticketError
        com.calberio.android.eticketing.ui.common.EticketMessage ticketError = mTicketError;
        // ticketError.retry
        com.calberio.android.eticketing.ui.common.RetryHandler ticketErrorRetry = null;

        // sourceId is ignored because this layout has a single callback, created with id 1. A null
        // message or a null retry turns the tap into a no-op, which can happen if the message
        // changes between the rebind that showed the button and the tap.
        if (ticketError != null) {
            ticketErrorRetry = ticketError.getRetry();
            if (ticketErrorRetry != null) {
                ticketErrorRetry.onRetry();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ticketError
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
