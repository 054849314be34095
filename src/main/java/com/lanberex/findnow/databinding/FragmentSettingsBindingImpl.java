package com.lanberex.findnow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanberex.findnow.R;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_settings_item", "layout_settings_item", "layout_settings_item", "layout_settings_item", "layout_settings_item", "layout_settings_item"},
            new int[] {2, 3, 4, 5, 6, 7},
            new int[] {R.layout.layout_settings_item,
                R.layout.layout_settings_item,
                R.layout.layout_settings_item,
                R.layout.layout_settings_item,
                R.layout.layout_settings_item,
                R.layout.layout_settings_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_icon, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (com.lanberex.findnow.databinding.LayoutSettingsItemBinding) bindings[3]
            , (com.lanberex.findnow.databinding.LayoutSettingsItemBinding) bindings[6]
            , (com.lanberex.findnow.databinding.LayoutSettingsItemBinding) bindings[2]
            , (com.lanberex.findnow.databinding.LayoutSettingsItemBinding) bindings[7]
            , (com.lanberex.findnow.databinding.LayoutSettingsItemBinding) bindings[4]
            , (com.lanberex.findnow.databinding.LayoutSettingsItemBinding) bindings[5]
            , (com.lanberex.findnow.helper.TextViewBold) bindings[1]
            );
        setContainedBinding(this.includeLanguage);
        setContainedBinding(this.includeAboutUs);
        setContainedBinding(this.includePrivacy);
        setContainedBinding(this.includeTerms);
        setContainedBinding(this.includeContact);
        setContainedBinding(this.includeManageSubscription);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSettingsTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        includeLanguage.invalidateAll();
        includeAboutUs.invalidateAll();
        includePrivacy.invalidateAll();
        includeTerms.invalidateAll();
        includeContact.invalidateAll();
        includeManageSubscription.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeLanguage.hasPendingBindings()) {
            return true;
        }
        if (includeAboutUs.hasPendingBindings()) {
            return true;
        }
        if (includePrivacy.hasPendingBindings()) {
            return true;
        }
        if (includeTerms.hasPendingBindings()) {
            return true;
        }
        if (includeContact.hasPendingBindings()) {
            return true;
        }
        if (includeManageSubscription.hasPendingBindings()) {
            return true;
        }
        return false;
    }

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

    public void setStaticKeys(@Nullable java.util.Map<java.lang.String, java.lang.String> StaticKeys) {
        this.mStaticKeys = StaticKeys;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeLanguage.setLifecycleOwner(lifecycleOwner);
        includeAboutUs.setLifecycleOwner(lifecycleOwner);
        includePrivacy.setLifecycleOwner(lifecycleOwner);
        includeTerms.setLifecycleOwner(lifecycleOwner);
        includeContact.setLifecycleOwner(lifecycleOwner);
        includeManageSubscription.setLifecycleOwner(lifecycleOwner);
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
        java.util.Map<java.lang.String, java.lang.String> staticKeys = mStaticKeys;
        java.lang.String tabsSettings = null;
        java.lang.String appLanguagesSpot = null;
        java.lang.String aboutSpot = null;
        java.lang.String privacyPolicySpot = null;
        java.lang.String termsOfUseSpot = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (staticKeys != null) {
                    // read staticKeys["TABS_SETTINGS"]
                    tabsSettings = staticKeys.get("TABS_SETTINGS");
                    // read staticKeys["SCENES_SETTINGS_APP_LANGUAGES_SPOT"]
                    appLanguagesSpot = staticKeys.get("SCENES_SETTINGS_APP_LANGUAGES_SPOT");
                    // read staticKeys["SCENES_SETTINGS_ABOUT_SPOT"]
                    aboutSpot = staticKeys.get("SCENES_SETTINGS_ABOUT_SPOT");
                    // read staticKeys["SCENES_SETTINGS_PRIVACY_POLICY_SPOT"]
                    privacyPolicySpot = staticKeys.get("SCENES_SETTINGS_PRIVACY_POLICY_SPOT");
                    // read staticKeys["SCENES_SETTINGS_TERMS_OF_USE_SPOT"]
                    termsOfUseSpot = staticKeys.get("SCENES_SETTINGS_TERMS_OF_USE_SPOT");
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.includeAboutUs.setMenuText(aboutSpot);
            this.includeLanguage.setMenuText(appLanguagesSpot);
            this.includePrivacy.setMenuText(privacyPolicySpot);
            this.includeTerms.setMenuText(termsOfUseSpot);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSettingsTitle, tabsSettings);
        }
        executeBindingsOn(includeLanguage);
        executeBindingsOn(includeAboutUs);
        executeBindingsOn(includePrivacy);
        executeBindingsOn(includeTerms);
        executeBindingsOn(includeContact);
        executeBindingsOn(includeManageSubscription);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
