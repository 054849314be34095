/*
 * Declares the typed view fields and the bindable person and clickable variables for the user row
 * layout, plus static factories that inflate or bind that layout. Every factory passes the
 * item_user layout id to ViewDataBinding's inflateInternal or bind, and the concrete subclass
 * returned for that layout supplies the setters; the getters return the last stored values.
 */
package com.lanberex.findnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanberex.findnow.R;
import com.lanberex.findnow.data.model.remote.profile.FollowRequest;

public abstract class ItemUserBinding extends ViewDataBinding {
  /**
   * These view references are captured once by the constructor and never reassigned.
   */
  @NonNull
  public final ImageButton imageButtonCancel;

  @NonNull
  public final LinearLayout textLinear;

  @NonNull
  public final TextView textPhoneNumber;

  @NonNull
  public final TextView textTitleName;

  /**
   * Bindable state that the subclass setters write and its binding pass reads; it is null until
   * set.
   */
  @Bindable
  protected FollowRequest mPerson;

  @Bindable
  protected Boolean mIsClickable;

  protected ItemUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton imageButtonCancel, LinearLayout textLinear, TextView textPhoneNumber,
      TextView textTitleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageButtonCancel = imageButtonCancel;
    this.textLinear = textLinear;
    this.textPhoneNumber = textPhoneNumber;
    this.textTitleName = textTitleName;
  }

  public abstract void setPerson(@Nullable FollowRequest person);

  @Nullable
  public FollowRequest getPerson() {
    return mPerson;
  }

  public abstract void setIsClickable(@Nullable Boolean isClickable);

  @Nullable
  public Boolean getIsClickable() {
    return mIsClickable;
  }

  /**
   * Uses the default binding component; with attachToRoot false, a non-null root only supplies
   * layout parameters.
   */
  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUserBinding>inflateInternal(inflater, R.layout.item_user, root, attachToRoot, component);
  }

  /**
   * No parent is passed, so the returned root view is detached and the caller must add it to a
   * container.
   */
  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemUserBinding>inflateInternal(inflater, R.layout.item_user, null, false, component);
  }

  public static ItemUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only for a view inflated from item_user; this overload takes an explicit
   * binding component.
   */
  @Deprecated
  public static ItemUserBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemUserBinding)bind(component, view, R.layout.item_user);
  }
}
