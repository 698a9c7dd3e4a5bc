/*
 * Binds a ticket-list layout to three variables (a portfolio item, a button callback and a
 * portfolio view model) and keeps its views in step with their observable fields and LiveData.
 * Setters and observer callbacks each OR a bit into mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the object's lock, then reads only the
 * values whose bits are set and registers observers on them. It pushes the results into the views
 * and into the three included layouts. Intermediate results set higher bits in a local copy, so
 * dependent values such as the bottom button text are read only on the branch that uses them. The
 * bottom button's clicks pass through one listener, which forwards to whatever callback is set at
 * click time.
 */
package com.calberio.android.eticketing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calberio.android.eticketing.BR;

/**
 * Implements the click-listener contract so that mCallback2 can route bottom-button clicks back
 * into _internalCallbackOnClick on this instance.
 */
public class ValidTicketsFragmentBindingImpl extends ValidTicketsFragmentBinding implements com.calberio.android.eticketing.generated.callback.OnClickListener.Listener {

    /**
     * Describes which layouts are included inside which parent views, and which slots of the
     * bindings array their bindings occupy.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to bindings-array slots 11 to 16 for views that are exposed as fields but
     * never written to by executeBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array size of 17 must match the count passed to mapBindings, because slots 0 to 16
        // are all addressed.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        // The root view at slot 0 holds two included layouts, whose bindings land in slots 9 and
        // 10; these become errorView and loadingState.
        sIncludes.setIncludes(0, 
            new String[] {"mticket_error_view", "loading_state"},
            new int[] {9, 10},
            new int[] {com.calberio.android.eticketing.R.layout.mticket_error_view,
                com.calberio.android.eticketing.R.layout.loading_state});
        // The shimmer container at slot 4 holds one included layout, whose binding lands in slot 8
        // and is kept privately as mboundView4.
        sIncludes.setIncludes(4, 
            new String[] {"valid_ticket_item_shimmer"},
            new int[] {8},
            new int[] {com.calberio.android.eticketing.R.layout.valid_ticket_item_shimmer});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calberio.android.eticketing.R.id.profile_icon, 11);
        sViewsWithIds.put(com.calberio.android.eticketing.R.id.pagerContainer, 12);
        sViewsWithIds.put(com.calberio.android.eticketing.R.id.pager, 13);
        sViewsWithIds.put(com.calberio.android.eticketing.R.id.tab_layout, 14);
        sViewsWithIds.put(com.calberio.android.eticketing.R.id.iconInfo, 15);
        sViewsWithIds.put(com.calberio.android.eticketing.R.id.description, 16);
    }
    // views
    private final com.calberio.android.eticketing.databinding.ValidTicketItemShimmerBinding mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * Public entry point: mapBindings walks the inflated root and fills a 17-slot array with the
     * views and included bindings that the private constructor then casts and stores.
     */
    public ValidTicketsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * The argument 11 is the number of observable local fields this binding tracks; it matches ids
     * 0 to 10 in onFieldChange. The cast slots must stay in this order, because the superclass
     * constructor assigns them to its fields positionally.
     */
    private ValidTicketsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 11
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (com.calberio.android.eticketing.databinding.MticketErrorViewBinding) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (com.calberio.android.eticketing.databinding.LoadingStateBinding) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.viewpager2.widget.ViewPager2) bindings[13]
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tags that mapBindings used to locate each bound view, so the tags do not
        // linger on the views after binding starts.
        this.btnBottomScan.setTag(null);
        this.dataBloc.setTag(null);
        // Links each included binding to this one so that its rebind requests run through this
        // binding's pass, where executeBindingsOn at the end of executeBindings drives it.
        setContainedBinding(this.errorView);
        setContainedBinding(this.loadingState);
        // The shimmer item's binding comes from slot 8 and has no field in the superclass, so it
        // is held here to forward invalidation, lifecycle and execution to it.
        this.mboundView4 = (com.calberio.android.eticketing.databinding.ValidTicketItemShimmerBinding) bindings[8];
        setContainedBinding(this.mboundView4);
        this.moreInfos.setTag(null);
        this.profileBloc.setTag(null);
        this.profileName.setTag(null);
        this.shimmerViewContainer.setTag(null);
        this.summaryInfo.setTag(null);
        this.validTicketLayout.setTag(null);
        // Tags the root so that the binding can later be found again from the root view.
        setRootTag(root);
        // listeners
        mCallback2 = new com.calberio.android.eticketing.generated.callback.OnClickListener(this, 1);
        // Runs last so the first pass computes every value. Before this call, mDirtyFlags still
        // holds its initializer value of -1L.
        invalidateAll();
    }

    /**
     * Marks a full refresh. The assignment replaces rather than ORs, because bit 0x4000 is part of
     * every mask in executeBindings and therefore already forces every branch, including the
     * one-time click-listener attach.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        // The included bindings keep their own dirty state, so they must be invalidated separately
        // or they would keep stale values.
        mboundView4.invalidateAll();
        errorView.invalidateAll();
        loadingState.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or if any of the three included
     * bindings has its own. Under the lock it checks only this binding's flags and returns before
     * checking the children.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        if (errorView.hasPendingBindings()) {
            return true;
        }
        if (loadingState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches a variable by its BR id to the typed setter. It returns false for an id this
     * layout does not declare, so a generic caller can tell the variable was not accepted. A value
     * of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.currentContract == variableId) {
            setCurrentContract((com.calberio.android.eticketing.data.porfolio.PortfolioItem) variable);
        }
        else if (BR.bottomButtonCallback == variableId) {
            setBottomButtonCallback((com.calberio.sdk.tools.ButtonCallback) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.calberio.android.eticketing.ui.portfolio.PortfolioViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item first and then sets bit 0x800. The next pass therefore reads the new item
     * and re-registers observers on its ongoing, onThisSupport, selected and validationQuantity
     * fields. The rebind is only requested here, not run at once.
     */
    @Override
    public void setCurrentContract(@Nullable com.calberio.android.eticketing.data.porfolio.PortfolioItem CurrentContract) {
        this.mCurrentContract = CurrentContract;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.currentContract);
        super.requestRebind();
    }
    /**
     * Bit 0x1000 is not part of any mask in executeBindings, because the click path reads
     * mBottomButtonCallback directly at click time. Changing the callback therefore needs no view
     * update.
     */
    @Override
    public void setBottomButtonCallback(@Nullable com.calberio.sdk.tools.ButtonCallback BottomButtonCallback) {
        this.mBottomButtonCallback = BottomButtonCallback;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.bottomButtonCallback);
        super.requestRebind();
    }
    /**
     * Bit 0x2000 is in every view-model mask (0x63c2 and the narrower ones), so setting a new
     * model rereads all of its LiveData and moves the observers to it.
     */
    @Override
    public void setViewModel(@Nullable com.calberio.android.eticketing.ui.portfolio.PortfolioViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Passes the owner on to the included bindings so that any LiveData they observe follows the
     * same lifecycle as this binding's own LiveData registrations.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
        errorView.setLifecycleOwner(lifecycleOwner);
        loadingState.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered observable reports a change. localFieldId is the id that was passed
     * to updateRegistration or updateLiveDataRegistration in executeBindings, and each case ORs
     * its matching bit, from 0x1 for id 0 to 0x400 for id 10. An unknown id returns false and
     * schedules nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCurrentContractValidationQuantity((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelCurrentProfileName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeErrorView((com.calberio.android.eticketing.databinding.MticketErrorViewBinding) object, fieldId);
            case 3 :
                return onChangeCurrentContractOngoing((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeCurrentContractOnThisSupport((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeCurrentContractSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelError((androidx.lifecycle.LiveData<com.calberio.android.eticketing.ui.common.EticketMessage>) object, fieldId);
            case 7 :
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelHasError((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelLoadingContract((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeLoadingState((com.calberio.android.eticketing.databinding.LoadingStateBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below has the same shape: only a whole-object notification (BR._all) sets its
     * bit and returns true; any other field id returns false, so no rebind is scheduled for it.
     */
    private boolean onChangeCurrentContractValidationQuantity(androidx.databinding.ObservableInt CurrentContractValidationQuantity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentProfileName(androidx.lifecycle.LiveData<java.lang.String> ViewModelCurrentProfileName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is not part of any mask in executeBindings, so a change in the included error
     * binding is recorded here but changes nothing in this binding's own views.
     */
    private boolean onChangeErrorView(com.calberio.android.eticketing.databinding.MticketErrorViewBinding ErrorView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrentContractOngoing(androidx.databinding.ObservableBoolean CurrentContractOngoing, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrentContractOnThisSupport(androidx.databinding.ObservableBoolean CurrentContractOnThisSupport, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrentContractSelected(androidx.databinding.ObservableBoolean CurrentContractSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelError(androidx.lifecycle.LiveData<com.calberio.android.eticketing.ui.common.EticketMessage> ViewModelError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasError(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHasError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingContract(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoadingContract, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 is likewise in no mask, so it only marks this binding as changed.
     */
    private boolean onChangeLoadingState(com.calberio.android.eticketing.databinding.LoadingStateBinding LoadingState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the dirty bits under the lock, so a change arriving mid-pass sets fresh
     * bits and triggers another pass instead of being lost. Values are then computed into locals
     * and applied to views only where their masks match.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals so that the whole pass works on one consistent
        // set, even if a setter runs on another thread meanwhile.
        com.calberio.android.eticketing.data.porfolio.PortfolioItem currentContract = mCurrentContract;
        com.calberio.sdk.tools.ButtonCallback bottomButtonCallback = mBottomButtonCallback;
        com.calberio.android.eticketing.ui.portfolio.PortfolioViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean currentContractOngoing = null;
        boolean currentContractOngoingGet = false;
        androidx.databinding.ObservableBoolean currentContractOnThisSupport = null;
        boolean currentContractOnThisSupportGet = false;
        androidx.databinding.ObservableBoolean currentContractSelected = null;
        boolean currentContractSelectedGet = false;
        androidx.databinding.ObservableInt currentContractValidationQuantity = null;
        int currentContractValidationQuantityGet = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCurrentProfileName = null;
        java.lang.String viewModelCurrentProfileNameGetValue = null;
        boolean viewModelCurrentProfileNameNotEmpty = false;
        androidx.lifecycle.LiveData<com.calberio.android.eticketing.ui.common.EticketMessage> viewModelError = null;
        com.calberio.android.eticketing.ui.common.EticketMessage viewModelErrorGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        java.lang.Boolean viewModelLoadingGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasError = null;
        boolean viewModelHasErrorGetValue = false;
        boolean viewModelHasErrorGetValueInverse = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoadingContract = null;
        boolean viewModelLoadingContractGetValue = false;
        java.util.List<java.lang.String> viewModelMoreInfosActions = null;
        int viewModelMoreInfosActionsSize = 0;
        boolean dataBlocVisible = false;
        boolean moreInfosVisible = false;
        boolean profileBlocVisible = false;
        boolean summaryInfoExpanded = false;
        java.lang.String btnBottomScanValidateText = null;
        java.lang.String btnBottomScanText = null;

        // Mask 0x4839 covers full refresh, a new item, and changes to its ongoing, onThisSupport,
        // selected and validationQuantity fields.
        if ((dirtyFlags & 0x4839L) != 0) {


            if ((dirtyFlags & 0x4809L) != 0) {

                    // A null item leaves currentContractOngoing null, and registering null on the
                    // next line removes any observer left on a previous item's field.
                    if (currentContract != null) {
                        // read currentContract.ongoing
                        currentContractOngoing = currentContract.getOngoing();
                    }
                    updateRegistration(3, currentContractOngoing);


                    if (currentContractOngoing != null) {
                        // read currentContract.ongoing.get()
                        currentContractOngoingGet = currentContractOngoing.get();
                    }
                // Records which branch of the ongoing condition applies. Bit 0x100000 means
                // ongoing and selects the remaining-time text. Bit 0x80000 means not ongoing and
                // makes the pass read validationQuantity for the validate text. A null item counts
                // as not ongoing.
                if((dirtyFlags & 0x4809L) != 0) {
                    if(currentContractOngoingGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
            }
            // Mask 0x4838 differs from 0x4809 by including selected (0x20) and excluding
            // validationQuantity (0x1), because only the summary animation depends on
            // onThisSupport.
            if ((dirtyFlags & 0x4838L) != 0) {

                    if (currentContract != null) {
                        // read currentContract.onThisSupport
                        currentContractOnThisSupport = currentContract.getOnThisSupport();
                    }
                    updateRegistration(4, currentContractOnThisSupport);


                    if (currentContractOnThisSupport != null) {
                        // read currentContract.onThisSupport.get()
                        currentContractOnThisSupportGet = currentContractOnThisSupport.get();
                    }
                if((dirtyFlags & 0x4838L) != 0) {
                    if(currentContractOnThisSupportGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            }
        }
        // Mask 0x63c2 covers full refresh, a new view model, and changes in its profile name,
        // error, loading, hasError and loadingContract LiveData.
        if ((dirtyFlags & 0x63c2L) != 0) {


            if ((dirtyFlags & 0x6002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getCurrentProfileName()
                        viewModelCurrentProfileName = viewModel.getCurrentProfileName();
                    }
                    // Registers the LiveData under id 1 so that its later changes arrive in
                    // onFieldChange case 1. getValue may return null before a value is set.
                    updateLiveDataRegistration(1, viewModelCurrentProfileName);


                    if (viewModelCurrentProfileName != null) {
                        // read viewModel.getCurrentProfileName().getValue()
                        viewModelCurrentProfileNameGetValue = viewModelCurrentProfileName.getValue();
                    }
            }
            if((dirtyFlags & 0x6040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.error
                        viewModelError = viewModel.getError();
                    }
                    updateLiveDataRegistration(6, viewModelError);


                    if (viewModelError != null) {
                        // read viewModel.error.getValue()
                        viewModelErrorGetValue = viewModelError.getValue();
                    }
            }
            if((dirtyFlags & 0x6080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    updateLiveDataRegistration(7, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.getValue()
                        viewModelLoadingGetValue = viewModelLoading.getValue();
                    }
            }
            // hasError is read when either the profile name (0x2) or hasError (0x100) changes,
            // because profile visibility combines both.
            if((dirtyFlags & 0x6102L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasError
                        viewModelHasError = viewModel.getHasError();
                    }
                    updateLiveDataRegistration(8, viewModelHasError);


                    // read viewModel.hasError.getValue()
                    viewModelHasErrorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasError != null ? viewModelHasError.getValue() : null);


                    // read !viewModel.hasError.getValue()
                    viewModelHasErrorGetValueInverse = !viewModelHasErrorGetValue;
                if((dirtyFlags & 0x6100L) != 0) {
                    if(viewModelHasErrorGetValueInverse) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // Bit 0x400000 (no error) is the only case that evaluates whether the profile name
                // is empty. With an error, the name check is skipped and the profile block is
                // hidden.
                if((dirtyFlags & 0x6102L) != 0) {
                    if(viewModelHasErrorGetValueInverse) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                // The data block is shown exactly when there is no error. For example, hasError
                // true gives inverse false, so the block is hidden.
                if((dirtyFlags & 0x6100L) != 0) {
                    dataBlocVisible = viewModelHasErrorGetValueInverse;
                }
            }
            if((dirtyFlags & 0x6200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadingContract
                        viewModelLoadingContract = viewModel.getLoadingContract();
                    }
                    updateLiveDataRegistration(9, viewModelLoadingContract);


                    // read viewModel.loadingContract.getValue()
                    viewModelLoadingContractGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingContract != null ? viewModelLoadingContract.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x400000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getCurrentProfileName()
                    viewModelCurrentProfileName = viewModel.getCurrentProfileName();
                }
                updateLiveDataRegistration(1, viewModelCurrentProfileName);


                if (viewModelCurrentProfileName != null) {
                    // read viewModel.getCurrentProfileName().getValue()
                    viewModelCurrentProfileNameGetValue = viewModelCurrentProfileName.getValue();
                }


            // read !viewModel.getCurrentProfileName().getValue().empty
            viewModelCurrentProfileNameNotEmpty = !((viewModelCurrentProfileNameGetValue) == null ? false : viewModelCurrentProfileNameGetValue.isEmpty());
        }
        // Reached only when the item is on this support. selected is read and registered here, and
        // bit 0x1000000 or 0x800000 records whether it is set.
        if ((dirtyFlags & 0x40000L) != 0) {

                if (currentContract != null) {
                    // read currentContract.selected
                    currentContractSelected = currentContract.getSelected();
                }
                updateRegistration(5, currentContractSelected);


                if (currentContractSelected != null) {
                    // read currentContract.selected.get()
                    currentContractSelectedGet = currentContractSelected.get();
                }
            if((dirtyFlags & 0x40000L) != 0) {
                if(currentContractSelectedGet) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
        }
        // Reached only when there is no error. The more-infos row is visible when the action list
        // has at least one entry; for example, 2 actions gives true and a null list gives size 0
        // and false.
        if ((dirtyFlags & 0x10000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.moreInfosActions
                    viewModelMoreInfosActions = viewModel.getMoreInfosActions();
                }


                // read viewModel.moreInfosActions.size()
                viewModelMoreInfosActionsSize = viewModelMoreInfosActions != null ? viewModelMoreInfosActions.size() : 0;


                // read viewModel.moreInfosActions.size() > 0
                moreInfosVisible = (viewModelMoreInfosActionsSize) > (0);
        }
        // read !viewModel.hasError.getValue() && viewModel.moreInfosActions.size() > 0
        if ((dirtyFlags & 0x6100L) == 0 || !viewModelHasErrorGetValueInverse) {
            moreInfosVisible = false;
        }
        // Example trace: no error and the name "A" give true and show the profile block. An error
        // gives false whatever the name.
        if ((dirtyFlags & 0x6102L) != 0) {

                // read !viewModel.hasError.getValue() && !viewModel.currentProfileName.empty
                profileBlocVisible = (viewModelHasErrorGetValueInverse) && (viewModelCurrentProfileNameNotEmpty);
        }
        if ((dirtyFlags & 0x800000L) != 0) {

                if (currentContract != null) {
                    // read currentContract.ongoing
                    currentContractOngoing = currentContract.getOngoing();
                }
                updateRegistration(3, currentContractOngoing);


                if (currentContractOngoing != null) {
                    // read currentContract.ongoing.get()
                    currentContractOngoingGet = currentContractOngoing.get();
                }
                // Sets the ongoing branch bits again, since this read can come after the earlier
                // branch check was skipped.
                if((dirtyFlags & 0x4809L) != 0) {
                    if(currentContractOngoingGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
        }
        if ((dirtyFlags & 0x40000L) != 0) {

                // read currentContract.selected.get() || currentContract.ongoing.get()
                summaryInfoExpanded = (currentContractSelectedGet) || (currentContractOngoingGet);
        }
        // read currentContract.onThisSupport.get() && (currentContract.selected.get() || currentContract.ongoing.get())
        if ((dirtyFlags & 0x4838L) == 0 || !currentContractOnThisSupportGet) {
            summaryInfoExpanded = false;
        }
        // Reached only when the item is not ongoing. The quantity is read and registered, then
        // used as the format argument of the validate string; a null item or field gives the
        // quantity 0.
        if ((dirtyFlags & 0x80000L) != 0) {

                if (currentContract != null) {
                    // read currentContract.validationQuantity
                    currentContractValidationQuantity = currentContract.getValidationQuantity();
                }
                updateRegistration(0, currentContractValidationQuantity);


                if (currentContractValidationQuantity != null) {
                    // read currentContract.validationQuantity.get()
                    currentContractValidationQuantityGet = currentContractValidationQuantity.get();
                }


                // read @string/mticket_validate
                btnBottomScanValidateText = btnBottomScan.getResources().getString(com.calberio.android.eticketing.R.string.mticket_validate, currentContractValidationQuantityGet);
        }
        if ((dirtyFlags & 0x4809L) != 0) {

                // read currentContract.ongoing.get() ? @string/mTicket_ticket_details_remaining_time : @string/mticket_validate
                btnBottomScanText = ((currentContractOngoingGet) ? (btnBottomScan.getResources().getString(com.calberio.android.eticketing.R.string.mTicket_ticket_details_remaining_time)) : (btnBottomScanValidateText));
        }
        // batch finished

        if ((dirtyFlags & 0x4000L) != 0) {

            // Attached only on a full refresh. The listener stays in place afterwards and looks up
            // the callback at click time.
            this.btnBottomScan.setOnClickListener(mCallback2);
        }

        if ((dirtyFlags & 0x4809L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnBottomScan, btnBottomScanText);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            com.calberio.sdk.adapters.BindingAdapters.showHide(this.dataBloc, dataBlocVisible);
            // The error view's root is shown exactly when hasError is true, which is the opposite
            // of the data block's visibility.
            com.calberio.sdk.adapters.BindingAdapters.showHide(this.errorView.getRoot(), viewModelHasErrorGetValue);
            com.calberio.sdk.adapters.BindingAdapters.showHide(this.moreInfos, moreInfosVisible);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            // Hands the error value to the included binding, which applies it during the
            // executeBindingsOn call at the end of this pass.
            this.errorView.setTicketError(viewModelErrorGetValue);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            // The Boolean is passed through unboxed, so it may be null when the LiveData has no
            // value.
            this.loadingState.setIsLoading(viewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0x6102L) != 0) {

            com.calberio.sdk.adapters.BindingAdapters.showHide(this.profileBloc, profileBlocVisible);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileName, viewModelCurrentProfileNameGetValue);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            com.calberio.sdk.adapters.BindingAdapters.showHide(this.shimmerViewContainer, viewModelLoadingContractGetValue);
        }
        if ((dirtyFlags & 0x4838L) != 0) {

            // Applies the expanded or collapsed state to the summary view through the project's
            // binding adapter whenever any of the item's support, selected or ongoing inputs are
            // in this pass.
            com.calberio.android.eticketing.ui.portfolio.PortfolioDataBindingAdapters.animateSummaryInfoButton(this.summaryInfo, summaryInfoExpanded);
        }
        // Runs the included bindings after their variables were set above, so setTicketError and
        // setIsLoading take effect in this same pass.
        executeBindingsOn(mboundView4);
        executeBindingsOn(errorView);
        executeBindingsOn(loadingState);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // bottomButtonCallback
        com.calberio.sdk.tools.ButtonCallback bottomButtonCallback = mBottomButtonCallback;
        // bottomButtonCallback != null
        boolean bottomButtonCallbackJavaLangObjectNull = false;



        // The field is read once into a local, so a setter running between the null check and the
        // call cannot make the call fail. A click with no callback set does nothing.
        bottomButtonCallbackJavaLangObjectNull = (bottomButtonCallback) != (null);
        if (bottomButtonCallbackJavaLangObjectNull) {


            bottomButtonCallback.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
