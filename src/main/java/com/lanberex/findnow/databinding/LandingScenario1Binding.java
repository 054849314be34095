/*
 * Declares the slider and two text views of the first landing scenario layout, the bindable
 * slider-auto flag and screen model, and static factories that inflate or bind landing_scenario_1.
 * The factories pass that layout id through ViewDataBinding, which picks the concrete subclass
 * whose setters store these variables; the getters return the last stored values.
 */
package com.lanberex.findnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanberex.findnow.R;
import com.lanberex.findnow.data.model.screenmodels.LandingElementsScreenModel;
import com.smarteist.autoimageslider.SliderView;

public abstract class LandingScenario1Binding extends ViewDataBinding {
  /**
   * Slider view from the autoimageslider library, held as a typed field alongside the two text
   * views and fixed at construction.
   */
  @NonNull
  public final SliderView imageSlider;

  @NonNull
  public final TextView textBePremium;

  @NonNull
  public final TextView textInfoPremiumAdvantages;

  /**
   * Both bindable fields start null and are written only through the subclass setters.
   */
  @Bindable
  protected Boolean mSliderAutoState;

  @Bindable
  protected LandingElementsScreenModel mLandingElementsScreenModelSec;

  protected LandingScenario1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      SliderView imageSlider, TextView textBePremium, TextView textInfoPremiumAdvantages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageSlider = imageSlider;
    this.textBePremium = textBePremium;
    this.textInfoPremiumAdvantages = textInfoPremiumAdvantages;
  }

  public abstract void setSliderAutoState(@Nullable Boolean sliderAutoState);

  @Nullable
  public Boolean getSliderAutoState() {
    return mSliderAutoState;
  }

  public abstract void setLandingElementsScreenModelSec(
      @Nullable LandingElementsScreenModel landingElementsScreenModel);

  @Nullable
  public LandingElementsScreenModel getLandingElementsScreenModelSec() {
    return mLandingElementsScreenModelSec;
  }

  /**
   * Uses the default binding component; with attachToRoot false, a non-null root only supplies
   * layout parameters.
   */
  @NonNull
  public static LandingScenario1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LandingScenario1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LandingScenario1Binding>inflateInternal(inflater, R.layout.landing_scenario_1, root, attachToRoot, component);
  }

  /**
   * No parent is passed, so the returned root stays detached until the caller adds it to a
   * container.
   */
  @NonNull
  public static LandingScenario1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LandingScenario1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LandingScenario1Binding>inflateInternal(inflater, R.layout.landing_scenario_1, null, false, component);
  }

  public static LandingScenario1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only for a view inflated from landing_scenario_1.
   */
  @Deprecated
  public static LandingScenario1Binding bind(@NonNull View view, @Nullable Object component) {
    return (LandingScenario1Binding)bind(component, view, R.layout.landing_scenario_1);
  }
}
