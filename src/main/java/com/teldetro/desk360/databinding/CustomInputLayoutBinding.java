/*
 * Binds the custom_input_layout layout, whose root is a ConstraintLayout, to four typed child
 * views: a card, a text input edit text, its text input layout and a nested constraint layout.
 * inflate creates the view tree and bind then resolves each child by id, so every inflate path has
 * to pass the same checks.
 */
package com.teldetro.desk360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.teldetro.desk360.R;

public final class CustomInputLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CardView inputCardView;

  public final TextInputEditText inputEditText;

  public final TextInputLayout inputLayout;

  public final ConstraintLayout linearLayout;

  private CustomInputLayoutBinding(ConstraintLayout rootView,
      CardView inputCardView, TextInputEditText inputEditText,
      TextInputLayout inputLayout, ConstraintLayout linearLayout) {
    this.rootView = rootView;
    this.inputCardView = inputCardView;
    this.inputEditText = inputEditText;
    this.inputLayout = inputLayout;
    this.linearLayout = linearLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CustomInputLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CustomInputLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens afterwards through addView,
    // which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.custom_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are looked up in a fixed order, and the first missing one stops the search. For
   * example, if input_card_view is found but input_edit_text is not, id still holds
   * input_edit_text, the later two ids are never tried, and that name goes into the exception.
   */
  public static CustomInputLayoutBinding bind(View rootView) {
    // A missing required child view ends in an exception naming its resource.
    int id;
    missingId: {
      id = R.id.input_card_view;
      CardView inputCardView = ViewBindings.findChildViewById(rootView, id);
      if (inputCardView == null) {
        break missingId;
      }

      id = R.id.input_edit_text;
      TextInputEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.input_layout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      ConstraintLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed in is not a ConstraintLayout.
      return new CustomInputLayoutBinding((ConstraintLayout) rootView, inputCardView,
          inputEditText, inputLayout, linearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
