/*
 * Binds the first intro page to an IntroInfoViewHolder and a string map. It shows five INTRO_1_*
 * texts and sends button and later-text clicks to the holder. setHolder and setStaticKeys each
 * record a dirty bit (0x1 and 0x2) and ask for a rebind, and invalidateAll records 0x4.
 * executeBindings snapshots and clears those bits under a lock. It then rebuilds the listeners
 * when the bits meet 0x5 and the texts when they meet 0x6, so each change touches only the views
 * it affects.
 */
package com.lanberex.findnow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutIntroInfoItemBindingImpl extends LayoutIntroInfoItemBinding  {

    /**
     * No included layouts and no id-only views exist, so both tables are null and mapBindings
     * relies on binding indices.
     */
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
    private final com.lanberex.findnow.helper.TextViewRegular mboundView5;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // holder callbacks
    private com.lanberex.findnow.databinding.LayoutIntroInfoItemBindingImpl.OnClickListenerImpl mHolderToLocationPermissionAndroidViewViewOnClickListener;
    /**
     * Listener objects are built lazily on the first bind with a holder, then kept, with only
     * their holder reference swapped on later binds.
     */
    private com.lanberex.findnow.databinding.LayoutIntroInfoItemBindingImpl.OnClickListenerImpl1 mHolderToMainPageAndroidViewViewOnClickListener;

    public LayoutIntroInfoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the number of binding slots: the root plus five child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutIntroInfoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 4, 2 and 1 fill btnInfoFind, tvAfter, tvInfoSubTitle and tvInfoTitle; the 0
        // means no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (com.lanberex.findnow.helper.TextViewRegular) bindings[4]
            , (com.lanberex.findnow.helper.TextViewRegular) bindings[2]
            , (com.lanberex.findnow.helper.TextViewMedium) bindings[1]
            );
        // Tags are cleared after capture because mapBindings has already used them to find the
        // views.
        this.btnInfoFind.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 5 has no public field and receives the INTRO_1_UNDER_BUTTON_DESCRIPTION text.
        this.mboundView5 = (com.lanberex.findnow.helper.TextViewRegular) bindings[5];
        this.mboundView5.setTag(null);
        this.tvAfter.setTag(null);
        this.tvInfoSubTitle.setTag(null);
        this.tvInfoTitle.setTag(null);
        setRootTag(root);
        // Replaces the all-bits initializer value with 0x4, so the first pass sets both the
        // listeners and the texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x4 overlaps both 0x5 and 0x6, forcing a complete refresh.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means any bit is set; only executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than 3 and 11 return false without changing anything.
        if (3 == variableId) {
            setHolder((com.lanberex.findnow.view.holder.IntroInfoViewHolder) variable);
        }
        else if (11 == variableId) {
            setStaticKeys((java.util.Map<java.lang.String,java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHolder(@Nullable com.lanberex.findnow.view.holder.IntroInfoViewHolder Holder) {
        this.mHolder = Holder;
        synchronized(this) {
            // Example: a new holder alone gives flags 0x1. Since 0x1 & 0x5 is 1 and 0x1 & 0x6 is
            // 0, only the clicks are rewired.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setStaticKeys(@Nullable java.util.Map<java.lang.String, java.lang.String> staticKeys) {
        this.mStaticKeys = staticKeys;
        synchronized(this) {
            // 0x2 meets only the 0x6 mask, so a new map rewrites the texts while the listeners are
            // left untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under one lock means bits set by a concurrent setter after the copy
        // survive for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanberex.findnow.view.holder.IntroInfoViewHolder Holder = mHolder;
        java.util.Map<java.lang.String, java.lang.String> staticKeys = mStaticKeys;
        // Locals default to null, so a missing holder or map pushes null listeners or null texts
        // into the views.
        android.view.View.OnClickListener holderToLocationPermissionAndroidViewViewOnClickListener = null;
        java.lang.String introFindBtnText = null;
        java.lang.String introFindDesc = null;
        java.lang.String introFindLaterText = null;
        android.view.View.OnClickListener holderToMainPageAndroidViewViewOnClickListener = null;
        java.lang.String introFindTitle = null;
        java.lang.String introFindUnderBtnDesc = null;

        if ((dirtyFlags & 0x5L) != 0) {


                // A null holder leaves both listener locals null, and setOnClickListener below
                // then removes any earlier click handler.
                if (Holder != null) {
                    // read holder::toLocationPermission
                    holderToLocationPermissionAndroidViewViewOnClickListener = (((mHolderToLocationPermissionAndroidViewViewOnClickListener == null) ? (mHolderToLocationPermissionAndroidViewViewOnClickListener = new com.lanberex.findnow.databinding.LayoutIntroInfoItemBindingImpl.OnClickListenerImpl()) : mHolderToLocationPermissionAndroidViewViewOnClickListener).setValue(Holder));
                    // read holder::toMainPage
                    holderToMainPageAndroidViewViewOnClickListener = (((mHolderToMainPageAndroidViewViewOnClickListener == null) ? (mHolderToMainPageAndroidViewViewOnClickListener = new com.lanberex.findnow.databinding.LayoutIntroInfoItemBindingImpl.OnClickListenerImpl1()) : mHolderToMainPageAndroidViewViewOnClickListener).setValue(Holder));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // An absent INTRO_1_* key yields null from Map.get, and that null goes to setText.
                if (staticKeys != null) {
                    // read staticKeys["INTRO_1_BUTTON"]
                    introFindBtnText = staticKeys.get("INTRO_1_BUTTON");
                    // read staticKeys["INTRO_1_DESCRIPTION"]
                    introFindDesc = staticKeys.get("INTRO_1_DESCRIPTION");
                    // read staticKeys["INTRO_1_LATER_BUTTON"]
                    introFindLaterText = staticKeys.get("INTRO_1_LATER_BUTTON");
                    // read staticKeys["INTRO_1_TITLE"]
                    introFindTitle = staticKeys.get("INTRO_1_TITLE");
                    // read staticKeys["INTRO_1_UNDER_BUTTON_DESCRIPTION"]
                    introFindUnderBtnDesc = staticKeys.get("INTRO_1_UNDER_BUTTON_DESCRIPTION");
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The button calls holder.toLocationPermission and the later text calls
            // holder.toMainPage.
            this.btnInfoFind.setOnClickListener(holderToLocationPermissionAndroidViewViewOnClickListener);
            this.tvAfter.setOnClickListener(holderToMainPageAndroidViewViewOnClickListener);
        }
        // Reuses the 0x6 mask, so the texts are written only on passes where they were just read.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnInfoFind, introFindBtnText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, introFindUnderBtnDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAfter, introFindLaterText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInfoSubTitle, introFindDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInfoTitle, introFindTitle);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.lanberex.findnow.view.holder.IntroInfoViewHolder value;
        /**
         * Keeps the holder and returns this listener, or null for a null holder, so the result can
         * be handed straight to setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.lanberex.findnow.view.holder.IntroInfoViewHolder value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // This listener is attached only after setValue with a non-null holder, so value is
            // present when a click arrives.
            this.value.toLocationPermission(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.lanberex.findnow.view.holder.IntroInfoViewHolder value;
        public OnClickListenerImpl1 setValue(com.lanberex.findnow.view.holder.IntroInfoViewHolder value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the holder's toMainPage.
            this.value.toMainPage(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
