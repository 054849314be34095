/*
 * Binds custom_textarea_layout to typed views: a ConstraintLayout root plus four children, namely
 * a nested constraint layout, a card, a text input edit text and its text input layout. Every
 * inflate overload inflates the tree and passes it through bind, which fails fast if any of the
 * four ids is absent.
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

public final class CustomTextareaLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout linearLayout;

  public final CardView textareaCardView;

  public final TextInputEditText textareaEditText;

  public final TextInputLayout textareaLayout;

  private CustomTextareaLayoutBinding(ConstraintLayout rootView,
      ConstraintLayout linearLayout, CardView textareaCardView,
      TextInputEditText textareaEditText, TextInputLayout textareaLayout) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.textareaCardView = textareaCardView;
    this.textareaEditText = textareaEditText;
    this.textareaLayout = textareaLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CustomTextareaLayoutBinding inflate(LayoutInflater inflater) {
    // Without a parent, the inflated root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  public static CustomTextareaLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_textarea_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order linearLayout, textarea_card_view, textarea_edit_text,
   * textarea_layout, and id is updated before each one. If only textarea_layout is absent, the
   * first three succeed and the exception names textarea_layout. If two ids are absent, only the
   * earlier one is reported.
   */
  public static CustomTextareaLayoutBinding bind(View rootView) {
    // A missing required child view ends in an exception naming its resource.
    int id;
    missingId: {
      id = R.id.linearLayout;
      ConstraintLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.textarea_card_view;
      CardView textareaCardView = ViewBindings.findChildViewById(rootView, id);
      if (textareaCardView == null) {
        break missingId;
      }

      id = R.id.textarea_edit_text;
      TextInputEditText textareaEditText = ViewBindings.findChildViewById(rootView, id);
      if (textareaEditText == null) {
        break missingId;
      }

      id = R.id.textarea_layout;
      TextInputLayout textareaLayout = ViewBindings.findChildViewById(rootView, id);
      if (textareaLayout == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout or this cast throws. bind can be called on any
      // already-inflated view tree, not only on one that came from inflate.
      return new CustomTextareaLayoutBinding((ConstraintLayout) rootView, linearLayout,
          textareaCardView, textareaEditText, textareaLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
