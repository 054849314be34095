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
import com.lanberex.findnow.data.model.remote.modelforpost.ContactForPost;

/**
 * Holds the views of the item_contact layout: the contact variable fills the name, request the invite button.
 */
public abstract class ItemContactBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonSendInvitation;

  @Bindable
  protected ContactForPost mContact;

  @Bindable
  protected String mRequest;

  protected ItemContactBinding(Object _bindingComponent, View _root, int _localFieldCount, Button buttonSendInvitation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSendInvitation = buttonSendInvitation;
  }

  public abstract void setContact(@Nullable ContactForPost contact);

  @Nullable
  public ContactForPost getContact() {
    return mContact;
  }

  public abstract void setRequest(@Nullable String request);

  @Nullable
  public String getRequest() {
    return mRequest;
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemContactBinding>inflateInternal(inflater, R.layout.item_contact, root, attachToRoot, component);
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemContactBinding>inflateInternal(inflater, R.layout.item_contact, null, false, component);
  }

  public static ItemContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemContactBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemContactBinding)bind(component, view, R.layout.item_contact);
  }
}
