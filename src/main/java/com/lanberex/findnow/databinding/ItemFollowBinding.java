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

public abstract class ItemFollowBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageButton imageButtonConfirm;

  @NonNull
  public final android.widget.ImageButton imageButtonReject;

  @NonNull
  public final android.widget.TextView textTitleName;

  @Bindable
  protected com.lanberex.findnow.data.model.remote.profile.ProfileResult mProfile;

  @Bindable
  protected java.lang.Boolean mConfirmVisibility;

  @Bindable
  protected com.lanberex.findnow.data.model.remote.profile.FollowRequest mRequest;

  protected ItemFollowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageButton imageButtonConfirm,
      android.widget.ImageButton imageButtonReject,
      android.widget.TextView textTitleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageButtonConfirm = imageButtonConfirm;
    this.imageButtonReject = imageButtonReject;
    this.textTitleName = textTitleName;
  }

  public abstract void setProfile(@Nullable com.lanberex.findnow.data.model.remote.profile.ProfileResult profile);

  @Nullable
  public com.lanberex.findnow.data.model.remote.profile.ProfileResult getProfile() {
    return mProfile;
  }

  public abstract void setConfirmVisibility(@Nullable java.lang.Boolean confirmVisibility);

  @Nullable
  public java.lang.Boolean getConfirmVisibility() {
    return mConfirmVisibility;
  }

  public abstract void setRequest(@Nullable com.lanberex.findnow.data.model.remote.profile.FollowRequest request);

  @Nullable
  public com.lanberex.findnow.data.model.remote.profile.FollowRequest getRequest() {
    return mRequest;
  }

  @NonNull
  public static ItemFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFollowBinding>inflateInternal(inflater, R.layout.item_follow, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFollowBinding>inflateInternal(inflater, R.layout.item_follow, null, false, component);
  }

  public static ItemFollowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFollowBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFollowBinding)bind(component, view, R.layout.item_follow);
  }
}
