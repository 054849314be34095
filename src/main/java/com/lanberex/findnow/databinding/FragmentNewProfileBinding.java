/*
 * Declares the new-profile layout's views (a save button, photo images, a toolbar, title texts and
 * four EditText fields) and two bindable values: a NewProfileViewModel and the staticKeys text
 * map. A subclass supplies both setters, and the getters return whatever was last stored, possibly
 * null. The static inflate and bind factories all resolve through ViewDataBinding to
 * R.layout.fragment_new_profile. Overloads without a component use DataBindingUtil's default one.
 */
package com.lanberex.findnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanberex.findnow.R;
import com.lanberex.findnow.helper.TextViewBold;
import com.lanberex.findnow.helper.TextViewMedium;
import com.lanberex.findnow.view.fragment.profile.NewProfileViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Map;

public abstract class FragmentNewProfileBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSaveProfile;

  @NonNull
  public final ImageView ivAddPhoto;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as CircleImageView rather than ImageView, so callers can use that class's methods on
   * ivPhoto directly.
   */
  @NonNull
  public final CircleImageView ivPhoto;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final TextViewBold tvCreateTitle;

  @NonNull
  public final TextViewMedium tvEditPhoto;

  @NonNull
  public final EditText tvNewLast;

  @NonNull
  public final EditText tvNewMail;

  @NonNull
  public final EditText tvNewName;

  @NonNull
  public final EditText tvNewNumber;

  /**
   * The last model given to setNewProfileViewModel; subclasses read it directly, and
   * getNewProfileViewModel returns it.
   */
  @Bindable
  protected NewProfileViewModel mNewProfileViewModel;

  /**
   * The last map given to setStaticKeys, returned unchanged by getStaticKeys.
   */
  @Bindable
  protected Map<String, String> mStaticKeys;

  /**
   * Stores each view in the order of the parameters. Callers must keep that order exactly: four
   * EditText and two ImageView parameters share a type, so swapping them compiles but binds the
   * wrong view to a field.
   */
  protected FragmentNewProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSaveProfile, ImageView ivAddPhoto, ImageView ivBack, CircleImageView ivPhoto,
      RelativeLayout rlToolbar, TextViewBold tvCreateTitle, TextViewMedium tvEditPhoto,
      EditText tvNewLast, EditText tvNewMail, EditText tvNewName, EditText tvNewNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSaveProfile = btnSaveProfile;
    this.ivAddPhoto = ivAddPhoto;
    this.ivBack = ivBack;
    this.ivPhoto = ivPhoto;
    this.rlToolbar = rlToolbar;
    this.tvCreateTitle = tvCreateTitle;
    this.tvEditPhoto = tvEditPhoto;
    this.tvNewLast = tvNewLast;
    this.tvNewMail = tvNewMail;
    this.tvNewName = tvNewName;
    this.tvNewNumber = tvNewNumber;
  }

  public abstract void setNewProfileViewModel(@Nullable NewProfileViewModel newProfileViewModel);

  @Nullable
  public NewProfileViewModel getNewProfileViewModel() {
    return mNewProfileViewModel;
  }

  public abstract void setStaticKeys(@Nullable Map<String, String> staticKeys);

  @Nullable
  public Map<String, String> getStaticKeys() {
    return mStaticKeys;
  }

  /**
   * Uses the default DataBindingComponent; when attachToRoot is true, the layout is added to root.
   */
  @NonNull
  public static FragmentNewProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewProfileBinding>inflateInternal(inflater, R.layout.fragment_new_profile, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching; the caller places the returned root view.
   */
  @NonNull
  public static FragmentNewProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNewProfileBinding>inflateInternal(inflater, R.layout.fragment_new_profile, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_new_profile, using the default component.
   */
  @NonNull
  public static FragmentNewProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The ViewDataBinding result is cast to this type before it is returned.
   */
  @Deprecated
  public static FragmentNewProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNewProfileBinding)bind(component, view, R.layout.fragment_new_profile);
  }
}
