/*
 * Declares the typed handle for the dialog_premium layout. It holds eleven non-null view
 * references and two bindable values: a PremiumScreenModel that supplies the dialog's texts and a
 * Boolean loading flag. Callers get an instance from the static inflate or bind factories, which
 * pass the layout id to ViewDataBinding so that the layout's concrete binding is built. They then
 * assign values through the abstract setters, which the concrete binding implements to schedule a
 * rebind. The getters only read back the last assigned values, so both are null until first set.
 */
package com.lanberex.findnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanberex.findnow.R;
import com.lanberex.findnow.data.model.screenmodels.PremiumScreenModel;

public abstract class DialogPremiumBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so a reference stays valid for
   * as long as the binding lives.
   */
  @NonNull
  public final Button btnBePremium;

  @NonNull
  public final Guideline guidelineFourth;

  @NonNull
  public final Guideline guidelineOne;

  @NonNull
  public final Guideline guidelineThird;

  @NonNull
  public final Guideline guidelineTwo;

  @NonNull
  public final ImageButton imageButtonCancel;

  @NonNull
  public final ImageView imageCrow;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textBePremium;

  @NonNull
  public final TextView textInfoPremiumAdvantages;

  @NonNull
  public final TextView textPremiumPriceInfo;

  /**
   * Protected so the concrete setter can store into it; reading it through the getter triggers no
   * binding work.
   */
  @Bindable
  protected PremiumScreenModel mPremiumScreenModel;

  /**
   * Boxed Boolean, so null is allowed and means the flag was never set or was cleared.
   */
  @Bindable
  protected Boolean mIsLoading;

  /**
   * Only stores references; _localFieldCount tells ViewDataBinding how many observable fields to
   * track.
   */
  protected DialogPremiumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBePremium, Guideline guidelineFourth, Guideline guidelineOne,
      Guideline guidelineThird, Guideline guidelineTwo, ImageButton imageButtonCancel,
      ImageView imageCrow, ProgressBar progressBar, TextView textBePremium,
      TextView textInfoPremiumAdvantages, TextView textPremiumPriceInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBePremium = btnBePremium;
    this.guidelineFourth = guidelineFourth;
    this.guidelineOne = guidelineOne;
    this.guidelineThird = guidelineThird;
    this.guidelineTwo = guidelineTwo;
    this.imageButtonCancel = imageButtonCancel;
    this.imageCrow = imageCrow;
    this.progressBar = progressBar;
    this.textBePremium = textBePremium;
    this.textInfoPremiumAdvantages = textInfoPremiumAdvantages;
    this.textPremiumPriceInfo = textPremiumPriceInfo;
  }

  public abstract void setPremiumScreenModel(@Nullable PremiumScreenModel premiumScreenModel);

  @Nullable
  public PremiumScreenModel getPremiumScreenModel() {
    return mPremiumScreenModel;
  }

  public abstract void setIsLoading(@Nullable Boolean isLoading);

  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static DialogPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one was installed with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<DialogPremiumBinding>inflateInternal(inflater, R.layout.dialog_premium, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the inflated root gets no layout parameters from one.
    return ViewDataBinding.<DialogPremiumBinding>inflateInternal(inflater, R.layout.dialog_premium, null, false, component);
  }

  public static DialogPremiumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPremiumBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a dialog_premium layout.
    return (DialogPremiumBinding)bind(component, view, R.layout.dialog_premium);
  }
}
