/*
 * Declares the abstract binding for the profile layout: public final references to its views, two
 * bindable variables (a ProfileViewModel and a string map), and static factories that inflate or
 * bind the fragment_profile layout. Views are handed in once through the constructor and never
 * reassigned. The setters are left to a subclass, while the getters return the stored fields
 * directly. The inflate and bind overloads without a component pass DataBindingUtil's default
 * component to the deprecated overloads, which do the work.
 */
package com.lanberex.findnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanberex.findnow.R;
import com.lanberex.findnow.helper.TextViewBold;
import com.lanberex.findnow.helper.TextViewMedium;
import com.lanberex.findnow.view.fragment.profile.ProfileViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Map;

/**
 * Callers reach views through these fields instead of looking them up by id.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CircleImageView ivPhoto;

  @NonNull
  public final LinearLayout llMyBlocks;

  @NonNull
  public final LinearLayout llMyFollowerRequests;

  @NonNull
  public final LinearLayout llMyFollowers;

  @NonNull
  public final LinearLayout llMyFollows;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final TextViewBold tvCreateTitle;

  @NonNull
  public final TextViewMedium tvDeleteAccount;

  @NonNull
  public final TextViewMedium tvLogOut;

  @NonNull
  public final TextViewMedium tvMyBlocks;

  @NonNull
  public final TextViewMedium tvMyBlocksSize;

  @NonNull
  public final TextViewMedium tvMyFollowerRequests;

  @NonNull
  public final TextViewMedium tvMyFollowerRequestsSize;

  @NonNull
  public final TextViewMedium tvMyFollowers;

  @NonNull
  public final TextViewMedium tvMyFollowersSize;

  @NonNull
  public final TextViewMedium tvMyFollows;

  @NonNull
  public final TextViewMedium tvMyFollowsSize;

  @NonNull
  public final TextViewMedium tvName;

  /**
   * Written by the subclass's setter; null until a view model is set, and the getter returns it
   * unchanged.
   */
  @Bindable
  protected ProfileViewModel mProfileViewModel;

  /**
   * Null until set; the getter returns whatever map the subclass's setter stored.
   */
  @Bindable
  protected Map<String, String> mStaticKeys;

  /**
   * Parameters arrive in the same order as the fields; _localFieldCount is passed to the parent to
   * size the observed-field slots.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, CircleImageView ivPhoto, LinearLayout llMyBlocks,
      LinearLayout llMyFollowerRequests, LinearLayout llMyFollowers, LinearLayout llMyFollows,
      RelativeLayout rlToolbar, TextViewBold tvCreateTitle, TextViewMedium tvDeleteAccount,
      TextViewMedium tvLogOut, TextViewMedium tvMyBlocks, TextViewMedium tvMyBlocksSize,
      TextViewMedium tvMyFollowerRequests, TextViewMedium tvMyFollowerRequestsSize,
      TextViewMedium tvMyFollowers, TextViewMedium tvMyFollowersSize, TextViewMedium tvMyFollows,
      TextViewMedium tvMyFollowsSize, TextViewMedium tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivPhoto = ivPhoto;
    this.llMyBlocks = llMyBlocks;
    this.llMyFollowerRequests = llMyFollowerRequests;
    this.llMyFollowers = llMyFollowers;
    this.llMyFollows = llMyFollows;
    this.rlToolbar = rlToolbar;
    this.tvCreateTitle = tvCreateTitle;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvLogOut = tvLogOut;
    this.tvMyBlocks = tvMyBlocks;
    this.tvMyBlocksSize = tvMyBlocksSize;
    this.tvMyFollowerRequests = tvMyFollowerRequests;
    this.tvMyFollowerRequestsSize = tvMyFollowerRequestsSize;
    this.tvMyFollowers = tvMyFollowers;
    this.tvMyFollowersSize = tvMyFollowersSize;
    this.tvMyFollows = tvMyFollows;
    this.tvMyFollowsSize = tvMyFollowsSize;
    this.tvName = tvName;
  }

  public abstract void setProfileViewModel(@Nullable ProfileViewModel profileViewModel);

  @Nullable
  public ProfileViewModel getProfileViewModel() {
    return mProfileViewModel;
  }

  public abstract void setStaticKeys(@Nullable Map<String, String> staticKeys);

  @Nullable
  public Map<String, String> getStaticKeys() {
    return mStaticKeys;
  }

  /**
   * root may be null; with attachToRoot true the inflated view is added to root.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here or in the parent-less overload, always with
    // R.layout.fragment_profile.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  public static FragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from fragment_profile and casts the parent's result to this
    // type.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
