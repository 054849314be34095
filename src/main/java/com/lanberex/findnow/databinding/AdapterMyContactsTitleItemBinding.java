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

public abstract class AdapterMyContactsTitleItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvTitle;

  @Bindable
  protected com.lanberex.findnow.model.adapter.MyContactsTitle mTitle;

  protected AdapterMyContactsTitleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  public abstract void setTitle(@Nullable com.lanberex.findnow.model.adapter.MyContactsTitle title);

  @Nullable
  public com.lanberex.findnow.model.adapter.MyContactsTitle getTitle() {
    return mTitle;
  }

  @NonNull
  public static AdapterMyContactsTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterMyContactsTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterMyContactsTitleItemBinding>inflateInternal(inflater, R.layout.adapter_my_contacts_title_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterMyContactsTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterMyContactsTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterMyContactsTitleItemBinding>inflateInternal(inflater, R.layout.adapter_my_contacts_title_item, null, false, component);
  }

  public static AdapterMyContactsTitleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterMyContactsTitleItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterMyContactsTitleItemBinding)bind(component, view, R.layout.adapter_my_contacts_title_item);
  }
}
