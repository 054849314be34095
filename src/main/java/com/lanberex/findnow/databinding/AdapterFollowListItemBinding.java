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

public abstract class AdapterFollowListItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivAccept;

  @NonNull
  public final android.widget.ImageView ivReject;

  @NonNull
  public final android.widget.TextView tvName;

  @Bindable
  protected com.lanberex.findnow.view.holder.FollowListViewHolder mHolder;

  @Bindable
  protected com.lanberex.findnow.model.response.FollowerItem mUser;

  protected AdapterFollowListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivAccept,
      android.widget.ImageView ivReject,
      android.widget.TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAccept = ivAccept;
    this.ivReject = ivReject;
    this.tvName = tvName;
  }

  public abstract void setHolder(@Nullable com.lanberex.findnow.view.holder.FollowListViewHolder holder);

  @Nullable
  public com.lanberex.findnow.view.holder.FollowListViewHolder getHolder() {
    return mHolder;
  }

  public abstract void setUser(@Nullable com.lanberex.findnow.model.response.FollowerItem user);

  @Nullable
  public com.lanberex.findnow.model.response.FollowerItem getUser() {
    return mUser;
  }

  @NonNull
  public static AdapterFollowListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterFollowListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterFollowListItemBinding>inflateInternal(inflater, R.layout.adapter_follow_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterFollowListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterFollowListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterFollowListItemBinding>inflateInternal(inflater, R.layout.adapter_follow_list_item, null, false, component);
  }

  public static AdapterFollowListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterFollowListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterFollowListItemBinding)bind(component, view, R.layout.adapter_follow_list_item);
  }
}
