/*
 * Declares the map layout's three views and three bindable values (location show state, title and
 * user name), with getters returning the stored fields and abstract setters left to a subclass.
 * The static inflate and bind factories all end in ViewDataBinding calls for
 * R.layout.fragment_map. Overloads without a component use DataBindingUtil's default one.
 */
package com.lanberex.findnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanberex.findnow.R;

public abstract class FragmentMapBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMapBackground;

  @NonNull
  public final ImageView ivNavigation;

  @NonNull
  public final TextView tvTitle;

  /**
   * A boxed Boolean, so it can be null as well as true or false.
   */
  @Bindable
  protected Boolean mLocationShowState;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mUserName;

  /**
   * Stores the three views handed in by the subclass; they are final and fixed for the binding's
   * lifetime.
   */
  protected FragmentMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMapBackground, ImageView ivNavigation, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMapBackground = ivMapBackground;
    this.ivNavigation = ivNavigation;
    this.tvTitle = tvTitle;
  }

  public abstract void setLocationShowState(@Nullable Boolean locationShowState);

  @Nullable
  public Boolean getLocationShowState() {
    return mLocationShowState;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setUserName(@Nullable String userName);

  @Nullable
  public String getUserName() {
    return mUserName;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot is passed through unchanged; with true and a non-null root, the layout is added
   * to root.
   */
  @NonNull
  @Deprecated
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMapBinding>inflateInternal(inflater, R.layout.fragment_map, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Like the inflater-only overload, but with an explicit component; the layout is never attached
   * to a parent here.
   */
  @NonNull
  @Deprecated
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMapBinding>inflateInternal(inflater, R.layout.fragment_map, null, false, component);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing fragment_map view instead of inflating one.
   */
  @Deprecated
  public static FragmentMapBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMapBinding)bind(component, view, R.layout.fragment_map);
  }
}
