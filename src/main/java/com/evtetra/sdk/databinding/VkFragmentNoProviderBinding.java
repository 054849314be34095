/*
 * Connects the vk_fragment_no_provider layout to typed references for its root ConstraintLayout
 * and five children. Both inflate overloads build the tree and pass its top view to bind. Bind
 * resolves the five IDs in order and either constructs the binding or throws a
 * NullPointerException naming the first ID not found.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.evtetra.sdk.R;
import com.evtetra.sdk.ui.custom_views.button.VKButton;

/**
 * Only bind creates instances, so all five fields of a returned binding are non-null.
 */
public final class VkFragmentNoProviderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VKButton btnClose;

  @NonNull
  public final Guideline glTop;

  @NonNull
  public final ImageView ivNoProvider;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private VkFragmentNoProviderBinding(@NonNull ConstraintLayout rootView, @NonNull VKButton btnClose,
      @NonNull Guideline glTop, @NonNull ImageView ivNoProvider, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.glTop = glTop;
    this.ivNoProvider = ivNoProvider;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkFragmentNoProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkFragmentNoProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the layout's own top view, not the parent,
    // which bind then searches.
    View root = inflater.inflate(R.layout.vk_fragment_no_provider, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or a NullPointerException is
      // thrown here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkFragmentNoProviderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    // With five checks in order, a missing tvMessage means btnClose, glTop and ivNoProvider were
    // found and tvTitle was never looked up.
    missingId: {
      id = R.id.btnClose;
      VKButton btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.glTop;
      Guideline glTop = rootView.findViewById(id);
      if (glTop == null) {
        break missingId;
      }

      id = R.id.ivNoProvider;
      ImageView ivNoProvider = rootView.findViewById(id);
      if (ivNoProvider == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new VkFragmentNoProviderBinding((ConstraintLayout) rootView, btnClose, glTop,
          ivNoProvider, tvMessage, tvTitle);
    }
    // getResourceName throws Resources.NotFoundException for an ID unknown to rootView's
    // resources, replacing the missing-view message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
