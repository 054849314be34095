/*
 * Concrete binding for dialog_premium that copies a PremiumScreenModel's texts into the dialog's
 * views and shows or hides the loading overlay from a Boolean flag. Construction maps the view
 * tree into a 13-slot array, casts the slots into the view fields and calls invalidateAll, so the
 * first pass writes everything. Each setter stores its value, ORs a bit into mDirtyFlags under the
 * object lock and requests a rebind. executeBindings later takes and clears those bits and updates
 * only the groups of views whose bits are set.
 */
package com.lanberex.findnow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanberex.findnow.R;
import com.lanberex.findnow.data.model.screenmodels.PremiumScreenModel;

public class DialogPremiumBindingImpl extends DialogPremiumBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no included layouts. This table maps the ids of views that carry no expression
        // to slots 7 to 12, after slots 0 to 6, which hold the root and the expression-bound
        // views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_button_cancel, 7);
        sViewsWithIds.put(R.id.guideline_one, 8);
        sViewsWithIds.put(R.id.guideline_two, 9);
        sViewsWithIds.put(R.id.image_crow, 10);
        sViewsWithIds.put(R.id.guideline_third, 11);
        sViewsWithIds.put(R.id.guideline_fourth, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView5;

    public DialogPremiumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills one array entry per slot, 13 in all; the private
        // constructor then casts each slot to its widget type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogPremiumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local observable fields, so properties inside a PremiumScreenModel are
        // not observed. Changing one after the model is set does not update the views; the model
        // must be set again.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Resets the tag of each expression-bound view, and of the root, to null once mapBindings
        // has located them.
        this.btnBePremium.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.progressBar.setTag(null);
        this.textBePremium.setTag(null);
        this.textInfoPremiumAdvantages.setTag(null);
        this.textPremiumPriceInfo.setTag(null);
        // Makes the root's tag refer to this binding, so DataBindingUtil.getBinding and bind can
        // find it from the view.
        setRootTag(root);
        // Sets bit 0x4, which both update masks in executeBindings include, so the views are
        // filled before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x4 alone already selects every update block
                // and earlier bits add nothing.
                mDirtyFlags = 0x4L;
        }
        // requestRebind schedules executeBindings for a later frame rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a setter or invalidateAll has marked work that executeBindings has not
            // yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false and changes nothing; a value of the wrong type fails at the
        // cast with ClassCastException.
        boolean variableSet = true;
        // binding variable ids: 1 = premiumScreenModel, 20 = isLoading
        if (1 == variableId) {
            setPremiumScreenModel((PremiumScreenModel) variable);
        }
        else if (20 == variableId) {
            setIsLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPremiumScreenModel(@Nullable PremiumScreenModel PremiumScreenModel) {
        // Only the dirty bit is guarded by the lock. Setting the same model again still marks the
        // texts dirty.
        this.mPremiumScreenModel = PremiumScreenModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that premiumScreenModel changed; the views themselves
        // change only when the scheduled rebind runs.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setIsLoading(@Nullable Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            // Bit 0x2 selects only the visibility block, so toggling loading never rewrites the
            // texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so there is never a change to react to and no rebind starts from
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a setter running during this pass
            // leaves fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String premiumScreenModelButtonConfirm = null;
        com.lanberex.findnow.data.model.screenmodels.PremiumScreenModel premiumScreenModel = mPremiumScreenModel;
        boolean isLoadingGetBoolean = false;
        int isLoadingViewVISIBLEViewGONE = 0;
        java.lang.String premiumScreenModelDescription = null;
        java.lang.String premiumScreenModelDescriptionUnderButton = null;
        java.lang.String premiumScreenModelTitle = null;
        java.lang.Boolean isLoading = mIsLoading;

        // Mask 0x5 is the model bit or invalidateAll. With a null model all four strings stay null
        // and are still written to the views.
        if ((dirtyFlags & 0x5L) != 0) {



                if (premiumScreenModel != null) {
                    // read premiumScreenModel.buttonConfirm
                    premiumScreenModelButtonConfirm = premiumScreenModel.getButtonConfirm();
                    // read premiumScreenModel.description
                    premiumScreenModelDescription = premiumScreenModel.getDescription();
                    // read premiumScreenModel.descriptionUnderButton
                    premiumScreenModelDescriptionUnderButton = premiumScreenModel.getDescriptionUnderButton();
                    // read premiumScreenModel.title
                    premiumScreenModelTitle = premiumScreenModel.getTitle();
                }
        }
        // Mask 0x6 is the isLoading bit or invalidateAll. safeUnbox turns a null flag into false,
        // so an unset flag hides the overlay.
        if ((dirtyFlags & 0x6L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(isLoading)
                isLoadingGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isLoading);
            if((dirtyFlags & 0x6L) != 0) {
                if(isLoadingGetBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isLoading) ? View.VISIBLE : View.GONE
                isLoadingViewVISIBLEViewGONE = ((isLoadingGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: after setPremiumScreenModel alone the flags are 0x1, so this block runs and the
        // visibility block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the new text equals what the
            // view already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnBePremium, premiumScreenModelButtonConfirm);
            this.textBePremium.setHint(premiumScreenModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textBePremium, premiumScreenModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textInfoPremiumAdvantages, premiumScreenModelDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPremiumPriceInfo, premiumScreenModelDescriptionUnderButton);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The FrameLayout and the progress bar always share one visibility: VISIBLE while
            // loading is true, GONE otherwise. Example: setIsLoading(true) leaves flags at 0x2, so
            // only these two calls run, both with VISIBLE.
            this.mboundView5.setVisibility(isLoadingViewVISIBLEViewGONE);
            this.progressBar.setVisibility(isLoadingViewVISIBLEViewGONE);
        }
    }
    // 0x1: premiumScreenModel, 0x2: isLoading, 0x4: invalidateAll
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
