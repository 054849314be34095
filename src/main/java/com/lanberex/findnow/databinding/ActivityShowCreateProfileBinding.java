/*
 * Typed handle for the activity_show_create_profile layout. It holds five public final view
 * references, two bindable variables (isLoading and showCreateScreenModel), and static factories
 * that inflate the layout or bind to an existing view. The constructor stores views that a
 * subclass has already located. The setters are abstract, so the subclass stores each value and
 * refreshes the views, while the getters just return the protected fields. Obtain an instance with
 * inflate or bind before setting the variables.
 */
package com.lanberex.findnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanberex.findnow.R;
import com.lanberex.findnow.data.model.screenmodels.ShowCreateScreenModel;

public abstract class ActivityShowCreateProfileBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCreateProfile;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textInfoCreateProfile;

  @NonNull
  public final TextView textTitleCreateProfile;

  /**
   * Boxed, so it stays null until setIsLoading is called; getIsLoading returns it unchanged, null
   * included.
   */
  @Bindable
  protected Boolean mIsLoading;

  @Bindable
  protected ShowCreateScreenModel mShowCreateScreenModel;

  /**
   * Each view is stored once and never reassigned, which keeps the public fields final and
   * non-null for every caller.
   */
  protected ActivityShowCreateProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCreateProfile, ImageView imageAvatar,
      ProgressBar progressBar, TextView textInfoCreateProfile, TextView textTitleCreateProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreateProfile = btnCreateProfile;
    this.imageAvatar = imageAvatar;
    this.progressBar = progressBar;
    this.textInfoCreateProfile = textInfoCreateProfile;
    this.textTitleCreateProfile = textTitleCreateProfile;
  }

  public abstract void setIsLoading(@Nullable Boolean isLoading);

  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  public abstract void setShowCreateScreenModel(@Nullable ShowCreateScreenModel showCreateScreenModel);

  @Nullable
  public ShowCreateScreenModel getShowCreateScreenModel() {
    return mShowCreateScreenModel;
  }

  @NonNull
  public static ActivityShowCreateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent() to the deprecated four-argument overload, which
    // does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShowCreateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_show_create_profile, attaching to root only when attachToRoot is
    // true.
    return ViewDataBinding.<ActivityShowCreateProfileBinding>inflateInternal(inflater, R.layout.activity_show_create_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShowCreateProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShowCreateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attachToRoot false, the inflated view is returned without a parent.
    return ViewDataBinding.<ActivityShowCreateProfileBinding>inflateInternal(inflater, R.layout.activity_show_create_profile, null, false, component);
  }

  public static ActivityShowCreateProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShowCreateProfileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an activity_show_create_profile layout, because the result of the
    // lookup by layout id is cast to this type.
    return (ActivityShowCreateProfileBinding)bind(component, view, R.layout.activity_show_create_profile);
  }
}
