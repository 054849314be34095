/*
 * Connects the vk_fragment_code_verification layout to typed references for its root
 * ConstraintLayout and eight children, among them the VKPinEditText edtOtpCode and the
 * LinearLayout edtRoot. Both inflate overloads produce the tree and pass its top view to bind.
 * Bind resolves each child by ID in declaration order. It then either builds the binding through
 * the private constructor or throws a NullPointerException naming the first ID it could not find.
 */
package com.evtetra.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.evtetra.sdk.R;
import com.evtetra.sdk.ui.custom_views.button.VKButton;
import com.evtetra.sdk.ui.custom_views.components.VKDoYouHaveProblemComponent;
import com.evtetra.sdk.ui.custom_views.edit_text.VKPinEditText;

/**
 * Fields are final and set once, so an instance always refers to the views of the one tree it was
 * bound to.
 */
public final class VkFragmentCodeVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VKButton btnContinue;

  @NonNull
  public final VKDoYouHaveProblemComponent cpDoYouHaveProblem;

  @NonNull
  public final VKPinEditText edtOtpCode;

  @NonNull
  public final LinearLayout edtRoot;

  @NonNull
  public final Guideline glTop;

  @NonNull
  public final TextView tvCheckSms;

  @NonNull
  public final TextView tvRemainingTime;

  @NonNull
  public final TextView tvTitle;

  private VkFragmentCodeVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull VKButton btnContinue, @NonNull VKDoYouHaveProblemComponent cpDoYouHaveProblem,
      @NonNull VKPinEditText edtOtpCode, @NonNull LinearLayout edtRoot, @NonNull Guideline glTop,
      @NonNull TextView tvCheckSms, @NonNull TextView tvRemainingTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.cpDoYouHaveProblem = cpDoYouHaveProblem;
    this.edtOtpCode = edtOtpCode;
    this.edtRoot = edtRoot;
    this.glTop = glTop;
    this.tvCheckSms = tvCheckSms;
    this.tvRemainingTime = tvRemainingTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkFragmentCodeVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, leaving the returned root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkFragmentCodeVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so inflate returns the layout's own top view, which bind needs
    // as its search root.
    View root = inflater.inflate(R.layout.vk_fragment_code_verification, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkFragmentCodeVerificationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    // Lookups stop at the first failure: if edtOtpCode and tvTitle are both absent, only
    // edtOtpCode is reported, since id is never advanced past it.
    missingId: {
      id = R.id.btnContinue;
      VKButton btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.cpDoYouHaveProblem;
      VKDoYouHaveProblemComponent cpDoYouHaveProblem = rootView.findViewById(id);
      if (cpDoYouHaveProblem == null) {
        break missingId;
      }

      id = R.id.edtOtpCode;
      VKPinEditText edtOtpCode = rootView.findViewById(id);
      if (edtOtpCode == null) {
        break missingId;
      }

      id = R.id.edtRoot;
      // A view with this ID that is not a LinearLayout makes the assignment throw
      // ClassCastException rather than break to the error path.
      LinearLayout edtRoot = rootView.findViewById(id);
      if (edtRoot == null) {
        break missingId;
      }

      id = R.id.glTop;
      Guideline glTop = rootView.findViewById(id);
      if (glTop == null) {
        break missingId;
      }

      id = R.id.tvCheckSms;
      TextView tvCheckSms = rootView.findViewById(id);
      if (tvCheckSms == null) {
        break missingId;
      }

      id = R.id.tvRemainingTime;
      TextView tvRemainingTime = rootView.findViewById(id);
      if (tvRemainingTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new VkFragmentCodeVerificationBinding((ConstraintLayout) rootView, btnContinue,
          cpDoYouHaveProblem, edtOtpCode, edtRoot, glTop, tvCheckSms, tvRemainingTime, tvTitle);
    }
    // getResourceName throws Resources.NotFoundException if id is unknown to rootView's resources,
    // which would replace the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
