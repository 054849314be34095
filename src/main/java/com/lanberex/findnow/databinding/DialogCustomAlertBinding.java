package com.lanberex.findnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lanberex.findnow.R;

/**
 * Holds the root of the dialog_custom_alert layout, the view a custom alert dialog shows.
 */
public abstract class DialogCustomAlertBinding extends ViewDataBinding {
  protected DialogCustomAlertBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogCustomAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCustomAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCustomAlertBinding>inflateInternal(inflater, R.layout.dialog_custom_alert, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCustomAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCustomAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogCustomAlertBinding>inflateInternal(inflater, R.layout.dialog_custom_alert, null, false, component);
  }

  public static DialogCustomAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCustomAlertBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCustomAlertBinding)bind(component, view, R.layout.dialog_custom_alert);
  }
}
