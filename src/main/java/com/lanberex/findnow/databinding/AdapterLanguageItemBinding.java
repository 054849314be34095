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

public abstract class AdapterLanguageItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivCircle;

  @NonNull
  public final android.widget.TextView tvLanguage;

  @Bindable
  protected com.teldetro.aresx.network.data.response.Language mLanguage;

  protected AdapterLanguageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivCircle,
      android.widget.TextView tvLanguage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCircle = ivCircle;
    this.tvLanguage = tvLanguage;
  }

  public abstract void setLanguage(@Nullable com.teldetro.aresx.network.data.response.Language language);

  @Nullable
  public com.teldetro.aresx.network.data.response.Language getLanguage() {
    return mLanguage;
  }

  @NonNull
  public static AdapterLanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterLanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterLanguageItemBinding>inflateInternal(inflater, R.layout.adapter_language_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterLanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterLanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterLanguageItemBinding>inflateInternal(inflater, R.layout.adapter_language_item, null, false, component);
  }

  public static AdapterLanguageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterLanguageItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterLanguageItemBinding)bind(component, view, R.layout.adapter_language_item);
  }
}
