/*
 * Declares the data binding for desk360_add_new_ticket_layout. It holds public final references to
 * fifteen views of the ticket creation screen plus a bindable AddNewTicketViewModel slot. The
 * class is abstract, so a subclass must implement setViewModel, while these static methods only
 * route inflation and binding through ViewDataBinding with this layout id. Overloads without a
 * component argument fill in DataBindingUtil's default component and forward to the deprecated
 * overloads that take one, so both paths end in the same call.
 */
package com.teldetro.desk360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldetro.desk360.R;
import com.teldetro.desk360.helper.Desk360Loading;
import com.teldetro.desk360.themev2.Desk360CreateScreenButton;
import com.teldetro.desk360.themev2.Desk360CreateScreenButtonIcon;
import com.teldetro.desk360.themev2.Desk360CreateScreenButtonText;
import com.teldetro.desk360.themev2.Desk360CreateScreenFooter;
import com.teldetro.desk360.themev2.Desk360CreateScreenUploadText;
import com.teldetro.desk360.themev2.Desk360FileNameText;
import com.teldetro.desk360.viewmodel.AddNewTicketViewModel;

public abstract class Desk360AddNewTicketLayoutBinding extends ViewDataBinding {
  public final ScrollView baseLayout;

  public final Desk360CreateScreenButtonIcon createScreenButtonIcon;

  public final Desk360CreateScreenButtonText createScreenButtonText;

  public final LinearLayout createScreenRootView;

  public final Desk360CreateScreenButton createTicketButton;

  public final TextView fileNameIcon;

  public final Desk360FileNameText fileNameTextCreateTicketScreen;

  public final LinearLayout formConfirm;

  public final CheckBox formConfirmCheckbox;

  public final TextView formConfirmText;

  public final Desk360Loading loadingProgress;

  public final ImageView pathIconn;

  public final ConstraintLayout rootTicketLayout;

  public final Desk360CreateScreenFooter textFooterCreateTicketScreen;

  public final Desk360CreateScreenUploadText textPathCreateTicketScreen;

  /**
   * Read by getViewModel. Nothing in this class assigns it, so it stays null until something else
   * does.
   */
  @Bindable
  protected AddNewTicketViewModel mViewModel;

  /**
   * The view references arrive already resolved and are stored unchanged. _bindingComponent, _root
   * and _localFieldCount go to the ViewDataBinding constructor before any field is set.
   */
  protected Desk360AddNewTicketLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView baseLayout, Desk360CreateScreenButtonIcon createScreenButtonIcon,
      Desk360CreateScreenButtonText createScreenButtonText, LinearLayout createScreenRootView,
      Desk360CreateScreenButton createTicketButton, TextView fileNameIcon,
      Desk360FileNameText fileNameTextCreateTicketScreen, LinearLayout formConfirm,
      CheckBox formConfirmCheckbox, TextView formConfirmText, Desk360Loading loadingProgress,
      ImageView pathIconn, ConstraintLayout rootTicketLayout,
      Desk360CreateScreenFooter textFooterCreateTicketScreen,
      Desk360CreateScreenUploadText textPathCreateTicketScreen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseLayout = baseLayout;
    this.createScreenButtonIcon = createScreenButtonIcon;
    this.createScreenButtonText = createScreenButtonText;
    this.createScreenRootView = createScreenRootView;
    this.createTicketButton = createTicketButton;
    this.fileNameIcon = fileNameIcon;
    this.fileNameTextCreateTicketScreen = fileNameTextCreateTicketScreen;
    this.formConfirm = formConfirm;
    this.formConfirmCheckbox = formConfirmCheckbox;
    this.formConfirmText = formConfirmText;
    this.loadingProgress = loadingProgress;
    this.pathIconn = pathIconn;
    this.rootTicketLayout = rootTicketLayout;
    this.textFooterCreateTicketScreen = textFooterCreateTicketScreen;
    this.textPathCreateTicketScreen = textPathCreateTicketScreen;
  }

  public abstract void setViewModel(AddNewTicketViewModel viewModel);

  public AddNewTicketViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true, the inflated view is added to root; otherwise root only shapes the
   * layout params.
   */
  public static Desk360AddNewTicketLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers that pass their own binding component; the non-deprecated inflate overloads
   * call it too.
   */
  @Deprecated
  public static Desk360AddNewTicketLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal receives this layout id, and the generic argument only fixes the return type
    // to this binding class.
    return ViewDataBinding.<Desk360AddNewTicketLayoutBinding>inflateInternal(inflater, R.layout.desk360_add_new_ticket_layout, root, attachToRoot, component);
  }

  /**
   * Detached inflation: this passes null and false on through the component overload.
   */
  public static Desk360AddNewTicketLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Desk360AddNewTicketLayoutBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<Desk360AddNewTicketLayoutBinding>inflateInternal(inflater, R.layout.desk360_add_new_ticket_layout, null, false, component);
  }

  /**
   * Binds an existing view tree inflated from this layout, using the default component.
   */
  public static Desk360AddNewTicketLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Desk360AddNewTicketLayoutBinding bind(View view,
      Object component) {
    // The superclass bind returns a general ViewDataBinding, so the result is cast to this type.
    return (Desk360AddNewTicketLayoutBinding)bind(component, view, R.layout.desk360_add_new_ticket_layout);
  }
}
