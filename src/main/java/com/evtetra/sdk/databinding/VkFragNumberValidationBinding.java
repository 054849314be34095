/*
 * Connects the vk_frag_number_validation layout to typed references for its root ConstraintLayout
 * and nine children, of which btnChooseCountry is exposed as a VkLayoutCountryPickerBinding
 * instead of a raw view. Both inflate overloads build the tree and pass its top view to bind. Bind
 * looks up the children by ID in a fixed order and wraps the country picker view with that class's
 * own bind. It then either builds the binding or throws on the first ID that has no match.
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
import com.evtetra.sdk.ui.custom_views.edit_text.VKPhoneNumberEditText;

public final class VkFragNumberValidationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the wrapper that VkLayoutCountryPickerBinding.bind made from the view with ID
   * btnChooseCountry, not that view itself.
   */
  @NonNull
  public final VkLayoutCountryPickerBinding btnChooseCountry;

  @NonNull
  public final VKButton clContinueButton;

  @NonNull
  public final Guideline glTop;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final VKPhoneNumberEditText llPhoneNumber;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWhatsappDesc;

  /**
   * Typed only as View, so whatever view class carries this ID satisfies the lookup.
   */
  @NonNull
  public final View vVerticalLine;

  private VkFragNumberValidationBinding(@NonNull ConstraintLayout rootView,
      @NonNull VkLayoutCountryPickerBinding btnChooseCountry,
      @NonNull VKButton clContinueButton, @NonNull Guideline glTop, @NonNull ImageView ivBackButton,
      @NonNull VKPhoneNumberEditText llPhoneNumber, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle, @NonNull TextView tvWhatsappDesc, @NonNull View vVerticalLine) {
    this.rootView = rootView;
    this.btnChooseCountry = btnChooseCountry;
    this.clContinueButton = clContinueButton;
    this.glTop = glTop;
    this.ivBackButton = ivBackButton;
    this.llPhoneNumber = llPhoneNumber;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.tvWhatsappDesc = tvWhatsappDesc;
    this.vVerticalLine = vVerticalLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkFragNumberValidationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkFragNumberValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached because attaching here would make inflate return the parent,
    // and bind needs the layout's own top view.
    View root = inflater.inflate(R.layout.vk_frag_number_validation, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkFragNumberValidationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    missingId: {
      id = R.id.btnChooseCountry;
      // Kept as a plain View because it is handed to the nested binding's bind rather than stored.
      View btnChooseCountry = rootView.findViewById(id);
      if (btnChooseCountry == null) {
        break missingId;
      }
      // Runs only after the null check above; any exception it raises leaves this method at once,
      // before the eight later lookups and outside the missingId path.
      VkLayoutCountryPickerBinding binding_btnChooseCountry = VkLayoutCountryPickerBinding.bind(btnChooseCountry);

      id = R.id.clContinueButton;
      // findViewById casts to the declared type, so a view of another class under this ID fails
      // with ClassCastException instead of breaking out.
      VKButton clContinueButton = rootView.findViewById(id);
      if (clContinueButton == null) {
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

      id = R.id.llPhoneNumber;
      VKPhoneNumberEditText llPhoneNumber = rootView.findViewById(id);
      if (llPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWhatsappDesc;
      TextView tvWhatsappDesc = rootView.findViewById(id);
      if (tvWhatsappDesc == null) {
        break missingId;
      }

      id = R.id.vVerticalLine;
      View vVerticalLine = rootView.findViewById(id);
      if (vVerticalLine == null) {
        break missingId;
      }

      return new VkFragNumberValidationBinding((ConstraintLayout) rootView, binding_btnChooseCountry,
          clContinueButton, glTop, ivBackButton, llPhoneNumber, tvDescription, tvTitle,
          tvWhatsappDesc, vVerticalLine);
    }
    // If, for example, only tvWhatsappDesc is absent, eight lookups succeed first and the message
    // ends with that ID's entry name, in getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
