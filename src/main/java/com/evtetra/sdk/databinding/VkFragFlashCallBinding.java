/*
 * Connects the vk_frag_flash_call layout to typed references for its root ConstraintLayout and
 * eight child views. Both inflate overloads build the view tree and pass its top view to bind.
 * Bind looks up each child by ID, throws on the first ID with no match, and otherwise hands all
 * nine views to the private constructor. The object then only holds final references: it never
 * inflates again or repeats a lookup, so callers reach the tree through getRoot and the public
 * fields.
 */
package com.evtetra.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtetra.sdk.R;
import com.evtetra.sdk.ui.custom_views.components.VKDoYouHaveProblemComponent;

/**
 * Instances come only from bind through the private constructor, so each field of a returned
 * instance is non-null.
 */
public final class VkFragFlashCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VKDoYouHaveProblemComponent cpDoYouHaveProblem;

  @NonNull
  public final ImageView ivEvtetra;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCountryName;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvPleaseWait;

  @NonNull
  public final TextView tvRemainingTime;

  private VkFragFlashCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull VKDoYouHaveProblemComponent cpDoYouHaveProblem, @NonNull ImageView ivEvtetra,
      @NonNull LinearLayout linearLayout2, @NonNull ProgressBar progressBar,
      @NonNull TextView tvCountryName, @NonNull TextView tvPhoneNumber,
      @NonNull TextView tvPleaseWait, @NonNull TextView tvRemainingTime) {
    this.rootView = rootView;
    this.cpDoYouHaveProblem = cpDoYouHaveProblem;
    this.ivEvtetra = ivEvtetra;
    this.linearLayout2 = linearLayout2;
    this.progressBar = progressBar;
    this.tvCountryName = tvCountryName;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvPleaseWait = tvPleaseWait;
    this.tvRemainingTime = tvRemainingTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkFragFlashCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkFragFlashCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return the parent rather than the new view, and bind
    // would then search from the wrong root; the attach step is done by hand below instead.
    View root = inflater.inflate(R.layout.vk_frag_flash_call, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkFragFlashCallBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    missingId: {
      id = R.id.cpDoYouHaveProblem;
      // findViewById also searches descendants, so each child may sit at any depth under rootView;
      // if two views share an ID, the first one reached in traversal order is taken.
      VKDoYouHaveProblemComponent cpDoYouHaveProblem = rootView.findViewById(id);
      if (cpDoYouHaveProblem == null) {
        break missingId;
      }

      id = R.id.ivEvtetra;
      ImageView ivEvtetra = rootView.findViewById(id);
      if (ivEvtetra == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // If progressBar is absent, the three earlier lookups succeed, id is left at
      // R.id.progressBar, and the four text views are never searched.
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvCountryName;
      TextView tvCountryName = rootView.findViewById(id);
      if (tvCountryName == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = rootView.findViewById(id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvPleaseWait;
      TextView tvPleaseWait = rootView.findViewById(id);
      if (tvPleaseWait == null) {
        break missingId;
      }

      id = R.id.tvRemainingTime;
      TextView tvRemainingTime = rootView.findViewById(id);
      if (tvRemainingTime == null) {
        break missingId;
      }

      // This cast throws ClassCastException when bind is given a view whose class is not
      // ConstraintLayout.
      return new VkFragFlashCallBinding((ConstraintLayout) rootView, cpDoYouHaveProblem,
          ivEvtetra, linearLayout2, progressBar, tvCountryName, tvPhoneNumber, tvPleaseWait,
          tvRemainingTime);
    }
    // getResourceName throws Resources.NotFoundException if id is unknown to rootView's resources,
    // and that exception then replaces the missing-view message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
