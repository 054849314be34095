/*
 * Binds desk360_bottom_sheet_layout, a LinearLayout root holding three attachment text views, to
 * typed fields. inflate builds the view tree, and bind checks the three ids in the order image,
 * pdf, video before it builds the binding. A layout missing any of them therefore cannot produce a
 * binding.
 */
package com.teldetro.desk360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldetro.desk360.R;

public final class Desk360BottomSheetLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView btnImageAttachment;

  public final TextView btnPdfAttachment;

  public final TextView btnvideoAttachment;

  /**
   * Points to the same object as rootView, so getRoot() and this field are interchangeable.
   */
  public final LinearLayout sheetRootLayout;

  private Desk360BottomSheetLayoutBinding(LinearLayout rootView,
      TextView btnImageAttachment, TextView btnPdfAttachment,
      TextView btnvideoAttachment, LinearLayout sheetRootLayout) {
    this.rootView = rootView;
    this.btnImageAttachment = btnImageAttachment;
    this.btnPdfAttachment = btnPdfAttachment;
    this.btnvideoAttachment = btnvideoAttachment;
    this.sheetRootLayout = sheetRootLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static Desk360BottomSheetLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static Desk360BottomSheetLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards returns the inflated root rather than the
    // parent. If the flag is true and the parent is null, addView throws.
    View root = inflater.inflate(R.layout.desk360_bottom_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if btnImageAttachment and btnPdfAttachment are found but btnvideoAttachment is not,
   * id holds R.id.btnvideoAttachment and the exception names it. In that case the root is never
   * cast.
   */
  public static Desk360BottomSheetLayoutBinding bind(View rootView) {
    // A missing required child view ends in an exception naming its resource.
    int id;
    missingId: {
      id = R.id.btnImageAttachment;
      TextView btnImageAttachment = ViewBindings.findChildViewById(rootView, id);
      if (btnImageAttachment == null) {
        break missingId;
      }

      id = R.id.btnPdfAttachment;
      TextView btnPdfAttachment = ViewBindings.findChildViewById(rootView, id);
      if (btnPdfAttachment == null) {
        break missingId;
      }

      id = R.id.btnvideoAttachment;
      TextView btnvideoAttachment = ViewBindings.findChildViewById(rootView, id);
      if (btnvideoAttachment == null) {
        break missingId;
      }

      // The sheet root is the inflated root view itself.
      LinearLayout sheetRootLayout = (LinearLayout) rootView;

      // Both casts throw ClassCastException if the view passed to bind is not a LinearLayout.
      return new Desk360BottomSheetLayoutBinding((LinearLayout) rootView, btnImageAttachment,
          btnPdfAttachment, btnvideoAttachment, sheetRootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
