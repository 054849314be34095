package com.lanberex.findnow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanberex.findnow.R;

public class FragmentSearchBindingMainImpl extends FragmentSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_find_number, 1);
        sViewsWithIds.put(R.id.cp_country_picker, 2);
        sViewsWithIds.put(R.id.edt_phone_number, 3);
        sViewsWithIds.put(R.id.img_contact, 4);
        sViewsWithIds.put(R.id.iv_map_background, 5);
        sViewsWithIds.put(R.id.ll_location_permission, 6);
        sViewsWithIds.put(R.id.sp_search_spinner, 7);
        sViewsWithIds.put(R.id.text_permission, 8);
        sViewsWithIds.put(R.id.tv_sub_title, 9);
        sViewsWithIds.put(R.id.tvTitle, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentSearchBindingMainImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentSearchBindingMainImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (com.hbb20.CountryCodePicker) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.jaredrummler.materialspinner.MaterialSpinner) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.lanberex.findnow.helper.TextViewMedium) bindings[9]
            , (com.lanberex.findnow.helper.TextViewBold) bindings[10]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (10 == variableId) {
            setSearchViewModel((com.lanberex.findnow.view.fragment.search.SearchViewModel) variable);
        }
        else if (11 == variableId) {
            setStaticKeys((java.util.Map<java.lang.String, java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSearchViewModel(@Nullable com.lanberex.findnow.view.fragment.search.SearchViewModel SearchViewModel) {
        this.mSearchViewModel = SearchViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setStaticKeys(@Nullable java.util.Map<java.lang.String, java.lang.String> StaticKeys) {
        this.mStaticKeys = StaticKeys;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanberex.findnow.view.fragment.search.SearchViewModel searchViewModel = mSearchViewModel;
        java.util.Map<java.lang.String, java.lang.String> staticKeys = mStaticKeys;

    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
