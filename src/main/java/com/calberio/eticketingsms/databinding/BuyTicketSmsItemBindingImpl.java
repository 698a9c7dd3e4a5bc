/*
 * Writes an SMS product's label, description and formatted price into the three text views of a
 * row. setProduct stores the product, sets dirty bit 0x1 and asks for a rebind, while
 * invalidateAll sets bit 0x2. executeBindings later takes and clears the bits under the lock and,
 * if either is set, reads the product and pushes the three texts. Nothing inside the product is
 * observed, so a change to the same product object shows only after setProduct or invalidateAll is
 * called again.
 */
package com.calberio.eticketingsms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calberio.eticketingsms.BR;

public class BuyTicketSmsItemBindingImpl extends BuyTicketSmsItemBinding {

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
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;

  public BuyTicketSmsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects 4 views: 0 the root, then the label, description and price texts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private BuyTicketSmsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Each view's tag is cleared once it is held in a field; setRootTag then ties the root view to
    // this binding.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // Run from the constructor so the first executeBindings fills all three views even before a
    // product is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Any other variable id is left alone and reported with false, so the caller can tell this
    // layout has no such variable.
    if (BR.product == variableId) {
      setProduct((com.calberio.eticketingsms.ui.model.SmsItem.SmsItemProduct) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setProduct(@Nullable com.calberio.eticketingsms.ui.model.SmsItem.SmsItemProduct Product) {
    this.mProduct = Product;
    synchronized(this) {
      // Bits are OR-ed under the same lock executeBindings uses, so a change made during a pass is
      // kept for the next one.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.product);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String productLabel = null;
    java.lang.String productDescription = null;
    com.calberio.eticketingsms.data.products.model.Price productPrice = null;
    int productPriceAmount = 0;
    java.lang.String productPriceCurrency = null;
    java.lang.String formatsINSTANCEFormatPriceProductPriceAmountProductPriceCurrencyBooleanTrue = null;
    com.calberio.eticketingsms.ui.model.SmsItem.SmsItemProduct product = mProduct;

    // The mask 0x3 covers both product (0x1) and invalidate-all (0x2). For example, after
    // invalidateAll alone dirtyFlags is 0x2, and 0x2 & 0x3 = 0x2, so all three texts are
    // recomputed.
    if ((dirtyFlags & 0x3L) != 0) {
      // With a null product, label and description stay null and the price is formatted from
      // amount 0 and a null currency.
      if (product != null) {
        // read product.label
        productLabel = product.getLabel();
        // read product.description
        productDescription = product.getDescription();
        // read product.price
        productPrice = product.getPrice();
      }
      if (productPrice != null) {
        // read product.price.amount
        productPriceAmount = productPrice.getAmount();
        // read product.price.currency
        productPriceCurrency = productPrice.getCurrency();
      }
      // read Formats.INSTANCE.formatPrice(product.price.amount, product.price.currency, true)
      formatsINSTANCEFormatPriceProductPriceAmountProductPriceCurrencyBooleanTrue = com.calberio.sdk.tools.Formats.INSTANCE.formatPrice(productPriceAmount, productPriceCurrency, true);
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // api target 1

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, productLabel);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, productDescription);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, formatsINSTANCEFormatPriceProductPriceAmountProductPriceCurrencyBooleanTrue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): product
      flag 1 (0x2L): null
    flag mapping end*/
}
