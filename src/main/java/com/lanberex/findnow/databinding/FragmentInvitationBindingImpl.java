/*
 * Keeps the invitation screen's button and three text views in step with an InvitationViewModel,
 * whose five LiveData fields supply the button text, description, spot text, phone number and an
 * invitation flag. Each change is recorded as a bit in mDirtyFlags: setInvitationModel sets 0x40,
 * invalidateAll sets 0x80, and onFieldChange sets bits 0x1 to 0x10 when an observed LiveData
 * reports a new value. After a rebind request, executeBindings takes and clears the bits under the
 * instance lock. It then re-reads and re-registers only the LiveData whose bits are set, and
 * pushes their values onto the views. The invitation flag also chooses the button's background
 * drawable.
 */
package com.lanberex.findnow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanberex.findnow.R;
import com.lanberex.findnow.view.fragment.search.InvitationViewModel;

public class FragmentInvitationBindingImpl extends FragmentInvitationBinding {

    /**
     * No included layouts and no id map, so every bound view is located through the tags that the
     * constructor clears afterwards.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings walks the root and fills a five-slot array, with slot 0 holding the root
     * RelativeLayout and slots 1 to 4 holding the button and three text views; the private
     * constructor then casts those slots.
     */
    public FragmentInvitationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentInvitationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 passed here is the number of local observable slots, ids 0 to 4, matching the
        // cases in onFieldChange and the ids given to updateLiveDataRegistration.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[3]
            , (com.lanberex.findnow.helper.TextViewBold) bindings[4]
            , (com.lanberex.findnow.helper.TextViewBold) bindings[1]
            , (com.lanberex.findnow.helper.TextViewMedium) bindings[2]
            );
        // Clearing each tag removes the marker that mapBindings used to find the view.
        this.btnSendInvitation.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvInvitationDescription.setTag(null);
        this.tvInvitationNumber.setTag(null);
        this.tvInvitationTitle.setTag(null);
        setRootTag(root);
        // This replaces the all-ones starting value of mDirtyFlags with 0x80, so the first
        // executeBindings reads every LiveData and sets every view.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, because 0x80 alone lies inside every mask that executeBindings
     * tests (0xdf, 0xc1, 0xc2, 0xc4, 0xc8, 0xd0), so any narrower bits it overwrites are covered
     * anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * True from the moment a change is recorded until executeBindings takes the flags and zeroes
     * them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a value by numeric variable id to its setter and returns false for any other id,
     * leaving the binding unchanged. A value of the wrong class makes the cast throw
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setStaticKeys((java.util.Map<java.lang.String, java.lang.String>) variable);
        }
        else if (4 == variableId) {
            setInvitationModel((InvitationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStaticKeys(@Nullable java.util.Map<java.lang.String, java.lang.String> StaticKeys) {
        this.mStaticKeys = StaticKeys;
    }

    /**
     * Sets bit 0x40, which every mask in executeBindings includes, so the next pass re-reads all
     * five LiveData from the new model and moves the observers onto them. With null, the views get
     * null text and the search-number background.
     */
    @Override
    public void setInvitationModel(@Nullable InvitationViewModel InvitationModel) {
        this.mInvitationModel = InvitationModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Notifies listeners of this binding's own property first, then schedules the rebind
        // instead of binding at once.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * The slot number tells which LiveData fired. A true result makes ViewDataBinding request a
     * rebind, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInvitationModelButtonText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeInvitationModelDescriptionText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeInvitationModelSpotText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeInvitationModelPhoneNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeInvitationModelIsInvitation((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 stands for a change of the whole value; only then is bit 0x1 set and true
     * returned, and any other id leaves the flags alone. The next four handlers follow the same
     * pattern for bits 0x2, 0x4, 0x8 and 0x10.
     */
    private boolean onChangeInvitationModelButtonText(androidx.lifecycle.MutableLiveData<java.lang.String> InvitationModelButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInvitationModelDescriptionText(androidx.lifecycle.MutableLiveData<java.lang.String> InvitationModelDescriptionText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInvitationModelSpotText(androidx.lifecycle.MutableLiveData<java.lang.String> InvitationModelSpotText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInvitationModelPhoneNumber(androidx.lifecycle.MutableLiveData<java.lang.String> InvitationModelPhoneNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 feeds only the masks 0xd0, which cover the background choice and nothing else.
     */
    private boolean onChangeInvitationModelIsInvitation(androidx.lifecycle.MutableLiveData<java.lang.Boolean> InvitationModelIsInvitation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes. Each LiveData is read only when its own bit, 0x40 (new model) or
     * 0x80 (full refresh) is set, and each view is then written under the same mask.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and reset happen together under the lock, so a change arriving while the views
        // are being set raises fresh bits and another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxInvitationModelIsInvitationGetValue = null;
        java.lang.String invitationModelDescriptionTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> invitationModelSpotText = null;
        java.lang.String invitationModelSpotTextGetValue = null;
        com.lanberex.findnow.view.fragment.search.InvitationViewModel invitationModel = mInvitationModel;
        java.lang.String invitationModelButtonTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> invitationModelDescriptionText = null;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxInvitationModelIsInvitationBtnSendInvitationAndroidDrawableBgBtnSearchNumberBtnSendInvitationAndroidDrawableBgBtnCreateProfile = null;
        java.lang.String invitationModelPhoneNumberGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxInvitationModelIsInvitation = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> invitationModelButtonText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> invitationModelIsInvitation = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> invitationModelPhoneNumber = null;

        // 0xdf is the union of every bit that leads to a read; it is zero only when nothing
        // relevant changed.
        if ((dirtyFlags & 0xdfL) != 0) {


            // Example: after buttonText posts a value, dirtyFlags is 0x1. Then 0x1 & 0xc1 is
            // nonzero, so only this block runs and only the button text is set later, while 0x1 &
            // 0xd0 is 0 and the background is left alone.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (invitationModel != null) {
                        // read invitationModel.buttonText
                        invitationModelButtonText = invitationModel.getButtonText();
                    }
                    // Observes the current LiveData under slot 0 and drops the observer on any
                    // earlier object; null just drops it. This keeps onFieldChange case 0 tied to
                    // whatever buttonText the model now returns.
                    updateLiveDataRegistration(0, invitationModelButtonText);


                    // A null LiveData or a null value both leave the text null, and null is then
                    // written to the button.
                    if (invitationModelButtonText != null) {
                        // read invitationModel.buttonText.getValue()
                        invitationModelButtonTextGetValue = invitationModelButtonText.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (invitationModel != null) {
                        // read invitationModel.descriptionText
                        invitationModelDescriptionText = invitationModel.getDescriptionText();
                    }
                    updateLiveDataRegistration(1, invitationModelDescriptionText);


                    if (invitationModelDescriptionText != null) {
                        // read invitationModel.descriptionText.getValue()
                        invitationModelDescriptionTextGetValue = invitationModelDescriptionText.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (invitationModel != null) {
                        // read invitationModel.spotText
                        invitationModelSpotText = invitationModel.getSpotText();
                    }
                    updateLiveDataRegistration(2, invitationModelSpotText);


                    if (invitationModelSpotText != null) {
                        // read invitationModel.spotText.getValue()
                        invitationModelSpotTextGetValue = invitationModelSpotText.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (invitationModel != null) {
                        // read invitationModel.phoneNumber
                        invitationModelPhoneNumber = invitationModel.getPhoneNumber();
                    }
                    updateLiveDataRegistration(3, invitationModelPhoneNumber);


                    if (invitationModelPhoneNumber != null) {
                        // read invitationModel.phoneNumber.getValue()
                        invitationModelPhoneNumberGetValue = invitationModelPhoneNumber.getValue();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (invitationModel != null) {
                        // read invitationModel.isInvitation
                        invitationModelIsInvitation = invitationModel.isInvitation();
                    }
                    updateLiveDataRegistration(4, invitationModelIsInvitation);


                    // The Boolean may be null here; safeUnbox below maps null to false, so a
                    // missing model, LiveData or value all give the search-number background.
                    if (invitationModelIsInvitation != null) {
                        // read invitationModel.isInvitation.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxInvitationModelIsInvitationGetValue = invitationModelIsInvitation.getValue();
                    }


                // read androidx.databinding.ViewDataBinding.safeUnbox(invitationModel.isInvitation.getValue())
                androidxDatabindingViewDataBindingSafeUnboxInvitationModelIsInvitation = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxInvitationModelIsInvitationGetValue);
                // Records in the local copy which branch of the drawable choice was taken: 0x200
                // for true, 0x100 for false.
                if((dirtyFlags & 0xd0L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxInvitationModelIsInvitation) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(invitationModel.isInvitation.getValue()) ? @drawable/bg_btn_create_profile : @drawable/bg_btn_search_number
                    androidxDatabindingViewDataBindingSafeUnboxInvitationModelIsInvitationBtnSendInvitationAndroidDrawableBgBtnSearchNumberBtnSendInvitationAndroidDrawableBgBtnCreateProfile = androidxDatabindingViewDataBindingSafeUnboxInvitationModelIsInvitation ? androidx.appcompat.content.res.AppCompatResources.getDrawable(btnSendInvitation.getContext(), R.drawable.bg_btn_create_profile) : androidx.appcompat.content.res.AppCompatResources.getDrawable(btnSendInvitation.getContext(), R.drawable.bg_btn_search_number);
            }
        }
        // Views are written under the same masks used for reading. The background drawable was
        // loaded through AppCompatResources with the button's own context.
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnSendInvitation, androidxDatabindingViewDataBindingSafeUnboxInvitationModelIsInvitationBtnSendInvitationAndroidDrawableBgBtnSearchNumberBtnSendInvitationAndroidDrawableBgBtnCreateProfile);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSendInvitation, invitationModelButtonTextGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInvitationDescription, invitationModelDescriptionTextGetValue);
        }
        // tvInvitationNumber takes phoneNumber under bit 0x8, and tvInvitationTitle takes spotText
        // under bit 0x4.
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInvitationNumber, invitationModelPhoneNumberGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInvitationTitle, invitationModelSpotTextGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invitationModel.buttonText
        flag 1 (0x2L): invitationModel.descriptionText
        flag 2 (0x4L): invitationModel.spotText
        flag 3 (0x8L): invitationModel.phoneNumber
        flag 4 (0x10L): invitationModel.isInvitation
        flag 6 (0x40L): invitationModel
        flag 7 (0x80L): null
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(invitationModel.isInvitation.getValue()) ? @drawable/bg_btn_create_profile : @drawable/bg_btn_search_number
        flag 9 (0x200L): androidx.databinding.ViewDataBinding.safeUnbox(invitationModel.isInvitation.getValue()) ? @drawable/bg_btn_create_profile : @drawable/bg_btn_search_number
    flag mapping end*/
}
