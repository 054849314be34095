/*
 * Abstract binding for the common premium screen layout. It exposes the layout's buttons, text
 * views and progress bar, plus three included landing layouts as their own binding objects, and
 * declares seven bindable variables whose setters a subclass supplies to push values into these
 * views. The constructor links each included binding to this one so their rebinds run through it.
 * The static inflate and bind methods build an instance from the activity_common_premium layout,
 * either by inflating it or by attaching to an existing view.
 */
package com.lanberex.findnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanberex.findnow.R;
import com.lanberex.findnow.data.model.screenmodels.LandingElementsScreenModel;

public abstract class ActivityCommonPremiumBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBePremium;

  @NonNull
  public final ImageButton imageButtonCancel;

  /**
   * Included landing layouts: layoutTwo holds the scenario 1 binding and layoutThree the scenario
   * 2 binding, so the field name and the scenario number differ.
   */
  @NonNull
  public final LandingDefaultBinding layoutOne;

  @NonNull
  public final LandingScenario2Binding layoutThree;

  @NonNull
  public final LandingScenario1Binding layoutTwo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textPremiumPriceInfo;

  @NonNull
  public final TextView textTermOfUse;

  @NonNull
  public final TextView textUp;

  /**
   * Supplies the texts shown on this screen, and the subclass forwards it to all three included
   * bindings.
   */
  @Bindable
  protected LandingElementsScreenModel mLandingElementsScreenModel;

  @Bindable
  protected Boolean mIsLoading;

  @Bindable
  protected Integer mLandingType;

  @Bindable
  protected Boolean mIsRewardedScreen;

  /**
   * Each landing state flag decides whether its included layout is shown; in the subclass, null
   * counts as false and hides it.
   */
  @Bindable
  protected Boolean mLandingOneState;

  @Bindable
  protected Boolean mLandingTwoState;

  @Bindable
  protected Boolean mLandingThreeState;

  protected ActivityCommonPremiumBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnBePremium, ImageButton imageButtonCancel,
      LandingDefaultBinding layoutOne, LandingScenario2Binding layoutThree,
      LandingScenario1Binding layoutTwo, ProgressBar progressBar, TextView textPremiumPriceInfo,
      TextView textTermOfUse, TextView textUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBePremium = btnBePremium;
    this.imageButtonCancel = imageButtonCancel;
    this.layoutOne = layoutOne;
    // Marks the included binding as contained in this one, so a rebind it requests is routed
    // through this parent binding.
    setContainedBinding(this.layoutOne);
    this.layoutThree = layoutThree;
    setContainedBinding(this.layoutThree);
    this.layoutTwo = layoutTwo;
    setContainedBinding(this.layoutTwo);
    this.progressBar = progressBar;
    this.textPremiumPriceInfo = textPremiumPriceInfo;
    this.textTermOfUse = textTermOfUse;
    this.textUp = textUp;
  }

  public abstract void setLandingElementsScreenModel(
      @Nullable LandingElementsScreenModel landingElementsScreenModel);

  @Nullable
  public LandingElementsScreenModel getLandingElementsScreenModel() {
    return mLandingElementsScreenModel;
  }

  public abstract void setIsLoading(@Nullable Boolean isLoading);

  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  public abstract void setLandingType(@Nullable Integer landingType);

  @Nullable
  public Integer getLandingType() {
    return mLandingType;
  }

  public abstract void setIsRewardedScreen(@Nullable Boolean isRewardedScreen);

  @Nullable
  public Boolean getIsRewardedScreen() {
    return mIsRewardedScreen;
  }

  public abstract void setLandingOneState(@Nullable Boolean landingOneState);

  @Nullable
  public Boolean getLandingOneState() {
    return mLandingOneState;
  }

  public abstract void setLandingTwoState(@Nullable Boolean landingTwoState);

  @Nullable
  public Boolean getLandingTwoState() {
    return mLandingTwoState;
  }

  public abstract void setLandingThreeState(@Nullable Boolean landingThreeState);

  @Nullable
  public Boolean getLandingThreeState() {
    return mLandingThreeState;
  }

  @NonNull
  public static ActivityCommonPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommonPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCommonPremiumBinding>inflateInternal(inflater, R.layout.activity_common_premium, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommonPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommonPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false, leaving the root for the
    // caller to place.
    return ViewDataBinding.<ActivityCommonPremiumBinding>inflateInternal(inflater, R.layout.activity_common_premium, null, false, component);
  }

  public static ActivityCommonPremiumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommonPremiumBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses an already inflated view instead of inflating; the cast expects that view to come
    // from activity_common_premium.
    return (ActivityCommonPremiumBinding)bind(component, view, R.layout.activity_common_premium);
  }
}
