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

public abstract class AdapterMyContactsListItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvPhone;

  @NonNull
  public final android.widget.TextView tvSend;

  @Bindable
  protected com.lanberex.findnow.model.adapter.ContactsUser mContactsUser;

  @Bindable
  protected com.lanberex.findnow.view.holder.MyContactsListViewHolder mHolder;

  protected AdapterMyContactsListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvName,
      android.widget.TextView tvPhone,
      android.widget.TextView tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvSend = tvSend;
  }

  public abstract void setContactsUser(@Nullable com.lanberex.findnow.model.adapter.ContactsUser contactsUser);

  @Nullable
  public com.lanberex.findnow.model.adapter.ContactsUser getContactsUser() {
    return mContactsUser;
  }

  public abstract void setHolder(@Nullable com.lanberex.findnow.view.holder.MyContactsListViewHolder holder);

  @Nullable
  public com.lanberex.findnow.view.holder.MyContactsListViewHolder getHolder() {
    return mHolder;
  }

  @NonNull
  public static AdapterMyContactsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterMyContactsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterMyContactsListItemBinding>inflateInternal(inflater, R.layout.adapter_my_contacts_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterMyContactsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterMyContactsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterMyContactsListItemBinding>inflateInternal(inflater, R.layout.adapter_my_contacts_list_item, null, false, component);
  }

  public static AdapterMyContactsListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterMyContactsListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterMyContactsListItemBinding)bind(component, view, R.layout.adapter_my_contacts_list_item);
  }
}
