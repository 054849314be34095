/*
 * Concrete binding for activity_guide. It pushes guideScreenModel's four strings into the title,
 * the description and two button texts, and it shows or hides the progress bar and its FrameLayout
 * from isLoading. Each setter stores its value, ORs a bit into mDirtyFlags, notifies the property
 * id and requests a rebind. executeBindings later takes and clears those bits under the instance
 * lock and touches only the views whose bits are set. Bit 0x4 stands for a full refresh;
 * invalidateAll sets it, and the constructor calls invalidateAll so the first pass updates every
 * bound view.
 */
package com.lanberex.findnow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanberex.findnow.R;

public class ActivityGuideBindingImpl extends ActivityGuideBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only image_guide is located by its id, landing in slot 7 of the mapped array; the other
        // slots are the views whose tags the constructor clears below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_guide, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView5;

    public ActivityGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an 8-slot array covering indices 0 to 7, which the private
        // constructor casts to the expected view types before handing six of them to the
        // superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // The tags on the mapped views are reset to null once the views have been resolved;
        // imageGuide is left alone because it was found through sViewsWithIds.
        this.buttonFindPeople.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.progressBar.setTag(null);
        this.textInfoFindPeople.setTag(null);
        this.textMaybeLater.setTag(null);
        this.textWhoIsHere.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies both variables even if
        // neither setter has been called yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is assignment, not OR, so any pending 0x1 or 0x2 bits are replaced; that is
                // harmless because 0x4 alone satisfies both the 0x5 and 0x6 masks.
                mDirtyFlags = 0x4L;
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
        if (3 == variableId) {
            setGuideScreenModel((com.lanberex.findnow.data.model.screenmodels.GuideScreenModel) variable);
        }
        else if (20 == variableId) {
            setIsLoading((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGuideScreenModel(@Nullable com.lanberex.findnow.data.model.screenmodels.GuideScreenModel GuideScreenModel) {
        this.mGuideScreenModel = GuideScreenModel;
        synchronized(this) {
            // Bit 0x1 marks only the four text views dirty, so the next pass leaves the visibility
            // of the progress views untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setIsLoading(@Nullable java.lang.Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the same lock the setters use, so a setter that
        // runs during this pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanberex.findnow.data.model.screenmodels.GuideScreenModel guideScreenModel = mGuideScreenModel;
        java.lang.String guideScreenModelButtonConfirm = null;
        java.lang.String guideScreenModelDescription = null;
        java.lang.String guideScreenModelButtonDismiss = null;
        java.lang.Boolean isLoading = mIsLoading;
        java.lang.String guideScreenModelTitle = null;
        boolean isLoadingViewVISIBLEViewGONE = false;
        int isLoadingViewVISIBLEViewGONE1 = 0;

        // 0x5 is the model bit 0x1 or the full-refresh bit 0x4. With a null model all four strings
        // stay null and are still passed to setText below.
        if ((dirtyFlags & 0x5L) != 0) {



                if (guideScreenModel != null) {
                    // read guideScreenModel.buttonConfirm
                    guideScreenModelButtonConfirm = guideScreenModel.getButtonConfirm();
                    // read guideScreenModel.description
                    guideScreenModelDescription = guideScreenModel.getDescription();
                    // read guideScreenModel.buttonDismiss
                    guideScreenModelButtonDismiss = guideScreenModel.getButtonDismiss();
                    // read guideScreenModel.title
                    guideScreenModelTitle = guideScreenModel.getTitle();
                }
        }
        // 0x6 is the isLoading bit 0x2 or 0x4. safeUnbox turns a null isLoading into false, so the
        // views stay View.GONE until true is set.
        if ((dirtyFlags & 0x6L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(isLoading)
                isLoadingViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(isLoading);
            if((dirtyFlags & 0x6L) != 0) {
                if(isLoadingViewVISIBLEViewGONE) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isLoading) ? View.VISIBLE : View.GONE
                isLoadingViewVISIBLEViewGONE1 = androidx.databinding.ViewDataBinding.safeUnbox(isLoading) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Example: after setIsLoading(true) alone, dirtyFlags is 0x2. Since 0x2 & 0x5 is 0, this
        // block is skipped, while 0x2 & 0x6 is 2, so both views below become VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonFindPeople, guideScreenModelButtonConfirm);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textInfoFindPeople, guideScreenModelDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textMaybeLater, guideScreenModelButtonDismiss);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textWhoIsHere, guideScreenModelTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The FrameLayout and progressBar always get the same value, so they appear and
            // disappear together.
            this.mboundView5.setVisibility(isLoadingViewVISIBLEViewGONE1);
            this.progressBar.setVisibility(isLoadingViewVISIBLEViewGONE1);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 local fields, so no observable field change ever arrives
        // here and nothing needs a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): guideScreenModel
        flag 1 (0x2L): isLoading
        flag 2 (0x4L): null
        flag 3 (0x8L): isLoading ? View.VISIBLE : View.GONE == false
        flag 4 (0x10L): isLoading ? View.VISIBLE : View.GONE == true
    flag mapping end*/
}
