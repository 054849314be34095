/*
 * Declares the typed handle for the fragment_contact_form layout. It holds six non-null views (a
 * send button, two edit fields, a progress bar and two texts) and two bindable values: a
 * ContactUsScreenModel carrying the form's labels and a Boolean loading flag. The static inflate
 * and bind factories pass R.layout.fragment_contact_form to ViewDataBinding, which creates the
 * layout's concrete binding. Values are then given through the abstract setters; the getters only
 * return what was last set, which is null at first.
 */
package com.lanberex.findnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanberex.findnow.R;
import com.lanberex.findnow.data.model.screenmodels.ContactUsScreenModel;

public abstract class FragmentContactFormBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonSendForm;

  /**
   * The edit fields are exposed so the caller can read what the user typed; the binding itself
   * only sets their hints.
   */
  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editSubject;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textFormInfo;

  @NonNull
  public final TextView textTitleContactForm;

  /**
   * Null until setContactUsScreenModel is called; the concrete binding treats a null model as
   * all-null labels.
   */
  @Bindable
  protected ContactUsScreenModel mContactUsScreenModel;

  /**
   * Boxed, so null is allowed; the concrete binding treats null as not loading.
   */
  @Bindable
  protected Boolean mIsLoading;

  /**
   * Only stores the references, which the concrete binding supplies from its mapped view array in
   * this parameter order.
   */
  protected FragmentContactFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonSendForm, EditText editEmail, EditText editSubject, ProgressBar progressBar,
      TextView textFormInfo, TextView textTitleContactForm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSendForm = buttonSendForm;
    this.editEmail = editEmail;
    this.editSubject = editSubject;
    this.progressBar = progressBar;
    this.textFormInfo = textFormInfo;
    this.textTitleContactForm = textTitleContactForm;
  }

  public abstract void setContactUsScreenModel(@Nullable ContactUsScreenModel contactUsScreenModel);

  @Nullable
  public ContactUsScreenModel getContactUsScreenModel() {
    return mContactUsScreenModel;
  }

  public abstract void setIsLoading(@Nullable Boolean isLoading);

  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static FragmentContactFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was set with
    // setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentContactFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the new view is not
    // added to it.
    return ViewDataBinding.<FragmentContactFormBinding>inflateInternal(inflater, R.layout.fragment_contact_form, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContactFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentContactFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the inflated root gets no layout parameters from one.
    return ViewDataBinding.<FragmentContactFormBinding>inflateInternal(inflater, R.layout.fragment_contact_form, null, false, component);
  }

  public static FragmentContactFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContactFormBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_contact_form layout.
    return (FragmentContactFormBinding)bind(component, view, R.layout.fragment_contact_form);
  }
}
