package com.evtetra.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.evtetra.sdk.R;

public final class VkFragmentOtpSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvRedirectMessage;

  private VkFragmentOtpSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSuccess,
      @NonNull TextView tvTitle,
      @NonNull TextView tvRedirectMessage) {
    this.rootView = rootView;
    this.ivSuccess = ivSuccess;
    this.tvTitle = tvTitle;
    this.tvRedirectMessage = tvRedirectMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkFragmentOtpSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkFragmentOtpSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vk_fragment_otp_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkFragmentOtpSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivSuccess;
      ImageView ivSuccess = rootView.findViewById(id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvRedirectMessage;
      TextView tvRedirectMessage = rootView.findViewById(id);
      if (tvRedirectMessage == null) {
        break missingId;
      }


      return new VkFragmentOtpSuccessBinding((LinearLayout) rootView, ivSuccess, tvTitle, tvRedirectMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
