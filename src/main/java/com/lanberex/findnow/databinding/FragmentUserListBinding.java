/*
 * Declares the view references and bindable inputs of the user list layout: a searchable,
 * swipe-refreshable RecyclerView with tabs, a title, back and edit images, and an empty-list image
 * and text. It also provides static factories that inflate fragment_user_list or wrap a view
 * already inflated from it. The views are fixed once by the constructor. The five bindable values,
 * including a UserListViewModel and an Integer tab state, are read through getters from protected
 * fields, while their setters are abstract. The factories that take no component argument forward
 * DataBindingUtil's default component to the overloads that take one.
 */
package com.lanberex.findnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.lanberex.findnow.R;
import com.lanberex.findnow.data.model.screenmodels.UserListScreenModel;
import com.lanberex.findnow.ui.userList.UserListViewModel;

public abstract class FragmentUserListBinding extends ViewDataBinding {

    /**
     * Public final view references, each set once in the constructor and annotated as never null.
     * swipeRefrehLayout keeps its spelling because the constructor parameter uses the same name.
     */
    @NonNull
    public final Guideline guidelineOne;

    @NonNull
    public final Guideline guidelineTwo;

    @NonNull
    public final ImageView imageEmptyList;

    @NonNull
    public final ImageButton imagebuttonClear;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgEdit;

    @NonNull
    public final RecyclerView recyclerviewPerson;

    @NonNull
    public final EditText searchBar;

    @NonNull
    public final SwipeRefreshLayout swipeRefrehLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView textEmptyList;

    @NonNull
    public final TextView textTitlePerson;

    @Bindable
    protected Boolean mIsLoading;
    @Bindable
    protected Boolean mIsListEmpty;
    @Bindable
    protected UserListViewModel mViewmodel;
    @Bindable
    protected UserListScreenModel mUserListScreenModel;
    @Bindable
    protected Integer mTabState;

    protected FragmentUserListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Guideline guidelineOne, Guideline guidelineTwo, ImageView imageEmptyList,
        ImageButton imagebuttonClear, ImageView imgBack, ImageView imgEdit,
        RecyclerView recyclerviewPerson, EditText searchBar, SwipeRefreshLayout swipeRefrehLayout,
        TabLayout tabLayout, TextView textEmptyList, TextView textTitlePerson) {
        // _localFieldCount goes unchanged to ViewDataBinding. The twelve view arguments are stored
        // in the order given, so callers must match that order exactly.
        super(_bindingComponent, _root, _localFieldCount);
        this.guidelineOne = guidelineOne;
        this.guidelineTwo = guidelineTwo;
        this.imageEmptyList = imageEmptyList;
        this.imagebuttonClear = imagebuttonClear;
        this.imgBack = imgBack;
        this.imgEdit = imgEdit;
        this.recyclerviewPerson = recyclerviewPerson;
        this.searchBar = searchBar;
        this.swipeRefrehLayout = swipeRefrehLayout;
        this.tabLayout = tabLayout;
        this.textEmptyList = textEmptyList;
        this.textTitlePerson = textTitlePerson;
    }

    /**
     * Abstract, so how a new value triggers a rebind is left to the concrete binding. The getter
     * returns the stored field, which is null until set.
     */
    public abstract void setIsLoading(@Nullable Boolean isLoading);

    @Nullable
    public Boolean getIsLoading() {
        return mIsLoading;
    }

    public abstract void setIsListEmpty(@Nullable Boolean isListEmpty);

    @Nullable
    public Boolean getIsListEmpty() {
        return mIsListEmpty;
    }

    /**
     * The view model is held as a plain bindable reference. Its getter returns whatever was last
     * stored, or null if nothing was.
     */
    public abstract void setViewmodel(@Nullable UserListViewModel viewmodel);

    @Nullable
    public UserListViewModel getViewmodel() {
        return mViewmodel;
    }

    public abstract void setUserListScreenModel(@Nullable UserListScreenModel userListScreenModel);

    @Nullable
    public UserListScreenModel getUserListScreenModel() {
        return mUserListScreenModel;
    }

    public abstract void setTabState(@Nullable Integer tabState);

    @Nullable
    public Integer getTabState() {
        return mTabState;
    }

    /**
     * When attachToRoot is true the inflated layout is added to root. A null root leaves nothing
     * to attach to.
     */
    @NonNull
    public static FragmentUserListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentUserListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_user_list with the given component, and the type
        // argument types the result as this binding.
        return ViewDataBinding.<FragmentUserListBinding>inflateInternal(inflater, R.layout.fragment_user_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentUserListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentUserListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null root and false, so the returned view tree is detached and takes no layout
        // parameters from a parent.
        return ViewDataBinding.<FragmentUserListBinding>inflateInternal(inflater, R.layout.fragment_user_list, null, false, component);
    }

    public static FragmentUserListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentUserListBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from fragment_user_list. The cast relies on bind being
        // resolved by that same layout id.
        return (FragmentUserListBinding)bind(component, view, R.layout.fragment_user_list);
    }
}
