/*
 * The concrete help-row binding. setItem stores the item, sets dirty bit 0x1 and asks for a
 * rebind, and executeBindings later copies the item's icon and title onto the root TextView. The
 * setter, invalidateAll and executeBindings share mDirtyFlags under the binding's own lock, so a
 * bit set during a pass waits for the next one. invalidateAll uses bit 0x2 to force a full pass
 * with no item change.
 */
package com.calberio.eticketingsms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calberio.eticketingsms.BR;

public class BuyTicketsSmsHelpButtonBindingImpl extends BuyTicketsSmsHelpButtonBinding {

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
  private final android.widget.TextView mboundView0;

  public BuyTicketsSmsHelpButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private BuyTicketsSmsHelpButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (android.widget.TextView) bindings[0];
    // Clears the marker mapBindings used to locate this view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces rather than ORs, dropping the all-ones initial value: after construction only bit
      // 0x2 stays pending until the first executeBindings.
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
    if (BR.item == variableId) {
      setItem((com.calberio.eticketingsms.ui.model.SmsItem.SmsItemHelp) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.calberio.eticketingsms.ui.model.SmsItem.SmsItemHelp Item) {
    this.mItem = Item;
    synchronized(this) {
      // Example: a set right after construction leaves 0x3, and either bit passes the 0x3 mask in
      // executeBindings.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (field count 0), so only the setter and invalidateAll lead
    // to a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so a setItem arriving mid-bind sets a bit for the next
    // pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.graphics.drawable.Drawable itemIcon = null;
    int itemTitle = 0;
    com.calberio.eticketingsms.ui.model.SmsItem.SmsItemHelp item = mItem;

    if ((dirtyFlags & 0x3L) != 0) {
      // A null item leaves the icon null and the title 0, and those defaults are still written
      // below.
      if (item != null) {
        // read item.icon
        itemIcon = item.getIcon();
        // read item.title
        itemTitle = item.getTitle();
      }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // api target 1

      androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.mboundView0, itemIcon);
      // title is an int, so this is the resource-id overload of setText.
      this.mboundView0.setText(itemTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
