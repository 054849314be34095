/*
 * Declares the settings row layout's two views and its bindable menu text, along with the
 * factories that inflate or bind layout_settings_item. setMenuText is left to the implementation,
 * which stores the value in mMenuText for getMenuText to return. Overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to the deprecated overload that takes one.
 */
package com.lanberex.findnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanberex.findnow.R;
import com.lanberex.findnow.helper.TextViewMedium;

public abstract class LayoutSettingsItemBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rlClicker;
    @NonNull
    public final TextViewMedium tvSettingsTitle;

    /**
     * Row title text; while it is null, the title view is bound to null.
     */
    @Bindable
    protected String mMenuText;

    protected LayoutSettingsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout rlClicker
        , TextViewMedium tvSettingsTitle
    ) {
        // The implementation passes 0 here because the row watches no observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.rlClicker = rlClicker;
        this.tvSettingsTitle = tvSettingsTitle;
    }
    public abstract void setMenuText(@Nullable String menuText);
    @Nullable
    public String getMenuText() {
        return mMenuText;
    }

    @NonNull
    public static LayoutSettingsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutSettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutSettingsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // itself.
        return (LayoutSettingsItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_settings_item, null, false, component);
    }
    @NonNull
    @Deprecated
    public static LayoutSettingsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters, and is also the parent when attachToRoot is true.
        return (LayoutSettingsItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_settings_item, root, attachToRoot, component);
    }
    public static LayoutSettingsItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutSettingsItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects the view to be inflated from layout_settings_item.
        return (LayoutSettingsItemBinding)bind(component, view, R.layout.layout_settings_item);
    }
}
