/*
 * Declares the typed view fields and static factories for the contacts list layout, whose only
 * bound variable is the text-key map. The inflate and bind overloads without a component forward
 * to the overloads that take DataBindingUtil's default component. Those call into ViewDataBinding
 * with R.layout.fragment_contacts_list. The concrete subclass fills the fields through the
 * protected constructor and implements setStaticKeys.
 */
package com.lanberex.findnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanberex.findnow.R;
import com.lanberex.findnow.helper.TextViewBold;
import com.lanberex.findnow.helper.TextViewMedium;

import java.util.Map;

public abstract class FragmentContactsListBinding extends ViewDataBinding {

  /**
   * Written by the subclass's setStaticKeys, which also marks the binding dirty; getStaticKeys
   * just returns it.
   */
  @Bindable protected Map<String, String> mStaticKeys;

  public final ImageView ivBack;

  public final RecyclerView rvMyContacts;

  public final TextViewBold tvCreateTitle;

  public final TextViewMedium tvMyContacts;

  public final TextViewMedium tvSendAll;

  /**
   * _localFieldCount is the number of observable fields the subclass may watch; the view arguments
   * arrive already cast from the mapped bindings array.
   */
  protected FragmentContactsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, RecyclerView rvMyContacts, TextViewBold tvCreateTitle,
      TextViewMedium tvMyContacts, TextViewMedium tvSendAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rvMyContacts = rvMyContacts;
    this.tvCreateTitle = tvCreateTitle;
    this.tvMyContacts = tvMyContacts;
    this.tvSendAll = tvSendAll;
  }

  public abstract void setStaticKeys(@Nullable Map<String, String> StaticKeys);

  public Map<String, String> getStaticKeys() {
    return mStaticKeys;
  }

  @NonNull
  public static FragmentContactsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned view is not
    // added to it.
    return ViewDataBinding.<FragmentContactsListBinding>inflateInternal(inflater, R.layout.fragment_contacts_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContactsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the root view comes back detached.
    return ViewDataBinding.<FragmentContactsListBinding>inflateInternal(inflater, R.layout.fragment_contacts_list, null, false, component);
  }

  @NonNull
  public static FragmentContactsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContactsListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast assumes the view came from fragment_contacts_list.
    return (FragmentContactsListBinding)bind(component, view, R.layout.fragment_contacts_list);
  }
}
