/*
 * Concrete binding for activity_intro that fills seven text views from introScreenModel, toggles
 * the progress bar and a FrameLayout from isLoading, and routes clicks on three views to the view
 * model. Setters store a value, OR a bit into mDirtyFlags, notify the variable id and request a
 * rebind. executeBindings takes and clears the bits under the lock and updates only the views
 * those bits cover. The constructor creates three click listeners once, with source ids 1 to 3,
 * and every click comes back through _internalCallbackOnClick, which reads mViewmodel at that
 * moment. Bit 0x8 means a full refresh and is the only bit that attaches the listeners.
 */
package com.lanberex.findnow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanberex.findnow.R;

public class ActivityIntroBindingImpl extends ActivityIntroBinding implements com.lanberex.findnow.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The two Guideline views are found by id into slots 10 and 11; every other slot is a view
        // whose tag the constructor clears below.
        sViewsWithIds.put(R.id.guideline_one, 10);
        sViewsWithIds.put(R.id.guideline_two, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.FrameLayout mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public ActivityIntroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 12-slot array covering indices 0 to 11. Slots 0, 1, 2 and 8 become
        // private fields here, and the rest go to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityIntroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.btnContinue.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView8 = (android.widget.FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.progressBar.setTag(null);
        this.textInfoMap.setTag(null);
        this.textMapDummy.setTag(null);
        this.textMaybeLater.setTag(null);
        this.textPreimiumDetails.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.lanberex.findnow.generated.callback.OnClickListener(this, 3);
        mCallback6 = new com.lanberex.findnow.generated.callback.OnClickListener(this, 1);
        mCallback7 = new com.lanberex.findnow.generated.callback.OnClickListener(this, 2);
        // Sets the full-refresh bit so the first pass attaches the three listeners and applies
        // every variable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces rather than ORs the bits; 0x8 alone matches each of the 0x9, 0xa
                // and 0x8 masks in executeBindings.
                mDirtyFlags = 0x8L;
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
        if (20 == variableId) {
            setIsLoading((java.lang.Boolean) variable);
        }
        else if (33 == variableId) {
            setIntroScreenModel((com.lanberex.findnow.data.model.screenmodels.IntroScreenModel) variable);
        }
        else if (15 == variableId) {
            setViewmodel((com.lanberex.findnow.ui.intro.IntroViewModel) variable);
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setIntroScreenModel(@Nullable com.lanberex.findnow.data.model.screenmodels.IntroScreenModel IntroScreenModel) {
        this.mIntroScreenModel = IntroScreenModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.lanberex.findnow.ui.intro.IntroViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x4 appears in none of the masks that executeBindings tests, so a new view model
            // alone rewrites no view. The listeners read mViewmodel at click time, so the new
            // value still takes effect on the next click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copy-and-clear under the lock means any bits a setter sets during this pass wait for the
        // next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isLoading = mIsLoading;
        com.lanberex.findnow.data.model.screenmodels.IntroScreenModel introScreenModel = mIntroScreenModel;
        com.lanberex.findnow.ui.intro.IntroViewModel viewmodel = mViewmodel;
        java.lang.String introScreenModelImageYellowText = null;
        java.lang.String introScreenModelButtonConfirm = null;
        boolean isLoadingViewVISIBLEViewGONE = false;
        java.lang.String introScreenModelTerms = null;
        java.lang.String introScreenModelTitle = null;
        java.lang.String introScreenModelDescription = null;
        int isLoadingViewVISIBLEViewGONE1 = 0;
        java.lang.String introScreenModelButtonDismiss = null;
        java.lang.String introScreenModelImageRedText = null;

        // 0x9 is the isLoading bit 0x1 or the full refresh 0x8. safeUnbox makes a null isLoading
        // false, which gives View.GONE.
        if ((dirtyFlags & 0x9L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(isLoading)
                isLoadingViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(isLoading);
            if((dirtyFlags & 0x9L) != 0) {
                if(isLoadingViewVISIBLEViewGONE) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isLoading) ? View.VISIBLE : View.GONE
                isLoadingViewVISIBLEViewGONE1 = androidx.databinding.ViewDataBinding.safeUnbox(isLoading) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // 0xa is the model bit 0x2 or 0x8. A null introScreenModel leaves all seven strings null,
        // and they are still passed to setText below.
        if ((dirtyFlags & 0xaL) != 0) {



                if (introScreenModel != null) {
                    // read introScreenModel.imageYellowText
                    introScreenModelImageYellowText = introScreenModel.getImageYellowText();
                    // read introScreenModel.buttonConfirm
                    introScreenModelButtonConfirm = introScreenModel.getButtonConfirm();
                    // read introScreenModel.terms
                    introScreenModelTerms = introScreenModel.getTerms();
                    // read introScreenModel.title
                    introScreenModelTitle = introScreenModel.getTitle();
                    // read introScreenModel.description
                    introScreenModelDescription = introScreenModel.getDescription();
                    // read introScreenModel.buttonDismiss
                    introScreenModelButtonDismiss = introScreenModel.getButtonDismiss();
                    // read introScreenModel.imageRedText
                    introScreenModelImageRedText = introScreenModel.getImageRedText();
                }
        }
        // Listeners are attached only on a full refresh because they are fixed objects. Example:
        // setIntroScreenModel alone gives dirtyFlags 0x2, which matches 0xa but not 0x8, so only
        // the texts are rewritten.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnContinue.setOnClickListener(mCallback6);
            this.textMaybeLater.setOnClickListener(mCallback7);
            this.textPreimiumDetails.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnContinue, introScreenModelButtonConfirm);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, introScreenModelImageYellowText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, introScreenModelImageRedText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textInfoMap, introScreenModelDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textMapDummy, introScreenModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textMaybeLater, introScreenModelButtonDismiss);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPreimiumDetails, introScreenModelTerms);
        }
        // The FrameLayout and progressBar share one visibility, which is VISIBLE only when
        // isLoading is true.
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView8.setVisibility(isLoadingViewVISIBLEViewGONE1);
            this.progressBar.setVisibility(isLoadingViewVISIBLEViewGONE1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // viewmodel
                com.lanberex.findnow.ui.intro.IntroViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {

                    viewmodel.premiumDetailClicked();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.lanberex.findnow.ui.intro.IntroViewModel viewmodel = mViewmodel;

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {

                    viewmodel.continueBtnClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewmodel
                com.lanberex.findnow.ui.intro.IntroViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {

                    viewmodel.dismissBtnClicked();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 local fields, so no observable field change can arrive here.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isLoading
        flag 1 (0x2L): introScreenModel
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
        flag 4 (0x10L): isLoading ? View.VISIBLE : View.GONE == false
        flag 5 (0x20L): isLoading ? View.VISIBLE : View.GONE == true
    flag mapping end*/
}
