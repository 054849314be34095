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

public abstract class FragmentContactsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText edtContactName;

  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.ImageView ivEdit;

  @NonNull
  public final android.widget.LinearLayout llEmptyRoot;

  @NonNull
  public final android.widget.LinearLayout llTabRoot;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvContacts;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabMyContacts;

  @NonNull
  public final com.lanberex.findnow.helper.TextViewBold tvCreateTitle;

  @NonNull
  public final com.lanberex.findnow.helper.TextViewMedium tvEmptyList;

  @Bindable
  protected java.util.Map<String, String> mStaticKeys;

  @Bindable
  protected com.lanberex.findnow.view.fragment.contacts.ContactsViewModel mViewModel;

  protected FragmentContactsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText edtContactName,
      android.widget.ImageView ivClose,
      android.widget.ImageView ivEdit,
      android.widget.LinearLayout llEmptyRoot,
      android.widget.LinearLayout llTabRoot,
      androidx.recyclerview.widget.RecyclerView rvContacts,
      com.google.android.material.tabs.TabLayout tabMyContacts,
      com.lanberex.findnow.helper.TextViewBold tvCreateTitle,
      com.lanberex.findnow.helper.TextViewMedium tvEmptyList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtContactName = edtContactName;
    this.ivClose = ivClose;
    this.ivEdit = ivEdit;
    this.llEmptyRoot = llEmptyRoot;
    this.llTabRoot = llTabRoot;
    this.rvContacts = rvContacts;
    this.tabMyContacts = tabMyContacts;
    this.tvCreateTitle = tvCreateTitle;
    this.tvEmptyList = tvEmptyList;
  }

  public abstract void setStaticKeys(@Nullable java.util.Map<String, String> staticKeys);

  @Nullable
  public java.util.Map<String, String> getStaticKeys() {
    return mStaticKeys;
  }

  public abstract void setViewModel(@Nullable com.lanberex.findnow.view.fragment.contacts.ContactsViewModel viewModel);

  @Nullable
  public com.lanberex.findnow.view.fragment.contacts.ContactsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentContactsBinding>inflateInternal(inflater, R.layout.fragment_contacts, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentContactsBinding>inflateInternal(inflater, R.layout.fragment_contacts, null, false, component);
  }

  public static FragmentContactsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContactsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentContactsBinding)bind(component, view, R.layout.fragment_contacts);
  }
}
