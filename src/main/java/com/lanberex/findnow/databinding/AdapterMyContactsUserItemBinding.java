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

public abstract class AdapterMyContactsUserItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivDelete;

  @NonNull
  public final android.widget.TextView tvName;

  @Bindable
  protected com.lanberex.findnow.view.holder.MyContactsUserViewHolder mHolder;

  @Bindable
  protected com.lanberex.findnow.model.response.FollowerItem mUser;

  protected AdapterMyContactsUserItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivDelete,
      android.widget.TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.tvName = tvName;
  }

  public abstract void setHolder(@Nullable com.lanberex.findnow.view.holder.MyContactsUserViewHolder holder);

  @Nullable
  public com.lanberex.findnow.view.holder.MyContactsUserViewHolder getHolder() {
    return mHolder;
  }

  public abstract void setUser(@Nullable com.lanberex.findnow.model.response.FollowerItem user);

  @Nullable
  public com.lanberex.findnow.model.response.FollowerItem getUser() {
    return mUser;
  }

  @NonNull
  public static AdapterMyContactsUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterMyContactsUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterMyContactsUserItemBinding>inflateInternal(inflater, R.layout.adapter_my_contacts_user_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterMyContactsUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterMyContactsUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterMyContactsUserItemBinding>inflateInternal(inflater, R.layout.adapter_my_contacts_user_item, null, false, component);
  }

  public static AdapterMyContactsUserItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterMyContactsUserItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterMyContactsUserItemBinding)bind(component, view, R.layout.adapter_my_contacts_user_item);
  }
}
