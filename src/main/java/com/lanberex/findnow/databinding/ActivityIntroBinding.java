/*
 * Typed handle for the activity_intro layout. It holds eight public final view references,
 * including two Guideline views, three bindable variables (introScreenModel, viewmodel and
 * isLoading), and static factories that inflate the layout or bind to an existing view. The
 * constructor only stores views that a subclass has already located. The setters are abstract, so
 * the subclass decides how new values reach the views, and the getters return the protected fields
 * as last assigned. Callers obtain an instance through inflate or bind and then set the variables.
 */
package com.lanberex.findnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanberex.findnow.R;
import com.lanberex.findnow.data.model.screenmodels.IntroScreenModel;
import com.lanberex.findnow.ui.intro.IntroViewModel;

public abstract class ActivityIntroBinding extends ViewDataBinding {
  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Guideline guidelineOne;

  @NonNull
  public final Guideline guidelineTwo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textInfoMap;

  @NonNull
  public final TextView textMapDummy;

  @NonNull
  public final TextView textMaybeLater;

  @NonNull
  public final TextView textPreimiumDetails;

  @Bindable
  protected IntroScreenModel mIntroScreenModel;

  /**
   * Null until setViewmodel is called; getViewmodel returns whatever was stored last, including
   * null.
   */
  @Bindable
  protected IntroViewModel mViewmodel;

  @Bindable
  protected Boolean mIsLoading;

  /**
   * Each view is assigned exactly once here and never replaced, which lets the fields be final and
   * annotated non-null.
   */
  protected ActivityIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnContinue, Guideline guidelineOne, Guideline guidelineTwo, ProgressBar progressBar,
      TextView textInfoMap, TextView textMapDummy, TextView textMaybeLater,
      TextView textPreimiumDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.guidelineOne = guidelineOne;
    this.guidelineTwo = guidelineTwo;
    this.progressBar = progressBar;
    this.textInfoMap = textInfoMap;
    this.textMapDummy = textMapDummy;
    this.textMaybeLater = textMaybeLater;
    this.textPreimiumDetails = textPreimiumDetails;
  }

  public abstract void setIntroScreenModel(@Nullable IntroScreenModel introScreenModel);

  @Nullable
  public IntroScreenModel getIntroScreenModel() {
    return mIntroScreenModel;
  }

  public abstract void setViewmodel(@Nullable IntroViewModel viewmodel);

  @Nullable
  public IntroViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setIsLoading(@Nullable Boolean isLoading);

  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil.getDefaultComponent(), so callers never need the deprecated
    // overload that takes a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_intro under root, attaching only when
    // attachToRoot is true, and returns it typed as this class.
    return ViewDataBinding.<ActivityIntroBinding>inflateInternal(inflater, R.layout.activity_intro, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attachToRoot false, the inflated layout comes back detached from any
    // parent.
    return ViewDataBinding.<ActivityIntroBinding>inflateInternal(inflater, R.layout.activity_intro, null, false, component);
  }

  public static ActivityIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIntroBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_intro layout, because the result of bind(component,
    // view, layoutId) is cast to this type.
    return (ActivityIntroBinding)bind(component, view, R.layout.activity_intro);
  }
}
