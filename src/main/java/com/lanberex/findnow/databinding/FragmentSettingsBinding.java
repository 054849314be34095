/*
 * Declares the settings screen's binding: references to an app icon, a title and six included
 * settings rows, each row held as its own LayoutSettingsItemBinding, plus one bindable map of
 * label strings. Instances come from inflate, which builds fragment_settings, or from bind, which
 * wraps a view already inflated from it. A subclass supplies setStaticKeys.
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

import com.lanberex.findnow.R;
import com.lanberex.findnow.helper.TextViewBold;

import java.util.Map;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appIcon;

  /**
   * Each include field is a nested binding, so a row's own views and variables are reached through
   * it rather than through this class.
   */
  @NonNull
  public final LayoutSettingsItemBinding includeAboutUs;

  @NonNull
  public final LayoutSettingsItemBinding includeContact;

  @NonNull
  public final LayoutSettingsItemBinding includeLanguage;

  @NonNull
  public final LayoutSettingsItemBinding includeManageSubscription;

  @NonNull
  public final LayoutSettingsItemBinding includePrivacy;

  @NonNull
  public final LayoutSettingsItemBinding includeTerms;

  @NonNull
  public final TextViewBold tvSettingsTitle;

  /**
   * The only bindable variable of this layout, read by getStaticKeys.
   */
  @Bindable
  protected Map<String, String> mStaticKeys;

  /**
   * All references are final and stored once here; _localFieldCount is handed to ViewDataBinding
   * unchanged.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appIcon, LayoutSettingsItemBinding includeAboutUs,
      LayoutSettingsItemBinding includeContact, LayoutSettingsItemBinding includeLanguage,
      LayoutSettingsItemBinding includeManageSubscription,
      LayoutSettingsItemBinding includePrivacy, LayoutSettingsItemBinding includeTerms,
      TextViewBold tvSettingsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appIcon = appIcon;
    this.includeAboutUs = includeAboutUs;
    this.includeContact = includeContact;
    this.includeLanguage = includeLanguage;
    this.includeManageSubscription = includeManageSubscription;
    this.includePrivacy = includePrivacy;
    this.includeTerms = includeTerms;
    this.tvSettingsTitle = tvSettingsTitle;
  }

  public abstract void setStaticKeys(@Nullable Map<String, String> staticKeys);

  @Nullable
  public Map<String, String> getStaticKeys() {
    return mStaticKeys;
  }

  /**
   * Uses the default binding component; the new layout joins root only when attachToRoot is true.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to ViewDataBinding.inflateInternal with the fragment_settings layout id.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  /**
   * Uses the default binding component.
   */
  public static FragmentSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_settings, the layout id passed along.
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
