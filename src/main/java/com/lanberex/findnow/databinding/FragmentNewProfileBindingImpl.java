/*
 * Binds the new-profile form layout to a NewProfileViewModel and to a map of display strings, and
 * keeps the views in step with five observed LiveData fields. Setters and LiveData change
 * callbacks only set bits in mDirtyFlags under the instance lock and request a rebind.
 * executeBindings later takes and clears those bits in one step and refreshes only the views whose
 * bits are set. Bits 0–4 track the name, mail, phone, surname and photo LiveData, bit 5 the view
 * model, bit 6 the string map, and bit 7 a full refresh. Every view-model mask includes bits 5 and
 * 7, so replacing the model or invalidating redoes every model-driven view.
 */
package com.lanberex.findnow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanberex.findnow.R;

public class FragmentNewProfileBindingImpl extends FragmentNewProfileBinding {

    /**
     * Null because the layout maps no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by id instead of by binding tag: rl_toolbar goes to slot 10 and
        // iv_back to slot 11 of the 12-slot array built in the public constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_toolbar, 10);
        sViewsWithIds.put(R.id.iv_back, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public FragmentNewProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 12-slot array: slot 0 is the root layout, slots 1–9 are the bound
        // views and slots 10–11 are the id-only views; the private constructor reads slots by
        // index, so these indices must match the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentNewProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of locally observed fields, matching localFieldId 0–4 in
        // onFieldChange and the registration ids used in executeBindings.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.lanberex.findnow.helper.TextViewBold) bindings[1]
            , (com.lanberex.findnow.helper.TextViewMedium) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[8]
            );
        // Each mapped view's tag is reset to null, so the tags used to locate bound views during
        // mapping do not stay on the views.
        this.btnSaveProfile.setTag(null);
        this.ivAddPhoto.setTag(null);
        this.ivPhoto.setTag(null);
        // The root layout comes from slot 0 and is kept only in this class, not in the parent's
        // public fields.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCreateTitle.setTag(null);
        this.tvEditPhoto.setTag(null);
        this.tvNewLast.setTag(null);
        this.tvNewMail.setTag(null);
        this.tvNewName.setTag(null);
        this.tvNewNumber.setTag(null);
        // Links the root view to this binding so a later lookup from that view returns this
        // instance.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x80 and schedules the first pass, which fills
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so pending bits are dropped, but 0x80 is part of
                // every mask checked in executeBindings, so no view is skipped.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or change callback until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 selects the view model and 11 the string map; any other id returns false. A value of
        // the wrong type makes the cast throw ClassCastException.
        if (8 == variableId) {
            setNewProfileViewModel((com.lanberex.findnow.view.fragment.profile.NewProfileViewModel) variable);
        }
        else if (11 == variableId) {
            setStaticKeys((java.util.Map<java.lang.String, java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNewProfileViewModel(@Nullable com.lanberex.findnow.view.fragment.profile.NewProfileViewModel NewProfileViewModel) {
        // The field is stored before the bit is set, so a pass that sees bit 5 already reads the
        // new model; notifyPropertyChanged(8) tells listeners on this binding that the variable
        // changed.
        this.mNewProfileViewModel = NewProfileViewModel;
        synchronized(this) {
            // Bit 5 (0x20) is part of all five view-model masks, so the next pass re-reads every
            // LiveData and moves each observer onto the new model's fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setStaticKeys(@Nullable java.util.Map<java.lang.String, java.lang.String> StaticKeys) {
        this.mStaticKeys = StaticKeys;
        synchronized(this) {
            // Bit 6 is in the 0xc0 mask only, so just the seven strings are re-read and the three
            // texts and four hints reset.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration: 0 name, 1 mail, 2 phone, 3
        // surname, 4 photo; any other id returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeNewProfileViewModelUserName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeNewProfileViewModelUserMail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeNewProfileViewModelUserPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeNewProfileViewModelUserSurname((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeNewProfileViewModelUserPhoto((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNewProfileViewModelUserName(androidx.lifecycle.MutableLiveData<java.lang.String> NewProfileViewModelUserName, int fieldId) {
        // Only fieldId 0 marks the binding dirty, and true tells the base class a rebind is
        // needed. Example: the name value changes, bit 0x1 is set; next pass 0x1 & 0xa1 is nonzero
        // so the name is re-read, 0x1 & 0xc0 is zero so strings are skipped, and only tvNewName is
        // rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewProfileViewModelUserMail(androidx.lifecycle.MutableLiveData<java.lang.String> NewProfileViewModelUserMail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewProfileViewModelUserPhone(androidx.lifecycle.MutableLiveData<java.lang.String> NewProfileViewModelUserPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewProfileViewModelUserSurname(androidx.lifecycle.MutableLiveData<java.lang.String> NewProfileViewModelUserSurname, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewProfileViewModelUserPhoto(androidx.lifecycle.MutableLiveData<java.lang.String> NewProfileViewModelUserPhoto, int fieldId) {
        // Bit 0x10 appears only in the 0xb0 mask, which drives both the add-photo visibility and
        // the photo image.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear in one locked step: a change arriving during this pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> newProfileViewModelUserName = null;
        com.lanberex.findnow.view.fragment.profile.NewProfileViewModel newProfileViewModel = mNewProfileViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> newProfileViewModelUserMail = null;
        java.lang.String newProfileViewModelUserMailValue = null;
        java.lang.String newProfileViewModelUserNameValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> newProfileViewModelUserPhone = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> newProfileViewModelUserSurname = null;
        java.util.Map<java.lang.String, java.lang.String> staticKeys = mStaticKeys;
        java.lang.String newProfileViewModelUserPhoneValue = null;
        com.bumptech.glide.request.RequestListener<android.graphics.drawable.Drawable> androidxDatabindingRequestListenerVar$0$com$bumptech$glideRequestListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> newProfileViewModelUserPhoto = null;
        java.lang.String newProfileViewModelUserSurnameValue = null;
        java.lang.String propertyStaticKeysSceneProfileSaveButton = null;
        java.lang.String staticKeysSceneProfileSurnameTitle = null;
        java.lang.String staticKeysGetValueSCENESPROFILEPHONETITLE = null;
        java.lang.String newProfileViewModelUserPhotoValue = null;
        java.lang.String propertyStaticKeysEditProfilImage = null;
        java.lang.String staticKeysSCENESPROFILEEMAILTITLE = null;
        java.lang.String propertyStaticKeysSceneProfileNameTitle = null;
        java.lang.String staticKeysGetValueSCENESCREATEAPROFILETITLE = null;

        // 0xbf is bits 0–5 plus bit 7, so this whole section is skipped when only the string map
        // changed (0x40).
        if ((dirtyFlags & 0xbfL) != 0) {


            if ((dirtyFlags & 0xa1L) != 0) {

                    // With a null model the LiveData stays null, and the view later receives null
                    // text.
                    if (newProfileViewModel != null) {
                        // read newProfileViewModel.userName
                        newProfileViewModelUserName = newProfileViewModel.getUserName();
                    }
                    // Points observer slot 0 at the current LiveData, or at nothing when it is
                    // null, so later value changes arrive in onFieldChange as localFieldId 0.
                    updateLiveDataRegistration(0, newProfileViewModelUserName);


                    if (newProfileViewModelUserName != null) {
                        // read newProfileViewModel.userName.getValue()
                        newProfileViewModelUserNameValue = newProfileViewModelUserName.getValue();
                    }
            }
            if ((dirtyFlags & 0xa2L) != 0) {

                    if (newProfileViewModel != null) {
                        // read newProfileViewModel.userMail
                        newProfileViewModelUserMail = newProfileViewModel.getUserMail();
                    }
                    updateLiveDataRegistration(1, newProfileViewModelUserMail);


                    if (newProfileViewModelUserMail != null) {
                        // read newProfileViewModel.userMail.getValue()
                        newProfileViewModelUserMailValue = newProfileViewModelUserMail.getValue();
                    }
            }
            if ((dirtyFlags & 0xa4L) != 0) {

                    if (newProfileViewModel != null) {
                        // read newProfileViewModel.userPhone
                        newProfileViewModelUserPhone = newProfileViewModel.getUserPhone();
                    }
                    updateLiveDataRegistration(2, newProfileViewModelUserPhone);


                    if (newProfileViewModelUserPhone != null) {
                        // read newProfileViewModel.userPhone.getValue()
                        newProfileViewModelUserPhoneValue = newProfileViewModelUserPhone.getValue();
                    }
            }
            if ((dirtyFlags & 0xa8L) != 0) {

                    if (newProfileViewModel != null) {
                        // read newProfileViewModel.userSurname
                        newProfileViewModelUserSurname = newProfileViewModel.getUserSurname();
                    }
                    updateLiveDataRegistration(3, newProfileViewModelUserSurname);


                    if (newProfileViewModelUserSurname != null) {
                        // read newProfileViewModel.userSurname.getValue()
                        newProfileViewModelUserSurnameValue = newProfileViewModelUserSurname.getValue();
                    }
            }
            if ((dirtyFlags & 0xb0L) != 0) {

                    // The listener field is not observed by any bit; it is picked up only when bit
                    // 4, 5 or 7 is set.
                    if (newProfileViewModel != null) {
                        // read newProfileViewModel.userPhoto
                        newProfileViewModelUserPhoto = newProfileViewModel.getUserPhoto();
                        // read newProfileViewModel.listener
                        androidxDatabindingRequestListenerVar$0$com$bumptech$glideRequestListener = newProfileViewModel.listener;
                    }
                    updateLiveDataRegistration(4, newProfileViewModelUserPhoto);


                    if (newProfileViewModelUserPhoto != null) {
                        // read newProfileViewModel.userPhoto.getValue()
                        newProfileViewModelUserPhotoValue = newProfileViewModelUserPhoto.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xc0L) != 0) {

                // A null map leaves all seven strings null, and a missing key also yields null
                // from get, so that text or hint is cleared.
                if (staticKeys != null) {
                    // read staticKeys.get("SCENES_PROFILE_SAVE_BUTTON")
                    propertyStaticKeysSceneProfileSaveButton = staticKeys.get("SCENES_PROFILE_SAVE_BUTTON");
                    // read staticKeys.get("SCENES_PROFILE_SURNAME_TITLE")
                    staticKeysSceneProfileSurnameTitle = staticKeys.get("SCENES_PROFILE_SURNAME_TITLE");
                    // read staticKeys.get("SCENES_PROFILE_PHONE_TITLE")
                    staticKeysGetValueSCENESPROFILEPHONETITLE = staticKeys.get("SCENES_PROFILE_PHONE_TITLE");
                    // read staticKeys.get("EDIT_PROFIL_IMAGE")
                    propertyStaticKeysEditProfilImage = staticKeys.get("EDIT_PROFIL_IMAGE");
                    // read staticKeys.get("SCENES_PROFILE_EMAIL_TITLE")
                    staticKeysSCENESPROFILEEMAILTITLE = staticKeys.get("SCENES_PROFILE_EMAIL_TITLE");
                    // read staticKeys.get("SCENES_PROFILE_NAME_TITLE")
                    propertyStaticKeysSceneProfileNameTitle = staticKeys.get("SCENES_PROFILE_NAME_TITLE");
                    // read staticKeys.get("SCENES_CREATE_A_PROFILE_TITLE")
                    staticKeysGetValueSCENESCREATEAPROFILETITLE = staticKeys.get("SCENES_CREATE_A_PROFILE_TITLE");
                }
        }
        // Button and title texts are set directly, while the four EditTexts get the strings as
        // hints so their text stays free for user input.
        if ((dirtyFlags & 0xc0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSaveProfile, propertyStaticKeysSceneProfileSaveButton);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreateTitle, staticKeysGetValueSCENESCREATEAPROFILETITLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEditPhoto, propertyStaticKeysEditProfilImage);
            this.tvNewLast.setHint(staticKeysSceneProfileSurnameTitle);
            this.tvNewMail.setHint(staticKeysSCENESPROFILEEMAILTITLE);
            this.tvNewName.setHint(propertyStaticKeysSceneProfileNameTitle);
            this.tvNewNumber.setHint(staticKeysGetValueSCENESPROFILEPHONETITLE);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

                // Both adapters receive the same photo string; setImage also gets the listener
                // read from the view model.
                com.lanberex.findnow.utils.BindingAdaptersKt.addVisibility(this.ivAddPhoto, newProfileViewModelUserPhotoValue);
                com.lanberex.findnow.utils.BindingAdaptersKt.setImage(this.ivPhoto, newProfileViewModelUserPhotoValue, androidxDatabindingRequestListenerVar$0$com$bumptech$glideRequestListener);
        }
        // Each write uses the same mask as its read, because outside that mask the local value is
        // still null and writing it would blank the field.
        if ((dirtyFlags & 0xa8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewLast, newProfileViewModelUserSurnameValue);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewMail, newProfileViewModelUserMailValue);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewName, newProfileViewModelUserNameValue);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewNumber, newProfileViewModelUserPhoneValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): newProfileViewModel.userName
        flag 1 (0x2L): newProfileViewModel.userMail
        flag 2 (0x4L): newProfileViewModel.userPhone
        flag 3 (0x8L): newProfileViewModel.userSurname
        flag 4 (0x10L): newProfileViewModel.userPhoto
        flag 5 (0x20L): newProfileViewModel
        flag 6 (0x40L): staticKeys
        flag 7 (0x80L): null
    flag mapping end*/
}
