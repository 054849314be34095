/*
 * Declares the follow screen's binding type. It holds typed references to the toolbar, back icon,
 * list, title, empty-state image and text, plus two bound variables: a FollowViewModel and the
 * text-key map. Callers get an instance through the inflate or bind factories, which reach
 * ViewDataBinding with R.layout.fragment_follow and use DataBindingUtil's default component when
 * none is given. Both setters are abstract, so updating the views after a variable changes is left
 * to the concrete subclass.
 */
package com.lanberex.findnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanberex.findnow.R;
import com.lanberex.findnow.helper.TextViewBold;
import com.lanberex.findnow.view.fragment.follow.FollowViewModel;

import java.util.Map;

public abstract class FragmentFollowBinding extends ViewDataBinding {

  /**
   * Both bindable fields are written by the subclass's setters, and the getters return them
   * without a copy or a null check.
   */
  @Bindable protected FollowViewModel mFollowViewModel;

  @Bindable protected Map<String, String> mStaticKeys;

  public final ImageView imageEmptyList;

  public final ImageView ivBack;

  public final RelativeLayout rlToolbar;

  public final RecyclerView rvFollow;

  public final TextViewBold tvCreateTitle;

  public final TextView tvEmpty;

  /**
   * The view parameters come in alphabetical order of their field names, the same order as the
   * field declarations, so a new view must be inserted at its sorted position.
   */
  protected FragmentFollowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageEmptyList, ImageView ivBack, RelativeLayout rlToolbar, RecyclerView rvFollow,
      TextViewBold tvCreateTitle, TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageEmptyList = imageEmptyList;
    this.ivBack = ivBack;
    this.rlToolbar = rlToolbar;
    this.rvFollow = rvFollow;
    this.tvCreateTitle = tvCreateTitle;
    this.tvEmpty = tvEmpty;
  }

  public abstract void setFollowViewModel(@Nullable FollowViewModel FollowViewModel);

  public FollowViewModel getFollowViewModel() {
    return mFollowViewModel;
  }

  public abstract void setStaticKeys(@Nullable Map<String, String> StaticKeys);

  public Map<String, String> getStaticKeys() {
    return mStaticKeys;
  }

  @NonNull
  public static FragmentFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<FragmentFollowBinding>inflateInternal(inflater, R.layout.fragment_follow, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is detached.
    return ViewDataBinding.<FragmentFollowBinding>inflateInternal(inflater, R.layout.fragment_follow, null, false, component);
  }

  @NonNull
  public static FragmentFollowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFollowBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from fragment_follow for the cast to succeed.
    return (FragmentFollowBinding)bind(component, view, R.layout.fragment_follow);
  }
}
