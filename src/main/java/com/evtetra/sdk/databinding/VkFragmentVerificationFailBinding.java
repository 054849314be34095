/*
 * Binds the vk_fragment_verification_fail layout: its ConstraintLayout root, one VKButton, one
 * ImageView and three TextViews. inflate loads the layout and hands its root to bind. bind finds
 * the five children by ID one after another and returns a binding only if none is missing. The
 * fields are final, so the references stay tied to the tree that was bound.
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
import com.evtetra.sdk.ui.custom_views.button.VKButton;

public final class VkFragmentVerificationFailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VKButton btnRestart;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUseDifferentWay;

  /**
   * Private; bind is the only place that supplies these already-checked views.
   */
  private VkFragmentVerificationFailBinding(@NonNull ConstraintLayout rootView,
      @NonNull VKButton btnRestart, @NonNull ImageView ivIcon, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle, @NonNull TextView tvUseDifferentWay) {
    this.rootView = rootView;
    this.btnRestart = btnRestart;
    this.ivIcon = ivIcon;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.tvUseDifferentWay = tvUseDifferentWay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkFragmentVerificationFailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attaching off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkFragmentVerificationFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false in the inflater call; the attachToParent flag takes effect only
    // through the explicit addView that follows.
    View root = inflater.inflate(R.layout.vk_fragment_verification_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkFragmentVerificationFailBinding bind(@NonNull View rootView) {
    int id;
    // On a break, control skips the constructor call and goes to the error path with id holding
    // the missing view's ID. For example, if tvDesc is absent, btnRestart and ivIcon are found
    // first, then the break fires with id set to tvDesc.
    missingId: {
      id = R.id.btnRestart;
      VKButton btnRestart = rootView.findViewById(id);
      if (btnRestart == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUseDifferentWay;
      TextView tvUseDifferentWay = rootView.findViewById(id);
      if (tvUseDifferentWay == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it must itself be a ConstraintLayout.
      return new VkFragmentVerificationFailBinding((ConstraintLayout) rootView, btnRestart, ivIcon,
          tvDesc, tvTitle, tvUseDifferentWay);
    }
    // The thrown exception carries the resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
