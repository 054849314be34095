/*
 * Binds the splash layout activity_splash_desk_360 to typed fields. Inflating produces a
 * RelativeLayout root, and bind checks that its loading_progress child exists before it builds the
 * binding. Both inflate methods end in bind, so a layout without that child fails at inflate time.
 */
package com.teldetro.desk360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldetro.desk360.R;
import com.teldetro.desk360.helper.Desk360Loading;

public final class ActivitySplashDesk360Binding implements ViewBinding {
  private final RelativeLayout rootView;

  public final Desk360Loading loadingProgress;

  private ActivitySplashDesk360Binding(RelativeLayout rootView,
      Desk360Loading loadingProgress) {
    this.rootView = rootView;
    this.loadingProgress = loadingProgress;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivitySplashDesk360Binding inflate(LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  public static ActivitySplashDesk360Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then adding the view manually keeps the inflated view as the return
    // value instead of the parent. If attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.activity_splash_desk_360, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySplashDesk360Binding bind(View rootView) {
    // A missing required child view ends in an exception naming its resource.
    int id;
    missingId: {
      id = R.id.loading_progress;
      Desk360Loading loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      return new ActivitySplashDesk360Binding((RelativeLayout) rootView, loadingProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
