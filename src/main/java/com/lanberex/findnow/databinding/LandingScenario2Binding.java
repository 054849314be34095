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

/**
 * Holds the views of the landing_scenario_2 layout and one screen model. The model's title and
 * description fill the two texts.
 */
public abstract class LandingScenario2Binding extends ViewDataBinding {
  @NonNull
  public final TextView textBePremium;

  @NonNull
  public final TextView textInfoPremiumAdvantages;

  @Bindable
  protected LandingElementsScreenModel mLandingElementsScreenModelSec;

  protected LandingScenario2Binding(Object _bindingComponent, View _root, int _localFieldCount, TextView textBePremium, TextView textInfoPremiumAdvantages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textBePremium = textBePremium;
    this.textInfoPremiumAdvantages = textInfoPremiumAdvantages;
  }

  public abstract void setLandingElementsScreenModelSec(@Nullable LandingElementsScreenModel landingElementsScreenModelSec);

  @Nullable
  public LandingElementsScreenModel getLandingElementsScreenModelSec() {
    return mLandingElementsScreenModelSec;
  }

  @NonNull
  public static LandingScenario2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LandingScenario2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LandingScenario2Binding>inflateInternal(inflater, R.layout.landing_scenario_2, root, attachToRoot, component);
  }

  @NonNull
  public static LandingScenario2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LandingScenario2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LandingScenario2Binding>inflateInternal(inflater, R.layout.landing_scenario_2, null, false, component);
  }

  public static LandingScenario2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LandingScenario2Binding bind(@NonNull View view, @Nullable Object component) {
    return (LandingScenario2Binding)bind(component, view, R.layout.landing_scenario_2);
  }
}
