/*
 * Concrete binding for fragment_contact_form. From a ContactUsScreenModel it fills the title, the
 * description, the send button text and the two edit-field hints. From a Boolean loading flag it
 * shows or hides the overlay and the progress bar and blocks clicks on the send button.
 * Construction maps all eight bound views into an array, stores them, and calls invalidateAll so
 * the first executeBindings pass writes everything. Setters store their value, OR a dirty bit into
 * mDirtyFlags under the object lock and request a rebind; executeBindings consumes the bits and
 * rewrites only the matching group of views.
 */
package com.lanberex.findnow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanberex.findnow.data.model.screenmodels.ContactUsScreenModel;

public class FragmentContactFormBindingImpl extends FragmentContactFormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id-only views, so every one of the 8 slots is an
        // expression-bound view: 0 root, 1 title, 2 form info, 3 and 4 edit fields, 5 send button,
        // 6 overlay, 7 progress bar.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView6;

    public FragmentContactFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentContactFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local observable fields, so properties inside the ContactUsScreenModel
        // are not observed; the model has to be set again for label changes to show.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Resets the tag of every bound view, and of the root, to null after mapBindings has
        // located them.
        this.buttonSendForm.setTag(null);
        this.editEmail.setTag(null);
        this.editSubject.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.progressBar.setTag(null);
        this.textFormInfo.setTag(null);
        this.textTitleContactForm.setTag(null);
        // Makes the root's tag refer to this binding, so DataBindingUtil can look the binding up
        // from the view.
        setRootTag(root);
        // Sets bit 0x4, which both update masks include, so the first pass applies the labels and
        // the loading state before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x4 alone selects every update block.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while dirty bits remain that executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false and leaves the binding unchanged; a value of the wrong type
        // fails at the cast with ClassCastException.
        boolean variableSet = true;
        // binding variable ids: 29 = contactUsScreenModel, 20 = isLoading
        if (29 == variableId) {
            setContactUsScreenModel((ContactUsScreenModel) variable);
        }
        else if (20 == variableId) {
            setIsLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContactUsScreenModel(@Nullable ContactUsScreenModel ContactUsScreenModel) {
        // Only the dirty bit is guarded by the lock. Assigning the same model again still marks
        // the labels dirty.
        this.mContactUsScreenModel = ContactUsScreenModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that contactUsScreenModel changed; the views update
        // later, when the scheduled rebind runs.
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    public void setIsLoading(@Nullable Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            // Bit 0x2 selects only the loading block, so toggling loading leaves the labels as
            // they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so there is nothing to react to and no rebind starts here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock keeps any setter call made during this
            // pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanberex.findnow.data.model.screenmodels.ContactUsScreenModel contactUsScreenModel = mContactUsScreenModel;
        java.lang.String contactUsScreenModelTextEmail = null;
        java.lang.String contactUsScreenModelTitle = null;
        boolean isLoadingGetBoolean = false;
        java.lang.String contactUsScreenModelButtonSend = null;
        java.lang.String contactUsScreenModelLabelDescription = null;
        boolean isLoadingFalse = false;
        java.lang.String contactUsScreenModelTextMessage = null;
        int isLoadingFalseViewGONEViewVISIBLE = 0;
        java.lang.Boolean isLoading = mIsLoading;

        // Mask 0x5 is the model bit or invalidateAll. A null model leaves all five strings null,
        // and they are still applied.
        if ((dirtyFlags & 0x5L) != 0) {



                if (contactUsScreenModel != null) {
                    // read contactUsScreenModel.textEmail
                    contactUsScreenModelTextEmail = contactUsScreenModel.getTextEmail();
                    // read contactUsScreenModel.title
                    contactUsScreenModelTitle = contactUsScreenModel.getTitle();
                    // read contactUsScreenModel.buttonSend
                    contactUsScreenModelButtonSend = contactUsScreenModel.getButtonSend();
                    // read contactUsScreenModel.labelDescription
                    contactUsScreenModelLabelDescription = contactUsScreenModel.getLabelDescription();
                    // read contactUsScreenModel.textMessage
                    contactUsScreenModelTextMessage = contactUsScreenModel.getTextMessage();
                }
        }
        // Mask 0x6 is the isLoading bit or invalidateAll; safeUnbox maps a null flag to false.
        if ((dirtyFlags & 0x6L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(isLoading)
                isLoadingGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isLoading);
            if((dirtyFlags & 0x6L) != 0) {
                if(isLoadingGetBoolean) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read !androidx.databinding.ViewDataBinding.safeUnbox(isLoading)
                isLoadingFalse = !isLoadingGetBoolean;


                // read !androidx.databinding.ViewDataBinding.safeUnbox(isLoading) ? View.GONE : View.VISIBLE
                isLoadingFalseViewGONEViewVISIBLE = ((isLoadingFalse) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonSendForm, contactUsScreenModelButtonSend);
            // The edit fields get hints only, so a model change never overwrites text the user has
            // typed.
            this.editEmail.setHint(contactUsScreenModelTextEmail);
            this.editSubject.setHint(contactUsScreenModelTextMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFormInfo, contactUsScreenModelLabelDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitleContactForm, contactUsScreenModelTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: a null isLoading gives isLoadingFalse true, so the overlay and progress bar
            // are GONE and the button stays clickable. isLoading true gives VISIBLE and makes the
            // button not clickable.
            this.buttonSendForm.setClickable(isLoadingFalse);
            this.mboundView6.setVisibility(isLoadingFalseViewGONEViewVISIBLE);
            this.progressBar.setVisibility(isLoadingFalseViewGONEViewVISIBLE);
        }
    }
    // 0x1: contactUsScreenModel, 0x2: isLoading, 0x4: invalidateAll
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
