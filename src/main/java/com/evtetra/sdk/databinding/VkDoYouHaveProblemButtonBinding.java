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

public final class VkDoYouHaveProblemButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDoYouHaveProblem;

  private VkDoYouHaveProblemButtonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDoYouHaveProblem) {
    this.rootView = rootView;
    this.tvDoYouHaveProblem = tvDoYouHaveProblem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkDoYouHaveProblemButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkDoYouHaveProblemButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vk_do_you_have_problem_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkDoYouHaveProblemButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvDoYouHaveProblem;
      TextView tvDoYouHaveProblem = rootView.findViewById(id);
      if (tvDoYouHaveProblem == null) {
        break missingId;
      }


      return new VkDoYouHaveProblemButtonBinding((LinearLayout) rootView, tvDoYouHaveProblem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
