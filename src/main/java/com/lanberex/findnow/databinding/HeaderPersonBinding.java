package com.lanberex.findnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lanberex.findnow.R;

/**
 * Holds the section text of the header_person layout, the sticky header of the person list.
 */
public abstract class HeaderPersonBinding extends ViewDataBinding {
  @NonNull
  public final TextView listItemSectionText;

  protected HeaderPersonBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView listItemSectionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listItemSectionText = listItemSectionText;
  }

  @NonNull
  public static HeaderPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderPersonBinding>inflateInternal(inflater, R.layout.header_person, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HeaderPersonBinding>inflateInternal(inflater, R.layout.header_person, null, false, component);
  }

  public static HeaderPersonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderPersonBinding bind(@NonNull View view, @Nullable Object component) {
    return (HeaderPersonBinding)bind(component, view, R.layout.header_person);
  }
}
