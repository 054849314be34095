/*
 * Shows the title and description of a landing screen model in two text views. The setter stores
 * the model, marks bit 0x1 and schedules a rebind. executeBindings then reads the model once,
 * writes the title as both hint and text of textBePremium, and writes the description into
 * textInfoPremiumAdvantages. Dirty bits are read and cleared under this object's lock.
 */
package com.lanberex.findnow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanberex.findnow.R;

public class LandingDefaultBindingImpl extends LandingDefaultBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The image view has no bound expression, so it is found by id into slot 3 of the
        // four-slot array; the two text views take slots 1 and 2.
        sViewsWithIds.put(R.id.image_crow, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public LandingDefaultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LandingDefaultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textBePremium.setTag(null);
        this.textInfoPremiumAdvantages.setTag(null);
        setRootTag(root);
        // Called last so that the first pass fills both text views after every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the all-variables bit and lies inside mask 0x3, so a full invalidation
                // rewrites both views.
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
        // Any other id returns false, meaning the variable is not part of this layout.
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
            // Snapshotting and clearing together under the lock keeps a model set during this pass
            // pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanberex.findnow.data.model.screenmodels.LandingElementsScreenModel landingElementsScreenModelSec = mLandingElementsScreenModelSec;
        java.lang.String landingElementsScreenModelSecTitle = null;
        java.lang.String landingElementsScreenModelSecDescription = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves both title and description null, so both text views and the
                // hint are cleared rather than keeping old values.
                if (landingElementsScreenModelSec != null) {
                    // read landingElementsScreenModelSec.title
                    landingElementsScreenModelSecTitle = landingElementsScreenModelSec.getTitle();
                    // read landingElementsScreenModelSec.description
                    landingElementsScreenModelSecDescription = landingElementsScreenModelSec.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both writes use the title, so the hint and the text always change together.
            this.textBePremium.setHint(landingElementsScreenModelSecTitle);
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
