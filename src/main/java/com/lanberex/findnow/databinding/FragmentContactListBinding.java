/*
 * Declares the typed handle for the fragment_contact_list layout. It holds five non-null views (an
 * empty-state image and text, a progress bar, a contact RecyclerView and a title). It also holds
 * four bindable values: two Boolean flags, for loading and for an empty list, and two Strings,
 * noData and contactList. Callers create it through the static inflate or bind factories, which
 * give R.layout.fragment_contact_list to ViewDataBinding, and then set values through the abstract
 * setters. Each getter only returns the field last stored, which is null before the first set.
 */
package com.lanberex.findnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanberex.findnow.R;

public abstract class FragmentContactListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageEmptyList;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Exposed so the caller can attach an adapter and a layout manager to the list.
   */
  @NonNull
  public final RecyclerView recyclerviewContact;

  @NonNull
  public final TextView textEmptyList;

  @NonNull
  public final TextView textTitleContactList;

  /**
   * Boxed, so null is possible; the getter returns the value unchanged.
   */
  @Bindable
  protected Boolean mIsLoading;

  @Bindable
  protected Boolean mIsListEmpty;

  /**
   * Plain Strings rather than a screen model; the getters return them exactly as stored.
   */
  @Bindable
  protected String mNoData;

  @Bindable
  protected String mContactList;

  /**
   * Only stores the view references, which a concrete subclass passes in this parameter order.
   */
  protected FragmentContactListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageEmptyList, ProgressBar progressBar, RecyclerView recyclerviewContact,
      TextView textEmptyList, TextView textTitleContactList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageEmptyList = imageEmptyList;
    this.progressBar = progressBar;
    this.recyclerviewContact = recyclerviewContact;
    this.textEmptyList = textEmptyList;
    this.textTitleContactList = textTitleContactList;
  }

  public abstract void setIsLoading(@Nullable Boolean isLoading);

  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  public abstract void setIsListEmpty(@Nullable Boolean isListEmpty);

  @Nullable
  public Boolean getIsListEmpty() {
    return mIsListEmpty;
  }

  public abstract void setNoData(@Nullable String noData);

  @Nullable
  public String getNoData() {
    return mNoData;
  }

  public abstract void setContactList(@Nullable String contactList);

  @Nullable
  public String getContactList() {
    return mContactList;
  }

  @NonNull
  public static FragmentContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was set with
    // setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<FragmentContactListBinding>inflateInternal(inflater, R.layout.fragment_contact_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContactListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the inflated root gets no layout parameters from one.
    return ViewDataBinding.<FragmentContactListBinding>inflateInternal(inflater, R.layout.fragment_contact_list, null, false, component);
  }

  public static FragmentContactListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContactListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_contact_list layout.
    return (FragmentContactListBinding)bind(component, view, R.layout.fragment_contact_list);
  }
}
