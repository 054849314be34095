/*
 * Declares the typed view fields and factories for the create-profile layout, with the text-key
 * map as its only bound variable. Inflate and bind calls without a component fall back to
 * DataBindingUtil's default component and reach ViewDataBinding with
 * R.layout.fragment_create_profile. A subclass supplies setStaticKeys and fills the final fields
 * through the protected constructor.
 */
package com.lanberex.findnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanberex.findnow.R;
import com.lanberex.findnow.helper.TextViewBold;
import com.lanberex.findnow.helper.TextViewMedium;

import java.util.Map;

public abstract class FragmentCreateProfileBinding extends ViewDataBinding {

  /**
   * Set by the subclass's setStaticKeys and returned unchanged by getStaticKeys.
   */
  @Bindable protected Map<String, String> mStaticKeys;

  public final Button btnCreateProfile;

  public final ImageView ivBack;

  public final TextViewMedium tvCreateProfile;

  public final TextViewBold tvCreateTitle;

  /**
   * This field is a WebView, so callers use WebView methods on it rather than text setters.
   */
  public final WebView tvLogin;

  /**
   * Typed only as View, and this class attaches no listener to it, so any click handling is added
   * by whoever holds the binding.
   */
  public final View vvLoginClick;

  protected FragmentCreateProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCreateProfile, ImageView ivBack, TextViewMedium tvCreateProfile,
      TextViewBold tvCreateTitle, WebView tvLogin, View vvLoginClick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreateProfile = btnCreateProfile;
    this.ivBack = ivBack;
    this.tvCreateProfile = tvCreateProfile;
    this.tvCreateTitle = tvCreateTitle;
    this.tvLogin = tvLogin;
    this.vvLoginClick = vvLoginClick;
  }

  public abstract void setStaticKeys(@Nullable Map<String, String> StaticKeys);

  public Map<String, String> getStaticKeys() {
    return mStaticKeys;
  }

  @NonNull
  public static FragmentCreateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned view is left
    // detached.
    return ViewDataBinding.<FragmentCreateProfileBinding>inflateInternal(inflater, R.layout.fragment_create_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreateProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view comes back detached and gets no layout parameters
    // from a parent.
    return ViewDataBinding.<FragmentCreateProfileBinding>inflateInternal(inflater, R.layout.fragment_create_profile, null, false, component);
  }

  @NonNull
  public static FragmentCreateProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreateProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for view, so the view must come from fragment_create_profile.
    return (FragmentCreateProfileBinding)bind(component, view, R.layout.fragment_create_profile);
  }
}
