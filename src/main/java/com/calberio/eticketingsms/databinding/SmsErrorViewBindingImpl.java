/*
 * The concrete error-view binding. setTicketError stores the message, sets dirty bit 0x1 and
 * requests a rebind, and executeBindings then fills the icon ImageView, the message TextView and
 * the retry listener. Inside executeBindings a null check picks one of two local bits: 0x8 when a
 * message is present and 0x4 when it is absent. Only the 0x8 branch resolves a string through the
 * root's context. The shared state is mDirtyFlags plus the stored variable, and the flags are read
 * and cleared under the binding's lock.
 */
package com.calberio.eticketingsms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calberio.eticketingsms.BR;

public class SmsErrorViewBindingImpl extends SmsErrorViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView1;

  public SmsErrorViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects 4 views: 0 the root, 1 the icon, 2 errorMessage and 3 retryButton.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private SmsErrorViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means the message is a plain object, not observed for changes.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (com.google.android.material.button.MaterialButton) bindings[3]
        );
    // Clears the markers mapBindings used to find each view.
    this.errorMessage.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.retryButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only bit 0x2 stays set, so the next pass rebinds every view from whatever message is
      // stored.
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
    if (BR.ticketError == variableId) {
      setTicketError((com.calberio.eticketingsms.ui.model.EticketingSmsMessage) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTicketError(@Nullable com.calberio.eticketingsms.ui.model.EticketingSmsMessage TicketError) {
    this.mTicketError = TicketError;
    synchronized(this) {
      // Either this bit or 0x2 passes the 0x3 mask, so both a set and an invalidate rebind all
      // three views.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.ticketError);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copy and clear under the lock; a set during binding marks a fresh bit for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int ticketErrorIcon = 0;
    int ticketErrorMessage = 0;
    android.view.View.OnClickListener ticketErrorRetry = null;
    boolean ticketErrorJavaLangObjectNull = false;
    java.lang.String contextGetStringTicketErrorMessage = null;
    java.lang.String ticketErrorJavaLangObjectNullContextGetStringTicketErrorMessageJavaLangObjectNull = null;
    com.calberio.eticketingsms.ui.model.EticketingSmsMessage ticketError = mTicketError;

    if ((dirtyFlags & 0x3L) != 0) {
      // With a null message the icon stays 0 and the retry stays null, so the listener is removed
      // and the ImageView gets resource 0.
      if (ticketError != null) {
        // read ticketError.icon
        ticketErrorIcon = ticketError.getIcon();
        // read ticketError.retry
        ticketErrorRetry = ticketError.getRetry();
      }
      // read ticketError != null
      ticketErrorJavaLangObjectNull = (ticketError) != (null);
      // Repeats the outer mask test; the bits set here live only in the local copy, never in
      // mDirtyFlags.
      if((dirtyFlags & 0x3L) != 0) {
        if(ticketErrorJavaLangObjectNull) {
          dirtyFlags |= 0x8L;
        }
        else {
          dirtyFlags |= 0x4L;
        }
      }
    }
    // batch finished

    // A message is read only for a non-null ticketError: resource 0 would not resolve.
    if ((dirtyFlags & 0x8L) != 0) {
      if (ticketError != null) {
        // read ticketError.message
        ticketErrorMessage = ticketError.getMessage();
      }
      // read context.getString(ticketError.message)
      contextGetStringTicketErrorMessage = getRoot().getContext().getString(ticketErrorMessage);
    }

    // Example: a non-null message takes bit 0x8 and yields its resolved string; a null one takes
    // 0x4, and the text becomes null.
    if ((dirtyFlags & 0x3L) != 0) {
      // read ticketError != null ? context.getString(ticketError.message) : null
      ticketErrorJavaLangObjectNullContextGetStringTicketErrorMessageJavaLangObjectNull = ((ticketErrorJavaLangObjectNull) ? (contextGetStringTicketErrorMessage) : (null));
    }
    // All three views are written together on any set or invalidate, even if only one value
    // changed.
    if ((dirtyFlags & 0x3L) != 0) {
      // api target 1

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorMessage, ticketErrorJavaLangObjectNullContextGetStringTicketErrorMessageJavaLangObjectNull);
      this.mboundView1.setImageResource(ticketErrorIcon);
      // The listener comes straight from the message, so a tap runs its retry with no wrapping.
      this.retryButton.setOnClickListener(ticketErrorRetry);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): ticketError
      flag 1 (0x2L): null
      flag 2 (0x4L): ticketError != null ? context.getString(ticketError.message) : null
      flag 3 (0x8L): ticketError != null ? context.getString(ticketError.message) : null
    flag mapping end*/
}
