/*
 * Declares the search screen's binding: public final references to its views, and two bindable
 * variables, a search view model and a map of label strings, kept in protected fields. Callers get
 * an instance from inflate, which builds the layout fragment_search, or from bind, which wraps a
 * view already inflated from it.
 */
package com.lanberex.findnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hbb20.CountryCodePicker;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.lanberex.findnow.R;
import com.lanberex.findnow.helper.TextViewBold;
import com.lanberex.findnow.helper.TextViewMedium;
import com.lanberex.findnow.view.fragment.search.SearchViewModel;

import java.util.Map;

/**
 * Abstract: the setters for both variables are left to a subclass, while the getters below read
 * the protected fields directly.
 */
public abstract class FragmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFindNumber;

  @NonNull
  public final CountryCodePicker cpCountryPicker;

  @NonNull
  public final EditText edtPhoneNumber;

  @NonNull
  public final ImageView imgContact;

  @NonNull
  public final ImageView ivMapBackground;

  @NonNull
  public final LinearLayout llLocationPermission;

  @NonNull
  public final MaterialSpinner spSearchSpinner;

  @NonNull
  public final TextView textPermission;

  @NonNull
  public final TextViewMedium tvSubTitle;

  @NonNull
  public final TextViewBold tvTitle;

  @Bindable
  protected SearchViewModel mSearchViewModel;

  @Bindable
  protected Map<String, String> mStaticKeys;

  /**
   * Every view reference is final and stored once here; _localFieldCount is handed to
   * ViewDataBinding unchanged.
   */
  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnFindNumber, CountryCodePicker cpCountryPicker, EditText edtPhoneNumber,
      ImageView imgContact, ImageView ivMapBackground, LinearLayout llLocationPermission,
      MaterialSpinner spSearchSpinner, TextView textPermission, TextViewMedium tvSubTitle,
      TextViewBold tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFindNumber = btnFindNumber;
    this.cpCountryPicker = cpCountryPicker;
    this.edtPhoneNumber = edtPhoneNumber;
    this.imgContact = imgContact;
    this.ivMapBackground = ivMapBackground;
    this.llLocationPermission = llLocationPermission;
    this.spSearchSpinner = spSearchSpinner;
    this.textPermission = textPermission;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  public abstract void setSearchViewModel(@Nullable SearchViewModel searchViewModel);

  @Nullable
  public SearchViewModel getSearchViewModel() {
    return mSearchViewModel;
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
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to ViewDataBinding.inflateInternal with the fragment_search layout id.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
  }

  /**
   * Uses the default binding component.
   */
  public static FragmentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_search, the layout id passed along.
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }
}
