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

public final class VkItemCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCountryFlag;

  @NonNull
  public final TextView tvCountryName;

  @NonNull
  public final TextView tvCountryCode;

  private VkItemCountryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCountryFlag,
      @NonNull TextView tvCountryName,
      @NonNull TextView tvCountryCode) {
    this.rootView = rootView;
    this.ivCountryFlag = ivCountryFlag;
    this.tvCountryName = tvCountryName;
    this.tvCountryCode = tvCountryCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vk_item_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkItemCountryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivCountryFlag;
      ImageView ivCountryFlag = rootView.findViewById(id);
      if (ivCountryFlag == null) {
        break missingId;
      }

      id = R.id.tvCountryName;
      TextView tvCountryName = rootView.findViewById(id);
      if (tvCountryName == null) {
        break missingId;
      }

      id = R.id.tvCountryCode;
      TextView tvCountryCode = rootView.findViewById(id);
      if (tvCountryCode == null) {
        break missingId;
      }


      return new VkItemCountryBinding((LinearLayout) rootView, ivCountryFlag, tvCountryName, tvCountryCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
