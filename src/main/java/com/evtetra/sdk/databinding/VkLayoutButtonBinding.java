/*
 * Binds the vk_layout_button layout, whose ConstraintLayout root doubles as clContinueButton,
 * together with an arrow ImageView and a title TextView. inflate creates the tree, and bind finds
 * the two children by ID while taking the root itself for clContinueButton. clContinueButton and
 * getRoot() are therefore the same object, so a listener set through one is set on the other.
 */
package com.evtetra.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtetra.sdk.R;

public final class VkLayoutButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by ID; bind assigns the root here.
   */
  @NonNull
  public final ConstraintLayout clContinueButton;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final TextView tvButtonTitle;

  private VkLayoutButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContinueButton, @NonNull ImageView ivRightArrow,
      @NonNull TextView tvButtonTitle) {
    this.rootView = rootView;
    this.clContinueButton = clContinueButton;
    this.ivRightArrow = ivRightArrow;
    this.tvButtonTitle = tvButtonTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkLayoutButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is created without parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkLayoutButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays false in the inflater call, so the returned view is the layout root that
    // bind needs.
    View root = inflater.inflate(R.layout.vk_layout_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkLayoutButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast can only throw ClassCastException, never break, so a missing-view error here
      // always concerns ivRightArrow or tvButtonTitle.
      ConstraintLayout clContinueButton = (ConstraintLayout) rootView;

      id = R.id.ivRightArrow;
      ImageView ivRightArrow = rootView.findViewById(id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.tvButtonTitle;
      TextView tvButtonTitle = rootView.findViewById(id);
      if (tvButtonTitle == null) {
        break missingId;
      }

      return new VkLayoutButtonBinding((ConstraintLayout) rootView, clContinueButton, ivRightArrow,
          tvButtonTitle);
    }
    // The name comes from the last ID assigned, which is the first child not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
