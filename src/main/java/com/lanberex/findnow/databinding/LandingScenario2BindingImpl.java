package com.lanberex.findnow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanberex.findnow.R;

public class LandingScenario2BindingImpl extends LandingScenario2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LandingScenario2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LandingScenario2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textBePremium.setTag(null);
        this.textInfoPremiumAdvantages.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (28 == variableId) {
            setLandingElementsScreenModelSec((com.lanberex.findnow.data.model.screenmodels.LandingElementsScreenModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLandingElementsScreenModelSec(@Nullable com.lanberex.findnow.data.model.screenmodels.LandingElementsScreenModel LandingElementsScreenModelSec) {
        this.mLandingElementsScreenModelSec = LandingElementsScreenModelSec;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanberex.findnow.data.model.screenmodels.LandingElementsScreenModel landingElementsScreenModelSec = mLandingElementsScreenModelSec;
        java.lang.String landingElementsScreenModelSecTitle = null;
        java.lang.String landingElementsScreenModelSecDescription = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (landingElementsScreenModelSec != null) {
                    // read landingElementsScreenModelSec.title
                    landingElementsScreenModelSecTitle = landingElementsScreenModelSec.getTitle();
                    // read landingElementsScreenModelSec.description
                    landingElementsScreenModelSecDescription = landingElementsScreenModelSec.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textBePremium, landingElementsScreenModelSecTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textInfoPremiumAdvantages, landingElementsScreenModelSecDescription);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): landingElementsScreenModelSec
        flag 1 (0x2L): null
    flag mapping end*/
}
