/*
 * Concrete binding for the advertisement layout that keeps the progress bar's visibility in step
 * with the isLoading variable. The setter records a change as a bit in mDirtyFlags and asks for a
 * rebind; executeBindings later takes and clears those bits under the object's lock and updates
 * the bar only when they are set. Bit 0x1 marks isLoading and bit 0x2 marks a full invalidation.
 */
package com.lanberex.findnow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityAdvertismentBindingImpl extends ActivityAdvertismentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final ConstraintLayout mboundView0;
  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2, so the
   * first pass refreshes everything.
   */
  private long mDirtyFlags = -1L;

  public ActivityAdvertismentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects the root's tagged views into a two-slot array: index 0 is the root
    // layout and index 1 the progress bar.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ActivityAdvertismentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, since no observable object is watched; this is why onFieldChange returns
    // false.
    super(bindingComponent, root, 0
      , (android.widget.ProgressBar) bindings[1]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clearing these tags drops the binding markers that mapBindings used to locate the views.
    this.mboundView0.setTag(null);
    this.progressBar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 20: isLoading
    if (20 == variableId) {
      // A value that is not a Boolean throws ClassCastException; any other id changes nothing and
      // returns false.
      setIsLoading((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsLoading(@Nullable Boolean IsLoading) {
    this.mIsLoading = IsLoading;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so a setter running during this pass leaves its bit for
    // the next pass instead of losing it.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean isLoading = mIsLoading;
    int isLoadingProgressBarAndroidVisibleGone = 0;
    boolean isLoadingBoolean = false;
    // A null isLoading unboxes to false, so setIsLoading(null) leads to View.GONE and
    // setIsLoading(true) to View.VISIBLE.
    isLoadingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isLoading);

    if ((dirtyFlags & 0x3L) != 0) {


        if (isLoadingBoolean) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }

        // read isLoading ? View.VISIBLE : View.GONE
        isLoadingProgressBarAndroidVisibleGone = ((isLoadingBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x3L) != 0) {
        this.progressBar.setVisibility(isLoadingProgressBarAndroidVisibleGone);
    }
  }
}
