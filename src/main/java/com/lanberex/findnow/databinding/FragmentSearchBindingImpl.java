/*
 * Binds the search screen's views to five inputs: a deeplink flag, a loading flag, a circle type
 * string, a location-permission flag and a SearchScreenModel that holds the display texts. Each
 * setter stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits and updates only the views whose inputs changed. Visibility of
 * the spinner row, the progress bar and the permission panel follows the three flags. The texts
 * come from the model, and the title and description switch to their family variants when the
 * circle type equals "family" in any letter case.
 */
package com.lanberex.findnow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanberex.findnow.R;

/**
 * Holds the two views that have no public field in the parent binding (the root layout and the
 * settings text), plus the dirty bitmask shared by the setters and executeBindings.
 */
public class FragmentSearchBindingImpl extends FragmentSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts views that carry no binding expression into fixed slots 12 to 17 of the array that
        // mapBindings fills. The private constructor reads each slot by the same index, so a
        // number changed here must also change in the matching cast there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_map, 12);
        sViewsWithIds.put(R.id.map_relative, 13);
        sViewsWithIds.put(R.id.guideline_one, 14);
        sViewsWithIds.put(R.id.guideline_two, 15);
        sViewsWithIds.put(R.id.image_button_guide, 16);
        sViewsWithIds.put(R.id.picker_choose_country_code, 17);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;

    public FragmentSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the size of the bindings array, one slot for each index from 0 to 17 that the
        // private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields. With none, onFieldChange never has
        // anything to track. Each cast must match the view type found at its slot, or construction
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.EditText) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (android.widget.ImageButton) bindings[16]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.hbb20.CountryCodePicker) bindings[17]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.Button) bindings[7]
            , (com.jaredrummler.materialspinner.MaterialSpinner) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Each bound view's tag is reset to null once it has been looked up, so the views keep no
        // lookup marker after binding.
        this.editSearchNumber.setTag(null);
        this.linearLocationPermission.setTag(null);
        this.lineview.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.progressBar.setTag(null);
        this.queryButton.setTag(null);
        this.spinnerCircle.setTag(null);
        this.spinnerCircleRelative.setTag(null);
        this.textPermission.setTag(null);
        this.textWhereIsMyfirend.setTag(null);
        this.textWriteNumber.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll then schedules the first
        // full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only 0x20, and every mask in executeBindings (0x21, 0x22, 0x34, 0x28, 0x30) includes
     * that bit, so one pass refreshes every view. Plain assignment replaces any pending bits
     * rather than OR-ing them in, which loses nothing because 0x20 covers them all.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a setter or invalidateAll has run since the last executeBindings
        // cleared the mask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The ids match the ones each setter passes to notifyPropertyChanged. An unknown id returns
     * false so the caller can tell that the variable is not on this layout. A value of the wrong
     * type for a known id throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setIsDeeplinkState((Boolean) variable);
        }
        else if (20 == variableId) {
            setIsLoading((Boolean) variable);
        }
        else if (43 == variableId) {
            setCircleType((String) variable);
        }
        else if (41 == variableId) {
            setLocationPermission((Boolean) variable);
        }
        else if (14 == variableId) {
            setSearchScreenModel((com.lanberex.findnow.data.model.screenmodels.SearchScreenModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the field, set its own bit under the lock, notify
     * listeners, then request a rebind. The bits are 0x1 deeplink, 0x2 loading, 0x4 circle type,
     * 0x8 location permission and 0x10 model. Null is accepted and is later unboxed as false.
     */
    public void setIsDeeplinkState(@Nullable Boolean IsDeeplinkState) {
        this.mIsDeeplinkState = IsDeeplinkState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setIsLoading(@Nullable Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public void setCircleType(@Nullable String CircleType) {
        this.mCircleType = CircleType;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public void setLocationPermission(@Nullable Boolean LocationPermission) {
        this.mLocationPermission = LocationPermission;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    public void setSearchScreenModel(@Nullable com.lanberex.findnow.data.model.screenmodels.SearchScreenModel SearchScreenModel) {
        this.mSearchScreenModel = SearchScreenModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * Returns false because no observable fields are registered, so no field change can make the
     * bindings dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter that runs during this pass
        // sets a fresh bit and causes another pass, instead of its change being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isDeeplinkState = mIsDeeplinkState;
        java.lang.Boolean isLoading = mIsLoading;
        java.lang.String circleType = mCircleType;
        boolean circleTypeFamily = false;
        java.lang.Boolean locationPermission = mLocationPermission;
        com.lanberex.findnow.data.model.screenmodels.SearchScreenModel searchScreenModel = mSearchScreenModel;
        java.lang.String searchScreenModelDescription = null;
        java.lang.String searchScreenModelTitle = null;
        java.lang.String searchScreenModelFamilyDescription = null;
        java.lang.String searchScreenModelButtonSearch = null;
        java.lang.String searchScreenModelTextBoxSearch = null;
        java.lang.String searchScreenModelSettings = null;
        java.lang.String searchScreenModelLocationPermission = null;
        java.lang.String searchScreenModelFamilyTitle = null;
        int isDeeplinkStateViewGONEViewVISIBLE = 0;
        int isLoadingViewVISIBLEViewGONE = 0;
        int locationPermissionViewGONEViewVISIBLE = 0;

        // Mask 0x21 is the deeplink bit plus the full-refresh bit. safeUnbox turns null into
        // false, so a null or false deeplink state gives VISIBLE and true gives GONE.
        if ((dirtyFlags & 0x21L) != 0) {
                // read isDeeplinkState ? View.GONE : View.VISIBLE
                isDeeplinkStateViewGONEViewVISIBLE = ((ViewDataBinding.safeUnbox(isDeeplinkState)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Inverse of the deeplink rule: true shows the progress bar, while false or null (unboxed
        // as false) gives GONE.
        if ((dirtyFlags & 0x22L) != 0) {
                // read isLoading ? View.VISIBLE : View.GONE
                isLoadingViewVISIBLEViewGONE = ((ViewDataBinding.safeUnbox(isLoading)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x34 joins the circle-type bit, the model bit and full refresh, because the title
        // choice depends on both inputs. For example, "FAMILY" gives true, while "friends" or null
        // leaves circleTypeFamily false.
        if ((dirtyFlags & 0x34L) != 0) {
                // read circleType.equalsIgnoreCase("family")
                if (circleType != null) {
                    circleTypeFamily = circleType.equalsIgnoreCase("family");
                }
        }
        if ((dirtyFlags & 0x28L) != 0) {
                // read locationPermission ? View.GONE : View.VISIBLE
                locationPermissionViewGONEViewVISIBLE = ((ViewDataBinding.safeUnbox(locationPermission)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // With a null model all four texts stay null, so the hint and the three texts below are
        // set to null.
        if ((dirtyFlags & 0x30L) != 0) {

                if (searchScreenModel != null) {
                    // read searchScreenModel.buttonSearch
                    searchScreenModelButtonSearch = searchScreenModel.getButtonSearch();
                    // read searchScreenModel.textBoxSearch
                    searchScreenModelTextBoxSearch = searchScreenModel.getTextBoxSearch();
                    // read searchScreenModel.settings
                    searchScreenModelSettings = searchScreenModel.getSettings();
                    // read searchScreenModel.locationPermission
                    searchScreenModelLocationPermission = searchScreenModel.getLocationPermission();
                }
        }

        // The if/else already reads only the chosen pair, so the ternaries that follow keep the
        // same value. With circleTypeFamily true, familyTitle ends up in searchScreenModelTitle. A
        // null model leaves both texts null.
        if ((dirtyFlags & 0x34L) != 0) {

                if (searchScreenModel != null) {
                    if (circleTypeFamily) {
                        // read searchScreenModel.familyTitle
                        searchScreenModelFamilyTitle = searchScreenModel.getFamilyTitle();
                        // read searchScreenModel.familyDescription
                        searchScreenModelFamilyDescription = searchScreenModel.getFamilyDescription();
                    } else {
                        // read searchScreenModel.title
                        searchScreenModelTitle = searchScreenModel.getTitle();
                        // read searchScreenModel.description
                        searchScreenModelDescription = searchScreenModel.getDescription();
                    }
                }
                // read (circleTypeFamily) ? (searchScreenModelFamilyTitle) : (searchScreenModelTitle)
                searchScreenModelTitle = ((circleTypeFamily) ? (searchScreenModelFamilyTitle) : (searchScreenModelTitle));
                // read (circleTypeFamily) ? (searchScreenModelFamilyDescription) : (searchScreenModelDescription)
                searchScreenModelDescription = ((circleTypeFamily) ? (searchScreenModelFamilyDescription) : (searchScreenModelDescription));
        }
        // Each view update is guarded by the same mask as the value it uses. The default 0 (which
        // equals View.VISIBLE) is therefore never applied to a view whose value was not computed
        // in this pass.
        if ((dirtyFlags & 0x30L) != 0) {
            this.editSearchNumber.setHint(searchScreenModelTextBoxSearch);
            TextViewBindingAdapter.setText(this.mboundView10, searchScreenModelSettings);
            TextViewBindingAdapter.setText(this.queryButton, searchScreenModelButtonSearch);
            TextViewBindingAdapter.setText(this.textPermission, searchScreenModelLocationPermission);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.linearLocationPermission.setVisibility(locationPermissionViewGONEViewVISIBLE);
        }
        // The line, the spinner and its surrounding layout share one visibility, so all three hide
        // together while in deeplink state.
        if ((dirtyFlags & 0x21L) != 0) {
            this.lineview.setVisibility(isDeeplinkStateViewGONEViewVISIBLE);
            this.spinnerCircle.setVisibility(isDeeplinkStateViewGONEViewVISIBLE);
            this.spinnerCircleRelative.setVisibility(isDeeplinkStateViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.progressBar.setVisibility(isLoadingViewVISIBLEViewGONE);
        }
        // Title and description are written together, from the same family-or-default choice made
        // above.
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.textWhereIsMyfirend, searchScreenModelTitle);
            TextViewBindingAdapter.setText(this.textWriteNumber, searchScreenModelDescription);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x20
     * before the first bind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
