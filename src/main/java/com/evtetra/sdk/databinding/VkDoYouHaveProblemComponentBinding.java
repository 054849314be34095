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
import com.evtetra.sdk.ui.custom_views.button.VKDoYouHaveProblemButton;

public final class VkDoYouHaveProblemComponentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VKDoYouHaveProblemButton btnDoYouHaveProblem;

  @NonNull
  public final LinearLayout llFallback;

  @NonNull
  public final TextView tvHaveProblem;

  @NonNull
  public final TextView tvOtherChooses;

  @NonNull
  public final TextView tvUseDifferentWay;

  private VkDoYouHaveProblemComponentBinding(@NonNull LinearLayout rootView,
      @NonNull VKDoYouHaveProblemButton btnDoYouHaveProblem,
      @NonNull LinearLayout llFallback,
      @NonNull TextView tvHaveProblem,
      @NonNull TextView tvOtherChooses,
      @NonNull TextView tvUseDifferentWay) {
    this.rootView = rootView;
    this.btnDoYouHaveProblem = btnDoYouHaveProblem;
    this.llFallback = llFallback;
    this.tvHaveProblem = tvHaveProblem;
    this.tvOtherChooses = tvOtherChooses;
    this.tvUseDifferentWay = tvUseDifferentWay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkDoYouHaveProblemComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkDoYouHaveProblemComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vk_do_you_have_problem_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkDoYouHaveProblemComponentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnDoYouHaveProblem;
      VKDoYouHaveProblemButton btnDoYouHaveProblem = rootView.findViewById(id);
      if (btnDoYouHaveProblem == null) {
        break missingId;
      }

      id = R.id.llFallback;
      LinearLayout llFallback = rootView.findViewById(id);
      if (llFallback == null) {
        break missingId;
      }

      id = R.id.tvHaveProblem;
      TextView tvHaveProblem = rootView.findViewById(id);
      if (tvHaveProblem == null) {
        break missingId;
      }

      id = R.id.tvOtherChooses;
      TextView tvOtherChooses = rootView.findViewById(id);
      if (tvOtherChooses == null) {
        break missingId;
      }

      id = R.id.tvUseDifferentWay;
      TextView tvUseDifferentWay = rootView.findViewById(id);
      if (tvUseDifferentWay == null) {
        break missingId;
      }


      return new VkDoYouHaveProblemComponentBinding((LinearLayout) rootView, btnDoYouHaveProblem, llFallback, tvHaveProblem, tvOtherChooses, tvUseDifferentWay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
