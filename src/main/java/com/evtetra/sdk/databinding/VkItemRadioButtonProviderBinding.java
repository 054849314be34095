/*
 * Binds the vk_item_radio_button_provider layout: a LinearLayout root that is also exposed as
 * llRoot, a VKToggleButton and a TextView. inflate builds the tree, and bind resolves the two
 * children by ID before calling the private constructor. Because llRoot is the root itself, llRoot
 * and getRoot() return the same object.
 */
package com.evtetra.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtetra.sdk.R;
import com.evtetra.sdk.ui.custom_views.button.VKToggleButton;

public final class VkItemRadioButtonProviderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same instance as rootView; bind casts the root rather than looking it up.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final VKToggleButton tbRadioButton;

  @NonNull
  public final TextView tvProvider;

  private VkItemRadioButtonProviderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRoot, @NonNull VKToggleButton tbRadioButton,
      @NonNull TextView tvProvider) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tbRadioButton = tbRadioButton;
    this.tvProvider = tvProvider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkItemRadioButtonProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkItemRadioButtonProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attaching is done below when requested.
    View root = inflater.inflate(R.layout.vk_item_radio_button_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkItemRadioButtonProviderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken straight from the root, so this step cannot break to the error path; only the two
      // findViewById results can.
      LinearLayout llRoot = (LinearLayout) rootView;

      // If the toggle is missing, tvProvider is never looked up and the message names
      // tbRadioButton.
      id = R.id.tbRadioButton;
      VKToggleButton tbRadioButton = rootView.findViewById(id);
      if (tbRadioButton == null) {
        break missingId;
      }

      id = R.id.tvProvider;
      TextView tvProvider = rootView.findViewById(id);
      if (tvProvider == null) {
        break missingId;
      }

      // Both casts use the same root, so a root that is not a LinearLayout already fails at the
      // llRoot cast above.
      return new VkItemRadioButtonProviderBinding((LinearLayout) rootView, llRoot, tbRadioButton,
          tvProvider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
