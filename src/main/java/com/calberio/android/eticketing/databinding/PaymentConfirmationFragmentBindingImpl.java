/*
 * Feeds a loading flag into an included loading_state binding inside a root FrameLayout that also
 * holds the payment WebView. setIsLoading sets bit 0x2 and requests a rebind; executeBindings
 * forwards the Boolean to the nested binding and then runs that binding's own work. invalidateAll,
 * hasPendingBindings and setLifecycleOwner all reach the nested binding too, so both refresh,
 * report pending work and observe together.
 */
package com.calberio.android.eticketing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calberio.android.eticketing.BR;

public class PaymentConfirmationFragmentBindingImpl extends PaymentConfirmationFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes loading_state, whose binding fills slot 1; the WebView is
        // found by its id into slot 2, giving 3 slots.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {1},
            new int[] {com.calberio.android.eticketing.R.layout.loading_state});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calberio.android.eticketing.R.id.web_view, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public PaymentConfirmationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PaymentConfirmationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local observable field, id 0, which is the included loading binding.
        super(bindingComponent, root, 1
            , (com.calberio.android.eticketing.databinding.LoadingStateBinding) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        // Makes the loading binding part of this one, so its pending work runs through
        // executeBindingsOn.
        setContainedBinding(this.loading);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidates the included binding as well, so a full refresh also covers the loading
        // view.
        loading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isLoading == variableId) {
            setIsLoading((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsLoading(@Nullable java.lang.Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isLoading);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((com.calberio.android.eticketing.databinding.LoadingStateBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all marks bit 0x1, which lies outside the 0x6 mask; such a pass forwards nothing
     * and only runs the nested binding.
     */
    private boolean onChangeLoading(com.calberio.android.eticketing.databinding.LoadingStateBinding Loading, int fieldId) {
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
        long dirtyFlags = 0;
        // The flags are read and reset together under the lock, so a setter called mid-pass
        // triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x6 is isLoading (0x2) or all (0x4). After setIsLoading(true), 0x2 & 0x6 = 0x2 and true
        // is passed to the nested binding unchanged; null would be passed the same way.
        java.lang.Boolean isLoading = mIsLoading;

        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.loading.setIsLoading(isLoading);
        }
        // Runs the nested binding's work right after its value was set, so the loading view shows
        // the new value in this pass.
        executeBindingsOn(loading);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): isLoading
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
