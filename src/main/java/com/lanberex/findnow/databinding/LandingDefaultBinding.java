/*
 * Declares the view fields and the single bindable screen model for the default landing layout,
 * with static factories that inflate or bind landing_default. Each factory passes that layout id
 * through ViewDataBinding, so the concrete subclass for the layout provides the setter that stores
 * the model and schedules a rebind.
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
import com.lanberex.findnow.data.model.screenmodels.LandingElementsScreenModel;

public abstract class LandingDefaultBinding extends ViewDataBinding {
  /**
   * References to the layout's image and two text views, set once by the constructor and never
   * reassigned.
   */
  @NonNull
  public final ImageView imageCrow;

  @NonNull
  public final TextView textBePremium;

  @NonNull
  public final TextView textInfoPremiumAdvantages;

  /**
   * Read by the getter and by the subclass's binding pass; null until the setter is called.
   */
  @Bindable
  protected LandingElementsScreenModel mLandingElementsScreenModelSec;

  protected LandingDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageCrow, TextView textBePremium, TextView textInfoPremiumAdvantages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageCrow = imageCrow;
    this.textBePremium = textBePremium;
    this.textInfoPremiumAdvantages = textInfoPremiumAdvantages;
  }

  public abstract void setLandingElementsScreenModelSec(
      @Nullable LandingElementsScreenModel landingElementsScreenModel);

  @Nullable
  public LandingElementsScreenModel getLandingElementsScreenModelSec() {
    return mLandingElementsScreenModelSec;
  }

  /**
   * Passes the default binding component; when attachToRoot is false, a non-null root only
   * supplies layout parameters.
   */
  @NonNull
  public static LandingDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LandingDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LandingDefaultBinding>inflateInternal(inflater, R.layout.landing_default, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the caller must attach the returned root view itself.
   */
  @NonNull
  public static LandingDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LandingDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LandingDefaultBinding>inflateInternal(inflater, R.layout.landing_default, null, false, component);
  }

  public static LandingDefaultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only for a view inflated from landing_default.
   */
  @Deprecated
  public static LandingDefaultBinding bind(@NonNull View view, @Nullable Object component) {
    return (LandingDefaultBinding)bind(component, view, R.layout.landing_default);
  }
}
