/*
 * Binds the contacts fragment layout to a ContactsViewModel and a map of text keys. Three LiveData
 * values control which views are visible, and map entries become hints and labels. Setters and
 * LiveData callbacks only record bits in mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits and updates only the views whose inputs changed. The recycler view's
 * visibility chains two LiveData counts through extra flag bits, so the requests count is read
 * only when the follows count is not positive. Outside its initializer, mDirtyFlags is changed
 * only under this object's lock.
 */
package com.lanberex.findnow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanberex.findnow.R;

public class FragmentContactsBindingImpl extends FragmentContactsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These views have ids but no bound expression, so they are placed in slots 7 to 9 of the
        // bindings array, after the bound views in slots 0 to 6.
        sViewsWithIds.put(R.id.ll_tab_root, 7);
        sViewsWithIds.put(R.id.iv_close, 8);
        sViewsWithIds.put(R.id.ll_empty_root, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentContactsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the inflated tree into 10 slots, and the private constructor casts
        // each slot to its view type, so the count must cover the highest index used, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentContactsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData fields this binding can observe, matching slots 0 to 2 used
        // by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (com.lanberex.findnow.helper.TextViewBold) bindings[2]
            , (com.lanberex.findnow.helper.TextViewMedium) bindings[6]
            );
        // Clears the tags on each bound view once mapBindings has placed it in the array.
        this.edtContactName.setTag(null);
        this.ivEdit.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvContacts.setTag(null);
        this.tabMyContacts.setTag(null);
        this.tvCreateTitle.setTag(null);
        this.tvEmptyList.setTag(null);
        setRootTag(root);
        // Starts with every binding pending, so the first executeBindings pass sets all hints,
        // texts and visibilities even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x20 alone is enough because it is part of the 0x28,
                // 0x32, 0x35 and 0x37 masks, so every branch of executeBindings runs.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a setter, a LiveData change or invalidateAll has marked work that
            // executeBindings has not yet taken.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 11 and 15 are the same property ids the two setters pass to notifyPropertyChanged;
        // any other id returns false, and a value of the wrong type fails the cast.
        if (11 == variableId) {
            setStaticKeys((java.util.Map<String, String>) variable);
        }
        else if (15 == variableId) {
            setViewModel((com.lanberex.findnow.view.fragment.contacts.ContactsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStaticKeys(@Nullable java.util.Map<String, String> StaticKeys) {
        this.mStaticKeys = StaticKeys;
        synchronized(this) {
            // Bit 0x8 marks the map as changed; executeBindings re-reads the three text keys when
            // 0x8 or 0x20 is set.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.lanberex.findnow.view.fragment.contacts.ContactsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 reruns both visibility branches (masks 0x32 and 0x35), so the LiveData of
            // the new model are read and re-registered.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is myRequests, 1
        // isJustFamily and 2 myFollows, and an unknown slot requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMyRequests((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelIsJustFamily((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelMyFollows((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMyRequests(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelMyRequests, int fieldId) {
        // Only fieldId 0 counts as a change; bit 0x1 is in the 0x35 and 0x37 masks, so the
        // recycler visibility is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsJustFamily(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsJustFamily, int fieldId) {
        // Bit 0x2 reruns only the isJustFamily branch, under mask 0x32.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMyFollows(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelMyFollows, int fieldId) {
        // Bit 0x4 reruns the follows test and the recycler visibility, under mask 0x35.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives while views are updating
        // sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String staticKeysTabsContactsTitle = null;
        java.lang.Integer viewModelMyRequestsGetValue = null;
        boolean viewModelMyRequestsInt0 = false;
        java.lang.Integer viewModelMyFollowsGetValue = null;
        boolean viewModelIsJustFamilyBoolean0 = false;
        com.lanberex.findnow.view.fragment.contacts.ContactsViewModel viewModel = mViewModel;
        int viewModelIsJustFamilyViewGONEViewVISIBLE = 0;
        java.util.Map<String, String> staticKeys = mStaticKeys;
        java.lang.String staticKeysScenesContactsNoRecord = null;
        java.lang.String staticKeysScenesContactsSearch = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelMyRequests = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsJustFamily = null;
        int viewModelMyFollowsViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelMyFollows = null;
        int viewModelMyRequestsInt0ViewVISIBLEViewGONE = 0;
        boolean viewModelMyFollowsInt0 = false;

        // The texts depend only on the map, so this runs for a map change (0x8) or full
        // invalidation (0x20); a null map leaves all three strings null, and a missing key gives
        // null for that string.
        if ((dirtyFlags & 0x28L) != 0) {



                if (staticKeys != null) {
                    // read staticKeys.get("TABS_CONTACTS_TITLE")
                    staticKeysTabsContactsTitle = staticKeys.get("TABS_CONTACTS_TITLE");
                    // read staticKeys.get("SCENES_CONTACTS_NO_RECORD")
                    staticKeysScenesContactsNoRecord = staticKeys.get("SCENES_CONTACTS_NO_RECORD");
                    // read staticKeys.get("SCENES_CONTACTS_SEARCH")
                    staticKeysScenesContactsSearch = staticKeys.get("SCENES_CONTACTS_SEARCH");
            }
        }
        // Outer guard for the LiveData-driven values: any of bits 0x1, 0x2, 0x4, 0x10 or 0x20.
        if ((dirtyFlags & 0x37L) != 0) {


            // isJustFamily is re-read only when it changes, the view model changes or everything
            // is invalid, and not when either count changes.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isJustFamily()
                        viewModelIsJustFamily = viewModel.isJustFamily();
                    }
                    // Points slot 1 at the current LiveData, which is null when there is no view
                    // model, so its later changes come back through onFieldChange.
                    updateLiveDataRegistration(1, viewModelIsJustFamily);


                    if (viewModelIsJustFamily != null) {
                        // read viewModel.isJustFamily().getValue()
                        viewModelIsJustFamilyBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsJustFamily.getValue());
                    }
                // Records the branch taken in bits 0x200 (true) and 0x100 (false) of the local
                // copy; neither bit is tested later in this method.
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelIsJustFamilyBoolean0) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read ViewModel.isJustFamily().getValue() ? View.GONE : View.VISIBLE
                    viewModelIsJustFamilyViewGONEViewVISIBLE = ((viewModelIsJustFamilyBoolean0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // A follows change (0x4), a requests change (0x1), a new view model or full
            // invalidation all recompute the follows test, because the recycler result needs it.
            if ((dirtyFlags & 0x35L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getMyFollows()
                        viewModelMyFollows = viewModel.getMyFollows();
                    }
                    updateLiveDataRegistration(2, viewModelMyFollows);


                    if (viewModelMyFollows != null) {
                        // read viewModel.getMyFollows().getValue()
                        viewModelMyFollowsGetValue = viewModelMyFollows.getValue();
                    }


                    // read viewModel.getMyFollows().getValue() > 0
                    viewModelMyFollowsInt0 = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelMyFollowsGetValue)) > (0));
                // Bit 0x800 records a positive follows count; bit 0x400 records zero or less and
                // is what triggers reading the requests count below.
                if((dirtyFlags & 0x35L) != 0) {
                    if(viewModelMyFollowsInt0) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
        }
        // Runs only when follows is not positive. With follows at 3 the list is visible anyway, so
        // myRequests is neither read nor re-registered; with follows at 0, its value decides.
        if ((dirtyFlags & 0x400L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getMyRequests()
                    viewModelMyRequests = viewModel.getMyRequests();
                }
                // Slot 0 tracks the myRequests LiveData so its changes set bit 0x1 through
                // onFieldChange.
                updateLiveDataRegistration(0, viewModelMyRequests);


                if (viewModelMyRequests != null) {
                    // read viewModel.getMyRequests().getValue()
                    viewModelMyRequestsGetValue = viewModelMyRequests.getValue();
                }


                // read viewModel.getMyRequests().getValue() > 0
                viewModelMyRequestsInt0 = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelMyRequestsGetValue)) > (0));


                // read viewModel.getMyRequests().getValue() > 0 ? View.VISIBLE : View.GONE
                viewModelMyRequestsInt0ViewVISIBLEViewGONE = ((viewModelMyRequestsInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Follows 0 and requests 2 gives VISIBLE through the requests branch, follows 0 and
        // requests 0 gives GONE, and any positive follows gives VISIBLE. Bits 0x80 and 0x40 are
        // not read again.
        if ((dirtyFlags & 0x35L) != 0) {
            if((dirtyFlags & 0x35L) != 0) {
                if((viewModelMyFollowsInt0) || (viewModelMyRequestsInt0)) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read viewModel.getMyFollows().getValue() > 0 ? View.VISIBLE : ( viewModel.getMyRequests().getValue() > 0 ? View.VISIBLE : View.GONE)
                viewModelMyFollowsViewVISIBLEViewGONE = ((viewModelMyFollowsInt0) ? (android.view.View.VISIBLE) : (viewModelMyRequestsInt0ViewVISIBLEViewGONE));
        }
        // batch finished
        if ((dirtyFlags & 0x28L) != 0) {

            // The search text is set as a hint, so it does not replace what the user has typed.
            this.edtContactName.setHint(staticKeysScenesContactsSearch);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreateTitle, staticKeysTabsContactsTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmptyList, staticKeysScenesContactsNoRecord);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The edit icon and the tab layout share one visibility: both hide when isJustFamily
            // is true.
            this.ivEdit.setVisibility(viewModelIsJustFamilyViewGONEViewVISIBLE);
            this.tabMyContacts.setVisibility(viewModelIsJustFamilyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x35L) != 0) {

            // With no view model both counts read as 0, so the list is GONE.
            this.rvContacts.setVisibility(viewModelMyFollowsViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
