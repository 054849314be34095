/*
 * Binds the vk_item_button_provider layout, a LinearLayout root with one TextView, to typed
 * fields. inflate creates the tree, and bind checks for the single tvProvider child, returning a
 * binding or throwing if it is absent.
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

public final class VkItemButtonProviderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvProvider;

  /**
   * Only reached from bind, with a tvProvider that was found.
   */
  private VkItemButtonProviderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvProvider) {
    this.rootView = rootView;
    this.tvProvider = tvProvider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkItemButtonProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkItemButtonProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent only shapes the root's layout params. With true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.vk_item_button_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkItemButtonProviderBinding bind(@NonNull View rootView) {
    int id;
    // With one required view the block has a single break, and id is then tvProvider's ID in the
    // message.
    missingId: {
      id = R.id.tvProvider;
      TextView tvProvider = rootView.findViewById(id);
      if (tvProvider == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new VkItemButtonProviderBinding((LinearLayout) rootView, tvProvider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
