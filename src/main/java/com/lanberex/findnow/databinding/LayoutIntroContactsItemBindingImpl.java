/*
 * Binds one intro page to an IntroContactsViewHolder and a map of display strings. It fills five
 * text views from INTRO_2_* keys and routes clicks on the button and the later text to holder
 * methods. The setters store a value, set one dirty bit and request a rebind. executeBindings
 * later takes and clears the bits under the object's lock and refreshes only the groups those bits
 * select. Bit 0x1 marks the holder, 0x2 the string map and 0x4 a full refresh, so listener work
 * runs under mask 0x5 and text work under mask 0x6.
 */
package com.lanberex.findnow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutIntroContactsItemBindingImpl extends LayoutIntroContactsItemBinding  {

    /**
     * Both lookup tables are null because the layout has no included layouts and no views found by
     * id, so every bound view is located by its binding index alone.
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
    private com.lanberex.findnow.databinding.LayoutIntroContactsItemBindingImpl.OnClickListenerImpl mHolderToInfoPageAndroidViewViewOnClickListener;
    /**
     * Each listener object is created on the first bind that has a holder and is reused
     * afterwards; later binds only replace the holder it points to.
     */
    private com.lanberex.findnow.databinding.LayoutIntroContactsItemBindingImpl.OnClickListenerImpl1 mHolderToSavePhoneBookAndroidViewViewOnClickListener;

    public LayoutIntroContactsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns six views indexed by binding position, which
        // the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutIntroContactsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices 3, 4, 2 and 1 become btnInfoFind, tvAfter, tvInfoSubTitle and tvInfoTitle in the
        // base class. The 0 is the count of observable local fields, which is why onFieldChange
        // has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (com.lanberex.findnow.helper.TextViewRegular) bindings[4]
            , (com.lanberex.findnow.helper.TextViewRegular) bindings[2]
            , (com.lanberex.findnow.helper.TextViewMedium) bindings[1]
            );
        // Each view's tag is cleared once the view is captured, because mapBindings has already
        // used those tags to find it.
        this.btnInfoFind.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Index 5 has no public field; this view shows the INTRO_2_UNDER_BUTTON_DESCRIPTION text.
        this.mboundView5 = (com.lanberex.findnow.helper.TextViewRegular) bindings[5];
        this.mboundView5.setTag(null);
        this.tvAfter.setTag(null);
        this.tvInfoSubTitle.setTag(null);
        this.tvInfoTitle.setTag(null);
        // Links the root view to this binding so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // The field initializer set every bit, and invalidateAll narrows that to 0x4. Because 0x4
        // falls in both masks, the first executeBindings fills both the texts and the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 & 0x5 and 0x4 & 0x6 are both nonzero, so the next pass runs every block even
                // when the holder and map bits are clear.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter or from invalidateAll, counts as pending until
            // executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than 3 or 11; a value of the wrong type for a matching id
        // fails at the cast.
        if (3 == variableId) {
            setHolder((com.lanberex.findnow.view.holder.IntroContactsViewHolder) variable);
        }
        else if (11 == variableId) {
            setStaticKeys((java.util.Map<java.lang.String,java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHolder(@Nullable com.lanberex.findnow.view.holder.IntroContactsViewHolder Holder) {
        this.mHolder = Holder;
        synchronized(this) {
            // Bit 0x1 falls only in the 0x5 mask, so a new holder rewires the two clicks without
            // rewriting any text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setStaticKeys(@Nullable java.util.Map<java.lang.String, java.lang.String> staticKeys) {
        this.mStaticKeys = staticKeys;
        synchronized(this) {
            // Example: a map set after the first bind leaves flags at 0x2. Since 0x2 & 0x5 is 0
            // and 0x2 & 0x6 is 2, the texts refresh and the listeners stay as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and reset in one locked step, so a setter that runs after the copy
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanberex.findnow.view.holder.IntroContactsViewHolder Holder = mHolder;
        java.util.Map<java.lang.String, java.lang.String> staticKeys = mStaticKeys;
        // Every result starts as null, so a null holder or map leaves it null, and the apply
        // blocks push null into the views.
        java.lang.String introContactBtnText = null;
        java.lang.String introContactDesc = null;
        android.view.View.OnClickListener holderToSavePhoneBookAndroidViewViewOnClickListener = null;
        java.lang.String introContactsLaterText = null;
        android.view.View.OnClickListener holderToInfoPageAndroidViewViewOnClickListener = null;
        java.lang.String introContactsUnderBtnDesc = null;
        java.lang.String introContactsTitle = null;

        if ((dirtyFlags & 0x5L) != 0) {


                // With a null holder no listener is prepared: both listener locals stay null, and
                // setOnClickListener below removes any earlier click handler.
                if (Holder != null) {
                    // read holder::toInfoPage
                    holderToInfoPageAndroidViewViewOnClickListener = (((mHolderToInfoPageAndroidViewViewOnClickListener == null) ? (mHolderToInfoPageAndroidViewViewOnClickListener = new com.lanberex.findnow.databinding.LayoutIntroContactsItemBindingImpl.OnClickListenerImpl()) : mHolderToInfoPageAndroidViewViewOnClickListener).setValue(Holder));
                    // read holder::toSavePhoneBook
                    holderToSavePhoneBookAndroidViewViewOnClickListener = (((mHolderToSavePhoneBookAndroidViewViewOnClickListener == null) ? (mHolderToSavePhoneBookAndroidViewViewOnClickListener = new com.lanberex.findnow.databinding.LayoutIntroContactsItemBindingImpl.OnClickListenerImpl1()) : mHolderToSavePhoneBookAndroidViewViewOnClickListener).setValue(Holder));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // Map.get returns null for an absent key, so each missing INTRO_2_* entry reaches
                // setText as null.
                if (staticKeys != null) {
                    // read staticKeys["INTRO_2_BUTTON"]
                    introContactBtnText = staticKeys.get("INTRO_2_BUTTON");
                    // read staticKeys["INTRO_2_DESCRIPTION"]
                    introContactDesc = staticKeys.get("INTRO_2_DESCRIPTION");
                    // read staticKeys["INTRO_2_LATER_BUTTON"]
                    introContactsLaterText = staticKeys.get("INTRO_2_LATER_BUTTON");
                    // read staticKeys["INTRO_2_TITLE"]
                    introContactsTitle = staticKeys.get("INTRO_2_TITLE");
                    // read staticKeys["INTRO_2_UNDER_BUTTON_DESCRIPTION"]
                    introContactsUnderBtnDesc = staticKeys.get("INTRO_2_UNDER_BUTTON_DESCRIPTION");
                }
        }
        // Uses the same 0x6 mask as the read above, so the texts are written only on a pass where
        // they were read.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnInfoFind, introContactBtnText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, introContactsUnderBtnDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAfter, introContactsLaterText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInfoSubTitle, introContactDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInfoTitle, introContactsTitle);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The main button calls holder.toSavePhoneBook and the later text calls
            // holder.toInfoPage.
            this.btnInfoFind.setOnClickListener(holderToSavePhoneBookAndroidViewViewOnClickListener);
            this.tvAfter.setOnClickListener(holderToInfoPageAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.lanberex.findnow.view.holder.IntroContactsViewHolder value;
        /**
         * Stores the holder and returns this listener, or returns null when the holder is null, so
         * the result can go straight to setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.lanberex.findnow.view.holder.IntroContactsViewHolder value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings attaches this listener only after setValue with a non-null holder,
            // so value is set whenever a click arrives here.
            this.value.toInfoPage(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.lanberex.findnow.view.holder.IntroContactsViewHolder value;
        public OnClickListenerImpl1 setValue(com.lanberex.findnow.view.holder.IntroContactsViewHolder value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the holder's toSavePhoneBook.
            this.value.toSavePhoneBook(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
