/*
 * Declares the typed handle for the activity_guide layout. It holds six public final view
 * references, the two bindable variables isLoading and guideScreenModel, and static factories that
 * either inflate the layout or attach to an existing view. The constructor receives views that a
 * subclass has already located. The variable setters are abstract, so the subclass stores each
 * value and refreshes the views, while the getters only return the protected fields. Callers get
 * an instance through inflate or bind and then call the setters.
 */
package com.lanberex.findnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanberex.findnow.R;
import com.lanberex.findnow.data.model.screenmodels.GuideScreenModel;

public abstract class ActivityGuideBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonFindPeople;

  @NonNull
  public final ImageView imageGuide;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textInfoFindPeople;

  @NonNull
  public final TextView textMaybeLater;

  @NonNull
  public final TextView textWhoIsHere;

  /**
   * Boxed Boolean, so it is null until setIsLoading is first called, and getIsLoading hands it
   * back unchanged, null included.
   */
  @Bindable
  protected Boolean mIsLoading;

  @Bindable
  protected GuideScreenModel mGuideScreenModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and each view argument is stored once and
   * never replaced, which is why the fields are final and non-null.
   */
  protected ActivityGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonFindPeople, ImageView imageGuide, ProgressBar progressBar,
      TextView textInfoFindPeople, TextView textMaybeLater, TextView textWhoIsHere) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonFindPeople = buttonFindPeople;
    this.imageGuide = imageGuide;
    this.progressBar = progressBar;
    this.textInfoFindPeople = textInfoFindPeople;
    this.textMaybeLater = textMaybeLater;
    this.textWhoIsHere = textWhoIsHere;
  }

  public abstract void setIsLoading(@Nullable Boolean isLoading);

  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  public abstract void setGuideScreenModel(@Nullable GuideScreenModel guideScreenModel);

  @Nullable
  public GuideScreenModel getGuideScreenModel() {
    return mGuideScreenModel;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads pass DataBindingUtil.getDefaultComponent(), so callers never
    // have to supply a binding component themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_guide into root, attaches it only when
    // attachToRoot is true, and returns the binding typed as this class.
    return ViewDataBinding.<ActivityGuideBinding>inflateInternal(inflater, R.layout.activity_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGuideBinding>inflateInternal(inflater, R.layout.activity_guide, null, false, component);
  }

  public static ActivityGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_guide layout, because bind looks up
    // the binding for that layout id.
    return (ActivityGuideBinding)bind(component, view, R.layout.activity_guide);
  }
}
