/*
 * Concrete binding for the common premium screen: it turns the bindable variables into texts and
 * visibilities on this layout's views and passes the screen model down to the three included
 * landing bindings. Each setter ORs one bit into mDirtyFlags and requests a rebind;
 * executeBindings takes and clears the bits under the lock, recomputes only values whose own bit
 * or the full-invalidation bit 0x400 is set, writes them to views, and then runs the included
 * bindings. Bits 0x1, 0x2 and 0x4 mark changes reported by the included layouts; 0x8, 0x10, 0x20,
 * 0x80, 0x100 and 0x200 mark the variables other than landingType. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also reach the three children.
 */
package com.lanberex.findnow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanberex.findnow.R;
import com.lanberex.findnow.data.model.screenmodels.LandingElementsScreenModel;

public class ActivityCommonPremiumBindingImpl extends ActivityCommonPremiumBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Eleven binding slots; the three included layouts sit under the root (index 0) and fill slots
    // 8, 9 and 10 in the order landing_default, landing_scenario_1, landing_scenario_2.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(0, 
            new String[] {"landing_default", "landing_scenario_1", "landing_scenario_2"},
            new int[] {8, 9, 10},
            new int[] { R.layout.landing_default,
                R.layout.landing_scenario_1,
                R.layout.landing_scenario_2});
    sViewsWithIds = null;
  }
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  /**
   * Frame at slot 2 whose visibility follows the progress bar's.
   */
  @NonNull
  private final android.widget.FrameLayout mboundView2;
  /**
   * Every bit is set until the constructor's invalidateAll replaces the value with 0x400.
   */
  private long mDirtyFlags = -1L;

  public ActivityCommonPremiumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ActivityCommonPremiumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The three local fields are the three included bindings, which onFieldChange addresses as 0
    // for layoutOne, 1 for layoutThree and 2 for layoutTwo. Slot 9 holds the scenario 1 binding
    // and goes to layoutTwo; slot 10 holds the scenario 2 binding and goes to layoutThree.
    super(bindingComponent, root, 3
      , (android.widget.Button) bindings[5]
      , (android.widget.ImageButton) bindings[1]
      , (com.lanberex.findnow.databinding.LandingDefaultBinding) bindings[8]
      , (com.lanberex.findnow.databinding.LandingScenario2Binding) bindings[10]
      , (com.lanberex.findnow.databinding.LandingScenario1Binding) bindings[9]
      , (android.widget.ProgressBar) bindings[3]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[4]
      );
    // Clearing tags drops the binding markers that mapBindings read to find each view.
    this.btnBePremium.setTag(null);
    this.imageButtonCancel.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.FrameLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.progressBar.setTag(null);
    this.textPremiumPriceInfo.setTag(null);
    this.textTermOfUse.setTag(null);
    this.textUp.setTag(null);
    // Tags the root with this binding so later lookups on the view find it.
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment, not OR, discards pending bits, but 0x400 is part of every mask in
        // executeBindings, so all values are recomputed anyway.
        mDirtyFlags = 0x400L;
    }
    // The children are invalidated too, so the next pass refreshes their views through
    // executeBindingsOn.
    layoutOne.invalidateAll();
    layoutTwo.invalidateAll();
    layoutThree.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in any included layout counts as well, and it is checked only after this
    // binding's own bits.
    if (layoutOne.hasPendingBindings()) {
        return true;
    }
    if (layoutTwo.hasPendingBindings()) {
        return true;
    }
    if (layoutThree.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Each branch casts to the variable's declared type, so a value of the wrong type throws
    // ClassCastException; an id not listed changes nothing and returns false.
    boolean variableSet = true;
    // ids: 9 landingThreeState, 24 isRewardedScreen, 25 landingOneState, 38 landingType,
    // 20 isLoading, 30 landingElementsScreenModel, 7 landingTwoState
    if (9 == variableId) {
      setLandingThreeState((Boolean) variable);
    }
    else if (24 == variableId) {
      setIsRewardedScreen((Boolean) variable);
    }
    else if (25 == variableId) {
      setLandingOneState((Boolean) variable);
    }
    else if (38 == variableId) {
      setLandingType((Integer) variable);
    }
    else if (20 == variableId) {
      setIsLoading((Boolean) variable);
    }
    else if (30 == variableId) {
      setLandingElementsScreenModel((LandingElementsScreenModel) variable);
    }
    else if (7 == variableId) {
      setLandingTwoState((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLandingThreeState(@Nullable Boolean LandingThreeState) {
    this.mLandingThreeState = LandingThreeState;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    // notifyPropertyChanged tells observers of this binding that id 9 changed; requestRebind
    // schedules executeBindings instead of running it immediately.
    notifyPropertyChanged(9);
    super.requestRebind();
  }
  @Override
  public void setIsRewardedScreen(@Nullable Boolean IsRewardedScreen) {
    this.mIsRewardedScreen = IsRewardedScreen;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }
  @Override
  public void setLandingOneState(@Nullable Boolean LandingOneState) {
    this.mLandingOneState = LandingOneState;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(25);
    super.requestRebind();
  }
  @Override
  public void setLandingType(@Nullable Integer LandingType) {
    // Only stores the value, with no dirty bit, no notifyPropertyChanged and no rebind, and
    // executeBindings never reads mLandingType, so setting it alters no view.
    this.mLandingType = LandingType;
  }
  @Override
  public void setIsLoading(@Nullable Boolean IsLoading) {
    this.mIsLoading = IsLoading;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }
  @Override
  public void setLandingElementsScreenModel(@Nullable LandingElementsScreenModel LandingElementsScreenModel) {
    this.mLandingElementsScreenModel = LandingElementsScreenModel;
    synchronized(this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }
  @Override
  public void setLandingTwoState(@Nullable Boolean LandingTwoState) {
    this.mLandingTwoState = LandingTwoState;
    synchronized(this) {
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included bindings get the same owner, so their lifecycle-aware updates follow this
    // screen's owner.
    layoutOne.setLifecycleOwner(lifecycleOwner);
    layoutTwo.setLifecycleOwner(lifecycleOwner);
    layoutThree.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Routes a change from an included binding by its local field id; each handler accepts only
    // fieldId 0, sets that child's bit and returns true so a rebind follows.
    switch (localFieldId) {
      case 0 :
        return onChangeLayoutOne((com.lanberex.findnow.databinding.LandingDefaultBinding) object, fieldId);
      case 1 :
        return onChangeLayoutThree((com.lanberex.findnow.databinding.LandingScenario2Binding) object, fieldId);
      case 2 :
        return onChangeLayoutTwo((com.lanberex.findnow.databinding.LandingScenario1Binding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutOne(com.lanberex.findnow.databinding.LandingDefaultBinding layoutOne, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLayoutThree(com.lanberex.findnow.databinding.LandingScenario2Binding layoutThree, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLayoutTwo(com.lanberex.findnow.databinding.LandingScenario1Binding layoutTwo, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so a setter that races with this pass leaves its bit for
    // the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean landingThreeState = mLandingThreeState;
    java.lang.Boolean isRewardedScreen = mIsRewardedScreen;
    java.lang.Boolean landingOneState = mLandingOneState;
    java.lang.Boolean isLoading = mIsLoading;
    int landingTwoStateLayoutTwoGetRootAndroidVisibleGone = 0;
    java.lang.String landingElementsScreenModelButtonBottomText = null;
    java.lang.String landingElementsScreenModelButtonUpperText = null;
    java.lang.String landingElementsScreenModelButtonConfirm1 = null;
    com.lanberex.findnow.data.model.screenmodels.LandingElementsScreenModel landingElementsScreenModel = mLandingElementsScreenModel;
    int landingThreeStateLayoutThreeGetRootAndroidVisibleGone = 0;
    java.lang.Boolean landingTwoState = mLandingTwoState;
    int isRewardedScreenBtnBePremiumAndroidVisibleGone = 0;
    int isLoadingBoolean = 0;
    java.lang.String landingElementsScreenModelTermOfUse = null;
    int isRewardedScreenImageButtonCancelAndroidVisibleGone = 0;
    int landingOneStateLayoutOneGetRootAndroidVisibleGone = 0;
    boolean landingThreeStateBoolean = false;
    boolean landingOneStateBoolean = false;
    boolean isRewardedScreenBoolean = false;
    boolean landingTwoStateBoolean = false;
    boolean isLoadingBoolean1 = false;

    // 0x408 joins landingThreeState's bit with the full-invalidation bit, and each block below
    // pairs its variable's bit with 0x400 in the same way. Null unboxes to false; the value is
    // negated and then mapped with GONE for true, so true gives VISIBLE and false or null gives
    // GONE for the scenario 2 layout.
    if ((dirtyFlags & 0x408L) != 0) {
        // read landingThreeState
        landingThreeStateBoolean = androidx.databinding.ViewDataBinding.safeUnbox(landingThreeState);
        if((dirtyFlags & 0x408L) != 0) {
            if(landingThreeStateBoolean) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
        }


        // read !landingThreeState
        landingThreeStateBoolean = !landingThreeStateBoolean;
        // read !landingThreeState ? View.GONE : View.VISIBLE
        landingThreeStateLayoutThreeGetRootAndroidVisibleGone = ((landingThreeStateBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // isRewardedScreen true hides both the premium button and the cancel button with GONE; false
    // or null shows both.
    if ((dirtyFlags & 0x410L) != 0) {
        // read isRewardedScreen
        isRewardedScreenBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isRewardedScreen);
        if((dirtyFlags & 0x410L) != 0) {
            if(isRewardedScreenBoolean) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }


        // read isRewardedScreen ? View.GONE : View.VISIBLE
        isRewardedScreenBtnBePremiumAndroidVisibleGone = ((isRewardedScreenBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        // read isRewardedScreen ? View.GONE : View.VISIBLE
        isRewardedScreenImageButtonCancelAndroidVisibleGone = ((isRewardedScreenBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // The default landing layout follows the same rule: landingOneState true gives VISIBLE, and
    // false or null gives GONE.
    if ((dirtyFlags & 0x420L) != 0) {
        // read landingOneState
        landingOneStateBoolean = androidx.databinding.ViewDataBinding.safeUnbox(landingOneState);
        if((dirtyFlags & 0x420L) != 0) {
            if(landingOneStateBoolean) {
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x20000L;
            }
        }


        // read !landingOneState
        landingOneStateBoolean = !landingOneStateBoolean;
        // read !landingOneState ? View.GONE : View.VISIBLE
        landingOneStateLayoutOneGetRootAndroidVisibleGone = ((landingOneStateBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // The int isLoadingBoolean holds a visibility, not a flag: isLoading true gives VISIBLE, false
    // or null gives GONE, and the result is applied to both the slot 2 frame and the progress bar.
    if ((dirtyFlags & 0x480L) != 0) {
        // read isLoading
        isLoadingBoolean1 = androidx.databinding.ViewDataBinding.safeUnbox(isLoading);
        if((dirtyFlags & 0x480L) != 0) {
            if(isLoadingBoolean1) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }
        }


        // read !isLoading
        isLoadingBoolean1 = !isLoadingBoolean1;
        // read !isLoading ? View.GONE : View.VISIBLE
        isLoadingBoolean = ((isLoadingBoolean1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // Bit 0x100 marks the screen model. With a null model the four strings stay null but are still
    // written to the text views, and the null model itself is passed to the included bindings.
    if ((dirtyFlags & 0x500L) != 0) {



            if (landingElementsScreenModel != null) {
                // read landingElementsScreenModel.buttonBottomText
                landingElementsScreenModelButtonBottomText = landingElementsScreenModel.getButtonBottomText();
                // read landingElementsScreenModel.buttonUpperText
                landingElementsScreenModelButtonUpperText = landingElementsScreenModel.getButtonUpperText();
                // read landingElementsScreenModel.buttonConfirm
                landingElementsScreenModelButtonConfirm1 = landingElementsScreenModel.getButtonConfirm();
                // read landingElementsScreenModel.termOfUse
                landingElementsScreenModelTermOfUse = landingElementsScreenModel.getTermOfUse();
            }
    }
    // landingTwoState controls the scenario 1 layout held in layoutTwo, using the same rule: true
    // shows it, false or null hides it.
    if ((dirtyFlags & 0x600L) != 0) {
        // read landingTwoState
        landingTwoStateBoolean = androidx.databinding.ViewDataBinding.safeUnbox(landingTwoState);
        if((dirtyFlags & 0x600L) != 0) {
            if(landingTwoStateBoolean) {
                    dirtyFlags |= 0x100000L;
            }
            else {
                    dirtyFlags |= 0x80000L;
            }
        }


        // read !landingTwoState
        landingTwoStateBoolean = !landingTwoStateBoolean;
        // read !landingTwoState ? View.GONE : View.VISIBLE
        landingTwoStateLayoutTwoGetRootAndroidVisibleGone = ((landingTwoStateBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // Views are written only after every value is computed, each under the same mask used to
    // compute it, so a view whose variable did not change is left untouched.
    if ((dirtyFlags & 0x500L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnBePremium, landingElementsScreenModelButtonConfirm1);
        // The model is pushed into the included bindings here, before executeBindingsOn below, so
        // they can show it in this same pass.
        this.layoutOne.setLandingElementsScreenModelSec(landingElementsScreenModel);
        this.layoutThree.setLandingElementsScreenModelSec(landingElementsScreenModel);
        this.layoutTwo.setLandingElementsScreenModelSec(landingElementsScreenModel);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPremiumPriceInfo, landingElementsScreenModelButtonBottomText);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTermOfUse, landingElementsScreenModelTermOfUse);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textUp, landingElementsScreenModelButtonUpperText);
    }
    if ((dirtyFlags & 0x410L) != 0) {
        this.btnBePremium.setVisibility(isRewardedScreenBtnBePremiumAndroidVisibleGone);
        this.imageButtonCancel.setVisibility(isRewardedScreenImageButtonCancelAndroidVisibleGone);
    }
    if ((dirtyFlags & 0x420L) != 0) {
        this.layoutOne.getRoot().setVisibility(landingOneStateLayoutOneGetRootAndroidVisibleGone);
    }
    if ((dirtyFlags & 0x408L) != 0) {
        this.layoutThree.getRoot().setVisibility(landingThreeStateLayoutThreeGetRootAndroidVisibleGone);
    }
    if ((dirtyFlags & 0x600L) != 0) {
        this.layoutTwo.getRoot().setVisibility(landingTwoStateLayoutTwoGetRootAndroidVisibleGone);
    }
    if ((dirtyFlags & 0x480L) != 0) {
        this.mboundView2.setVisibility(isLoadingBoolean);
        this.progressBar.setVisibility(isLoadingBoolean);
    }
    // Runs the pending bindings of the included layouts, including the model set above, on every
    // pass whichever bits were set.
    executeBindingsOn(layoutOne);
    executeBindingsOn(layoutTwo);
    executeBindingsOn(layoutThree);
  }
}
