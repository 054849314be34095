/*
 * Binds the views of the vk_fragment_provider layout to typed public fields, so callers reach them
 * without their own lookups. Either inflate overload creates the view tree and hands its root to
 * bind. bind finds each of sixteen child views by resource ID in a fixed order and passes them,
 * with the root, to the private constructor. After construction the object only holds final
 * references and never looks anything up again, so a view swapped into the tree later is not seen
 * through these fields.
 */
package com.evtetra.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evtetra.sdk.R;
import com.evtetra.sdk.ui.custom_views.button.VKButton;
import com.evtetra.sdk.ui.custom_views.edit_text.VKPhoneNumberEditText;

public final class VkFragmentProviderBinding implements ViewBinding {
  /**
   * Root of the inflated layout; kept private and exposed only through getRoot, which returns it
   * with its concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clButtonScreen;

  /**
   * The view under this ID must be a VKButton: bind casts the generic findViewById result on
   * assignment, so a view of another type throws ClassCastException there.
   */
  @NonNull
  public final VKButton clContinueButton;

  @NonNull
  public final ConstraintLayout clRadioButtonScreen;

  @NonNull
  public final VKPhoneNumberEditText customPhoneNumber;

  /**
   * A Guideline only positions other views and is not drawn, yet bind still requires it like every
   * other field.
   */
  @NonNull
  public final Guideline glTop;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final RecyclerView rvProvider;

  @NonNull
  public final RecyclerView rvProviderRadio;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvTermsLink;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValidationTitle;

  /**
   * Private so instances only come from bind, which passes in views it has already found and
   * checked for null.
   */
  private VkFragmentProviderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clButtonScreen, @NonNull VKButton clContinueButton,
      @NonNull ConstraintLayout clRadioButtonScreen,
      @NonNull VKPhoneNumberEditText customPhoneNumber, @NonNull Guideline glTop,
      @NonNull ImageView ivBackButton, @NonNull ImageView ivFlag, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayout3, @NonNull RecyclerView rvProvider,
      @NonNull RecyclerView rvProviderRadio, @NonNull TextView tvDescription,
      @NonNull TextView tvTerms, @NonNull TextView tvTermsLink, @NonNull TextView tvTitle,
      @NonNull TextView tvValidationTitle) {
    this.rootView = rootView;
    this.clButtonScreen = clButtonScreen;
    this.clContinueButton = clContinueButton;
    this.clRadioButtonScreen = clRadioButtonScreen;
    this.customPhoneNumber = customPhoneNumber;
    this.glTop = glTop;
    this.ivBackButton = ivBackButton;
    this.ivFlag = ivFlag;
    this.linearLayout = linearLayout;
    this.linearLayout3 = linearLayout3;
    this.rvProvider = rvProvider;
    this.rvProviderRadio = rvProviderRadio;
    this.tvDescription = tvDescription;
    this.tvTerms = tvTerms;
    this.tvTermsLink = tvTermsLink;
    this.tvTitle = tvTitle;
    this.tvValidationTitle = tvValidationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkFragmentProviderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent-specific layout params and the caller decides
    // where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkFragmentProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build layout params that match the
    // parent's type. Attachment is always off in this call and is done separately below, so the
    // returned view is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.vk_fragment_provider, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // All ID lookups live in bind, so both inflate paths and callers holding an existing view go
    // through the same checks.
    return bind(root);
  }

  @NonNull
  public static VkFragmentProviderBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up, so after a break it names the view that
    // was missing.
    int id;
    // The labelled block gives every failed lookup one exit. Each null result breaks to the error
    // path after the block, and full success returns from inside it.
    missingId: {
      // Lookups run in this order and stop at the first null. If both tvTerms and tvTitle were
      // absent, only tvTerms would be reported, because the block is left before tvTitle is tried.
      id = R.id.clButtonScreen;
      ConstraintLayout clButtonScreen = rootView.findViewById(id);
      if (clButtonScreen == null) {
        break missingId;
      }

      id = R.id.clContinueButton;
      VKButton clContinueButton = rootView.findViewById(id);
      if (clContinueButton == null) {
        break missingId;
      }

      id = R.id.clRadioButtonScreen;
      ConstraintLayout clRadioButtonScreen = rootView.findViewById(id);
      if (clRadioButtonScreen == null) {
        break missingId;
      }

      id = R.id.customPhoneNumber;
      VKPhoneNumberEditText customPhoneNumber = rootView.findViewById(id);
      if (customPhoneNumber == null) {
        break missingId;
      }

      id = R.id.glTop;
      Guideline glTop = rootView.findViewById(id);
      if (glTop == null) {
        break missingId;
      }

      id = R.id.ivBackButton;
      ImageView ivBackButton = rootView.findViewById(id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.ivFlag;
      ImageView ivFlag = rootView.findViewById(id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = rootView.findViewById(id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.rvProvider;
      RecyclerView rvProvider = rootView.findViewById(id);
      if (rvProvider == null) {
        break missingId;
      }

      id = R.id.rvProviderRadio;
      RecyclerView rvProviderRadio = rootView.findViewById(id);
      if (rvProviderRadio == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      TextView tvTerms = rootView.findViewById(id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.tvTermsLink;
      TextView tvTermsLink = rootView.findViewById(id);
      if (tvTermsLink == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvValidationTitle;
      TextView tvValidationTitle = rootView.findViewById(id);
      if (tvValidationTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it must itself be a ConstraintLayout. Any other
      // root type throws ClassCastException here instead of the missing-view error.
      return new VkFragmentProviderBinding((ConstraintLayout) rootView, clButtonScreen,
          clContinueButton, clRadioButtonScreen, customPhoneNumber, glTop, ivBackButton, ivFlag,
          linearLayout, linearLayout3, rvProvider, rvProviderRadio, tvDescription, tvTerms,
          tvTermsLink, tvTitle, tvValidationTitle);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message identifies
    // the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends binding with this exception, so callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
