/*
 * Abstract binding for the advertisement activity layout: it exposes the layout's progress bar as
 * a field and declares the isLoading variable, leaving setIsLoading to a subclass that pushes the
 * value into views. The static inflate and bind methods create an instance from the
 * activity_advertisment layout, either by inflating it fresh or by attaching to a view that
 * already holds it.
 */
package com.lanberex.findnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanberex.findnow.R;

public abstract class ActivityAdvertismentBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  /**
   * The subclass setter stores the value here, and getIsLoading returns it unchanged, including
   * null.
   */
  @Bindable
  protected Boolean mIsLoading;

  protected ActivityAdvertismentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
  }

  public abstract void setIsLoading(@Nullable Boolean isLoading);

  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static ActivityAdvertismentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAdvertismentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAdvertismentBinding>inflateInternal(inflater, R.layout.activity_advertisment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAdvertismentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAdvertismentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated root is left detached for the
    // caller to place.
    return ViewDataBinding.<ActivityAdvertismentBinding>inflateInternal(inflater, R.layout.activity_advertisment, null, false, component);
  }

  public static ActivityAdvertismentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAdvertismentBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an already inflated view instead of inflating; the cast expects that view to
    // come from activity_advertisment.
    return (ActivityAdvertismentBinding)bind(component, view, R.layout.activity_advertisment);
  }
}
