/*
 * Fills the create-profile screen's title, description and button label from the text-key map.
 * setStaticKeys stores the map, sets bit 0x1 and requests a rebind, and invalidateAll sets bit
 * 0x2. executeBindings takes both bits under the lock, reads three keys and writes them to the
 * three views. Nothing is observed, so onFieldChange always returns false.
 */
package com.lanberex.findnow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanberex.findnow.R;

public class FragmentCreateProfileBindingImpl extends FragmentCreateProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The back icon, the WebView and the click view have ids but no expression and take slots
        // 4 to 6; slots 0 to 3 hold the root and the three bound views.
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.tvLogin, 5);
        sViewsWithIds.put(R.id.vv_login_click, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentCreateProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots are needed because the private constructor reads indices 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentCreateProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not the slot numbers: the button is slot
        // 3, back 4, description 2 and title 1.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.lanberex.findnow.helper.TextViewMedium) bindings[2]
            , (com.lanberex.findnow.helper.TextViewBold) bindings[1]
            , (android.webkit.WebView) bindings[5]
            , (android.view.View) bindings[6]
            );
        // Tags are cleared only on the root and the three text views; slots 4 to 6 were located by
        // id.
        this.btnCreateProfile.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCreateProfile.setTag(null);
        this.tvCreateTitle.setTag(null);
        setRootTag(root);
        // Ensures the three texts are written on the first pass even if no map is ever set, in
        // which case each is set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits; 0x2 alone passes the 0x3 mask.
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
        // Id 11 matches the id setStaticKeys notifies; any other id is left unhandled and returns
        // false.
        if (11 == variableId) {
            setStaticKeys((java.util.Map<String, String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStaticKeys(@Nullable java.util.Map<String, String> StaticKeys) {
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
        java.lang.String staticKeysScenesProfileOnboardingDescription = null;
        java.lang.String staticKeysLoginBtnCreatenew = null;
        java.util.Map<String, String> staticKeys = mStaticKeys;
        java.lang.String staticKeysScenesProfileOnboardingTitle = null;

        // With a null map all three strings stay null; a map that lacks a key gives null for that
        // view only.
        if ((dirtyFlags & 0x3L) != 0) {



                if (staticKeys != null) {
                    // read staticKeys.get("SCENES_PROFILE_ONBOARDING_DESCRIPTION")
                    staticKeysScenesProfileOnboardingDescription = staticKeys.get("SCENES_PROFILE_ONBOARDING_DESCRIPTION");
                    // read staticKeys.get("LOGIN_BTN_CREATENEW")
                    staticKeysLoginBtnCreatenew = staticKeys.get("LOGIN_BTN_CREATENEW");
                    // read staticKeys.get("SCENES_PROFILE_ONBOARDING_TITLE")
                    staticKeysScenesProfileOnboardingTitle = staticKeys.get("SCENES_PROFILE_ONBOARDING_TITLE");
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Each view gets the value read above, so a key removed from a new map clears its
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnCreateProfile, staticKeysLoginBtnCreatenew);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreateProfile, staticKeysScenesProfileOnboardingDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreateTitle, staticKeysScenesProfileOnboardingTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
