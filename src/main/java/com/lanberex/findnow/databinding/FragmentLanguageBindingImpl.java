/*
 * Binds the language screen, where the only expression sets tvCreateTitle's text from the
 * "SCENES_SETTINGS_APP_LANGUAGES_SPOT" entry of the staticKeys map. setStaticKeys and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears the bits and writes the text when either one is present. Nothing is observed, so the
 * title changes only when one of those two methods runs again.
 */
package com.lanberex.findnow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanberex.findnow.R;

public class FragmentLanguageBindingImpl extends FragmentLanguageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The toolbar, back button and list are found by id and placed in slots 2 to 4. The root
        // (slot 0) and title (slot 1) are found by their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_toolbar, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.rv_language, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentLanguageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, 0 to 4, as used by the id map and the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentLanguageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable slots, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.lanberex.findnow.helper.TextViewBold) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCreateTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; it lies inside mask 0x3, so the first pass writes
                // the title.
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

    /**
     * Only id 11 is accepted, for staticKeys; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setStaticKeys((java.util.Map<java.lang.String, java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replacing the map sets bit 0x1 and schedules a rebind. Later edits to the same map object
     * are not shown until this method or invalidateAll runs again.
     */
    @Override
    public void setStaticKeys(@Nullable java.util.Map<java.lang.String, java.lang.String> StaticKeys) {
        this.mStaticKeys = StaticKeys;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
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
        java.lang.String staticKeysGetScenesSettingsAppLanguagesSpotStaticKeysGet = null;
        java.util.Map<java.lang.String, java.lang.String> staticKeys = mStaticKeys;

        // Example: setStaticKeys leaves 0x1, and 0x1 & 0x3 is 1, so the key is looked up and
        // written below.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null map, or a map lacking the key, the title text is set to null.
                if (staticKeys != null) {
                    // read staticKeys.get("SCENES_SETTINGS_APP_LANGUAGES_SPOT")
                    staticKeysGetScenesSettingsAppLanguagesSpotStaticKeysGet = staticKeys.get("SCENES_SETTINGS_APP_LANGUAGES_SPOT");
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreateTitle, staticKeysGetScenesSettingsAppLanguagesSpotStaticKeysGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): staticKeys
        flag 1 (0x2L): null
    flag mapping end*/
}
