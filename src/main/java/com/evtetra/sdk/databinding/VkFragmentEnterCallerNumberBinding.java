/*
 * Connects the vk_fragment_enter_caller_number layout to typed references for its root
 * ConstraintLayout and thirteen child views. Both inflate overloads build the tree and hand its
 * top view to bind. Bind resolves all thirteen IDs in a fixed order, then either passes them with
 * the root to the private constructor or throws on the first ID without a match. No view is shown,
 * hidden or changed here; the binding only stores the references for callers to use.
 */
package com.evtetra.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtetra.sdk.R;
import com.evtetra.sdk.ui.custom_views.button.VKButton;
import com.evtetra.sdk.ui.custom_views.components.VKDoYouHaveProblemComponent;
import com.evtetra.sdk.ui.custom_views.edit_text.VKPinEditText;

/**
 * Every instance comes from bind, which refuses to build one unless all thirteen children were
 * found.
 */
public final class VkFragmentEnterCallerNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VKButton btnSend;

  @NonNull
  public final VKDoYouHaveProblemComponent cpDoYouHaveProblem;

  @NonNull
  public final VKPinEditText edtPartialNumber;

  /**
   * Declared as plain EditText, so any EditText subclass under this ID passes the lookup.
   */
  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final FrameLayout flArea;

  @NonNull
  public final LinearLayout llFullNumber;

  @NonNull
  public final LinearLayout llPartialNumber;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvAsCopyingNumber;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvPartialOriginNumber;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments are taken by position in the same order as the fields; swapping two of the same
   * type, such as two TextViews, would still compile but store the wrong views.
   */
  private VkFragmentEnterCallerNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull VKButton btnSend, @NonNull VKDoYouHaveProblemComponent cpDoYouHaveProblem,
      @NonNull VKPinEditText edtPartialNumber, @NonNull EditText etPhoneNumber,
      @NonNull FrameLayout flArea, @NonNull LinearLayout llFullNumber,
      @NonNull LinearLayout llPartialNumber, @NonNull TextView tvAreaCode,
      @NonNull TextView tvAsCopyingNumber, @NonNull TextView tvInfo,
      @NonNull TextView tvPartialOriginNumber, @NonNull TextView tvTimer,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.cpDoYouHaveProblem = cpDoYouHaveProblem;
    this.edtPartialNumber = edtPartialNumber;
    this.etPhoneNumber = etPhoneNumber;
    this.flArea = flArea;
    this.llFullNumber = llFullNumber;
    this.llPartialNumber = llPartialNumber;
    this.tvAreaCode = tvAreaCode;
    this.tvAsCopyingNumber = tvAsCopyingNumber;
    this.tvInfo = tvInfo;
    this.tvPartialOriginNumber = tvPartialOriginNumber;
    this.tvTimer = tvTimer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkFragmentEnterCallerNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root; the caller is responsible for adding it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkFragmentEnterCallerNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout's own top view rather than the
    // parent, which is what bind must search from.
    View root = inflater.inflate(R.layout.vk_fragment_enter_caller_number, parent, false);
    if (attachToParent) {
      // A null parent here, with attachToParent true, throws a NullPointerException after
      // inflation has already happened.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkFragmentEnterCallerNumberBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    // Because id is overwritten before each lookup, at the break it names the failed view: with
    // thirteen checks, a missing tvTitle is found only after the twelve before it succeed.
    missingId: {
      id = R.id.btnSend;
      VKButton btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.cpDoYouHaveProblem;
      VKDoYouHaveProblemComponent cpDoYouHaveProblem = rootView.findViewById(id);
      if (cpDoYouHaveProblem == null) {
        break missingId;
      }

      id = R.id.edtPartialNumber;
      VKPinEditText edtPartialNumber = rootView.findViewById(id);
      if (edtPartialNumber == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      // A view under this ID that is not an EditText makes this assignment throw
      // ClassCastException instead of reaching the missing-view path.
      EditText etPhoneNumber = rootView.findViewById(id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.flArea;
      FrameLayout flArea = rootView.findViewById(id);
      if (flArea == null) {
        break missingId;
      }

      id = R.id.llFullNumber;
      LinearLayout llFullNumber = rootView.findViewById(id);
      if (llFullNumber == null) {
        break missingId;
      }

      id = R.id.llPartialNumber;
      LinearLayout llPartialNumber = rootView.findViewById(id);
      if (llPartialNumber == null) {
        break missingId;
      }

      id = R.id.tvAreaCode;
      TextView tvAreaCode = rootView.findViewById(id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.tvAsCopyingNumber;
      TextView tvAsCopyingNumber = rootView.findViewById(id);
      if (tvAsCopyingNumber == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvPartialOriginNumber;
      TextView tvPartialOriginNumber = rootView.findViewById(id);
      if (tvPartialOriginNumber == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = rootView.findViewById(id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting rootView requires the layout's top view to be a ConstraintLayout, else
      // ClassCastException.
      return new VkFragmentEnterCallerNumberBinding((ConstraintLayout) rootView, btnSend,
          cpDoYouHaveProblem, edtPartialNumber, etPhoneNumber, flArea, llFullNumber,
          llPartialNumber, tvAreaCode, tvAsCopyingNumber, tvInfo, tvPartialOriginNumber, tvTimer,
          tvTitle);
    }
    // getResourceName yields package:type/entry, so the message ends with something like
    // id/tvTimer when tvTimer is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
