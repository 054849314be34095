/*
 * Binds the six child views of the vk_fragment_send_otp layout, together with its ConstraintLayout
 * root, to public final fields. inflate creates the tree from that layout and always routes it
 * through bind. bind looks up each view by ID and builds the instance only if all six are found. A
 * missing view ends construction with a NullPointerException naming that ID, so every field of a
 * returned binding is non-null.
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

public final class VkFragmentSendOtpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VKButton btnSend;

  /**
   * Holds the VKDoYouHaveProblemComponent found in the tree; its own inner views are not bound
   * here.
   */
  @NonNull
  public final VKDoYouHaveProblemComponent cpDoYouHaveProblem;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvPriceInfo;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvTitle;

  private VkFragmentSendOtpBinding(@NonNull ConstraintLayout rootView, @NonNull VKButton btnSend,
      @NonNull VKDoYouHaveProblemComponent cpDoYouHaveProblem, @NonNull ImageView ivIcon,
      @NonNull TextView tvPriceInfo, @NonNull TextView tvTerms, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.cpDoYouHaveProblem = cpDoYouHaveProblem;
    this.ivIcon = ivIcon;
    this.tvPriceInfo = tvPriceInfo;
    this.tvTerms = tvTerms;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkFragmentSendOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkFragmentSendOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off in the inflater call, and the view is added by hand below when requested.
    // This keeps the returned view equal to the layout root rather than the parent that inflate
    // returns when it attaches.
    View root = inflater.inflate(R.layout.vk_fragment_send_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkFragmentSendOtpBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the error path with id still set to the ID that was not found.
    missingId: {
      id = R.id.btnSend;
      VKButton btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.cpDoYouHaveProblem;
      VKDoYouHaveProblemComponent cpDoYouHaveProblem = rootView.findViewById(id);
      if (cpDoYouHaveProblem == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvPriceInfo;
      TextView tvPriceInfo = rootView.findViewById(id);
      if (tvPriceInfo == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      TextView tvTerms = rootView.findViewById(id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast fails if the layout root is not a
      // ConstraintLayout.
      return new VkFragmentSendOtpBinding((ConstraintLayout) rootView, btnSend, cpDoYouHaveProblem,
          ivIcon, tvPriceInfo, tvTerms, tvTitle);
    }
    // Converts the failing ID to its resource name for the message; for example, a missing btnSend
    // is reported by name, not as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
