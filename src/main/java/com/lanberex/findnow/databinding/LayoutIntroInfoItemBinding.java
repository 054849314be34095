/*
 * Declares the four named views and two bindable values of the intro info layout, along with
 * factory methods that inflate or bind it. The implementation class stores setHolder and
 * setStaticKeys arguments in mHolder and mStaticKeys, and the getters here read those fields back.
 * Each inflate and bind overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the deprecated overload that takes one.
 */
package com.lanberex.findnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanberex.findnow.R;
import com.lanberex.findnow.helper.TextViewMedium;
import com.lanberex.findnow.helper.TextViewRegular;
import com.lanberex.findnow.view.holder.IntroInfoViewHolder;

import java.util.Map;

public abstract class LayoutIntroInfoItemBinding extends ViewDataBinding {
    @NonNull
    public final Button btnInfoFind;
    @NonNull
    public final TextViewRegular tvAfter;
    @NonNull
    public final TextViewRegular tvInfoSubTitle;
    @NonNull
    public final TextViewMedium tvInfoTitle;

    /**
     * Holder whose methods receive the layout's clicks; it stays null until setHolder is called.
     */
    @Bindable
    protected IntroInfoViewHolder mHolder;
    /**
     * Display strings looked up by key; while this is null, every text is bound to null.
     */
    @Bindable
    protected Map<String, String> mStaticKeys;

    protected LayoutIntroInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnInfoFind
        , TextViewRegular tvAfter
        , TextViewRegular tvInfoSubTitle
        , TextViewMedium tvInfoTitle
    ) {
        // _localFieldCount is the number of observable fields the binding watches; the
        // implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnInfoFind = btnInfoFind;
        this.tvAfter = tvAfter;
        this.tvInfoSubTitle = tvInfoSubTitle;
        this.tvInfoTitle = tvInfoTitle;
    }
    public abstract void setHolder(@Nullable IntroInfoViewHolder holder);
    @Nullable
    public IntroInfoViewHolder getHolder() {
        return mHolder;
    }

    public abstract void setStaticKeys(@Nullable Map<String, String> staticKeys);
    @Nullable
    public Map<String, String> getStaticKeys() {
        return mStaticKeys;
    }

    @NonNull
    public static LayoutIntroInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutIntroInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutIntroInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates R.layout.layout_intro_info_item with no parent and without attaching it, then
        // returns the binding created for the new view.
        return (LayoutIntroInfoItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_intro_info_item, null, false, component);
    }
    @NonNull
    @Deprecated
    public static LayoutIntroInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return (LayoutIntroInfoItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_intro_info_item, root, attachToRoot, component);
    }
    public static LayoutIntroInfoItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutIntroInfoItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated; the cast expects the view to come from
        // layout_intro_info_item.
        return (LayoutIntroInfoItemBinding)bind(component, view, R.layout.layout_intro_info_item);
    }
}
