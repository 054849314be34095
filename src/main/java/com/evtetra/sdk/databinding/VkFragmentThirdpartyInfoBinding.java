/*
 * Holds typed references to the views of the vk_fragment_thirdparty_info layout: a VKButton, a
 * VKDoYouHaveProblemComponent, an ImageView and three TextViews under a ConstraintLayout root. The
 * inflate overloads build the tree and pass it to bind. bind resolves each ID in field order and
 * calls the private constructor only when all six are present. Callers then set listeners and text
 * through the public fields; the class itself only stores the references.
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
import com.evtetra.sdk.ui.custom_views.components.VKDoYouHaveProblemComponent;

public final class VkFragmentThirdpartyInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VKButton btnSendCode;

  @NonNull
  public final VKDoYouHaveProblemComponent cpDoYouHaveProblem;

  @NonNull
  public final ImageView ivWhatsapp;

  @NonNull
  public final TextView tvBotInfo;

  @NonNull
  public final TextView tvPriceInfo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after checking every view, so no argument is null.
   */
  private VkFragmentThirdpartyInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull VKButton btnSendCode, @NonNull VKDoYouHaveProblemComponent cpDoYouHaveProblem,
      @NonNull ImageView ivWhatsapp, @NonNull TextView tvBotInfo, @NonNull TextView tvPriceInfo,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSendCode = btnSendCode;
    this.cpDoYouHaveProblem = cpDoYouHaveProblem;
    this.ivWhatsapp = ivWhatsapp;
    this.tvBotInfo = tvBotInfo;
    this.tvPriceInfo = tvPriceInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkFragmentThirdpartyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is attached to nothing; the caller decides where getRoot() is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkFragmentThirdpartyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that fit that parent, while attachment
    // is left to the check below.
    View root = inflater.inflate(R.layout.vk_fragment_thirdparty_info, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkFragmentThirdpartyInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that the error path after the block knows which view
    // was missing.
    missingId: {
      id = R.id.btnSendCode;
      VKButton btnSendCode = rootView.findViewById(id);
      if (btnSendCode == null) {
        break missingId;
      }

      id = R.id.cpDoYouHaveProblem;
      VKDoYouHaveProblemComponent cpDoYouHaveProblem = rootView.findViewById(id);
      if (cpDoYouHaveProblem == null) {
        break missingId;
      }

      id = R.id.ivWhatsapp;
      ImageView ivWhatsapp = rootView.findViewById(id);
      if (ivWhatsapp == null) {
        break missingId;
      }

      id = R.id.tvBotInfo;
      TextView tvBotInfo = rootView.findViewById(id);
      if (tvBotInfo == null) {
        break missingId;
      }

      id = R.id.tvPriceInfo;
      TextView tvPriceInfo = rootView.findViewById(id);
      if (tvPriceInfo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Success returns from inside the block, so the throw below runs only after a break.
      return new VkFragmentThirdpartyInfoBinding((ConstraintLayout) rootView, btnSendCode,
          cpDoYouHaveProblem, ivWhatsapp, tvBotInfo, tvPriceInfo, tvTitle);
    }
    // The message uses the resource name of the last ID tried, which is the first one found
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
