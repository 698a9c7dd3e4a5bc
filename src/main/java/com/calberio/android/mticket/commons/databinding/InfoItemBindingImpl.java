/*
 * Binds one HowToItem to an info_item row, showing the item's position plus one and its HTML text
 * in the two MaterialTextViews. setItem and invalidateAll record pending work as bits in
 * mDirtyFlags while holding this object's lock, then request a rebind. executeBindings reads and
 * clears the flags in one locked step, and it writes to the views only if bit 0 or bit 1 was set.
 * The constructor maps the three views, clears their tags and starts with a full invalidation, so
 * the first pass binds the views even before any item is set.
 */
package com.calberio.android.mticket.commons.databinding;

import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calberio.android.mticket.commons.BR;
import com.calberio.android.mticket.commons.ui.faqs.data.HowToItem;

public class InfoItemBindingImpl extends InfoItemBinding {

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
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // ---------------------------------------------------------------------------------------------
  // region life cycle
  // ---------------------------------------------------------------------------------------------

  public InfoItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills an array of three slots: index 0 is the ConstraintLayout root, 1 is the
    // position text and 2 is the name text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private InfoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.textview.MaterialTextView) bindings[1]
        , (com.google.android.material.textview.MaterialTextView) bindings[2]
        );
    // The tags that located these views are cleared once the views are mapped, and setRootTag then
    // ties the root to this binding.
    this.itemPosition.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.name.setTag(null);
    setRootTag(root);
    // This runs last, so every field is assigned before the first rebind is requested.
    invalidateAll();
  }

  // ---------------------------------------------------------------------------------------------
  // region DataBinding implementation
  // ---------------------------------------------------------------------------------------------

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The value 2 is flag 1, which the 0x3 mask in executeBindings treats like an item change,
      // so the views are refreshed from mItem.
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, including the all-ones starting value.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.item (18) is handled; returning false tells the caller that this layout does not use
    // the variable.
    if (BR.item == variableId) {
      setItem((com.calberio.android.mticket.commons.ui.faqs.data.HowToItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable HowToItem Item) {
    // The field is written before the lock is taken and flag 0 is set inside it; listeners of
    // BR.item are notified before the rebind is requested.
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the local field count is 0), so this never reports a
    // handled change.
    return false;
  }

  // endregion DataBinding implementation

  // ---------------------------------------------------------------------------------------------
  // region Sync
  // ---------------------------------------------------------------------------------------------

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing the flags in one locked step means a setItem that arrives during binding
    // sets a new bit and gets another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int itemPositionPlusOne = 0;
    java.lang.CharSequence fromHtmlItemText = null;
    java.lang.String itemPositionPlusOneText = null;
    com.calberio.android.mticket.commons.ui.faqs.data.HowToItem item = mItem;

    // The mask 0x3 covers an item change (bit 0) and invalidateAll (bit 1). For example, a
    // position of 4 is shown as "5"; with a null item the position counts as 0, so the label reads
    // "1".
    if ((dirtyFlags & 0x3L) != 0) {
      // read item.position + 1
      itemPositionPlusOne = ((item != null) ? (item.getPosition()) : 0) + 1;
      // read item.text
      java.lang.String itemText = null;
      if (item != null) {
        // read item.text
        itemText = item.getText();
      }
      // read Html.fromHtml(item.text)
      fromHtmlItemText = Html.fromHtml(itemText);
      // read String.valueOf(item.position + 1)
      itemPositionPlusOneText = java.lang.String.valueOf(itemPositionPlusOne);
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // The views are written only after both values are computed, from the same snapshot of
      // mItem.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemPosition, itemPositionPlusOneText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, fromHtmlItemText);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
