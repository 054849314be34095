package com.lanberex.findnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanberex.findnow.R;

public abstract class LayoutIntroContactsItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnInfoFind;

  @NonNull
  public final com.lanberex.findnow.helper.TextViewRegular tvAfter;

  @NonNull
  public final com.lanberex.findnow.helper.TextViewRegular tvInfoSubTitle;

  @NonNull
  public final com.lanberex.findnow.helper.TextViewMedium tvInfoTitle;

  @Bindable
  protected com.lanberex.findnow.view.holder.IntroContactsViewHolder mHolder;

  @Bindable
  protected java.util.Map<java.lang.String, java.lang.String> mStaticKeys;

  protected LayoutIntroContactsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnInfoFind,
      com.lanberex.findnow.helper.TextViewRegular tvAfter,
      com.lanberex.findnow.helper.TextViewRegular tvInfoSubTitle,
      com.lanberex.findnow.helper.TextViewMedium tvInfoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInfoFind = btnInfoFind;
    this.tvAfter = tvAfter;
    this.tvInfoSubTitle = tvInfoSubTitle;
    this.tvInfoTitle = tvInfoTitle;
  }

  public abstract void setHolder(@Nullable com.lanberex.findnow.view.holder.IntroContactsViewHolder holder);

  @Nullable
  public com.lanberex.findnow.view.holder.IntroContactsViewHolder getHolder() {
    return mHolder;
  }

  public abstract void setStaticKeys(@Nullable java.util.Map<java.lang.String, java.lang.String> staticKeys);

  @Nullable
  public java.util.Map<java.lang.String, java.lang.String> getStaticKeys() {
    return mStaticKeys;
  }

  @NonNull
  public static LayoutIntroContactsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutIntroContactsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutIntroContactsItemBinding>inflateInternal(inflater, R.layout.layout_intro_contacts_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutIntroContactsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutIntroContactsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutIntroContactsItemBinding>inflateInternal(inflater, R.layout.layout_intro_contacts_item, null, false, component);
  }

  public static LayoutIntroContactsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutIntroContactsItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutIntroContactsItemBinding)bind(component, view, R.layout.layout_intro_contacts_item);
  }
}
