package com.lanberex.findnow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanberex.findnow.R;

public class AdapterFollowListItemBindingImpl extends AdapterFollowListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private AdapterFollowListItemBindingImpl.OnClickListenerImpl mHolderOpenMapAndroidViewViewOnClickListener;
    private AdapterFollowListItemBindingImpl.OnClickListenerImpl1 mHolderAcceptFollowerAndroidViewViewOnClickListener;
    private AdapterFollowListItemBindingImpl.OnClickListenerImpl2 mHolderRejectFollowerAndroidViewViewOnClickListener;

    public AdapterFollowListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdapterFollowListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.ivAccept.setTag(null);
        this.ivReject.setTag(null);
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
        if (3 == variableId) {
            setHolder((com.lanberex.findnow.view.holder.FollowListViewHolder) variable);
        }
        else if (13 == variableId) {
            setUser((com.lanberex.findnow.model.response.FollowerItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHolder(@Nullable com.lanberex.findnow.view.holder.FollowListViewHolder Holder) {
        this.mHolder = Holder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setUser(@Nullable com.lanberex.findnow.model.response.FollowerItem User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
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
        com.lanberex.findnow.view.holder.FollowListViewHolder holder = mHolder;
        com.lanberex.findnow.model.response.FollowerItem user = mUser;
        int holderIndex = 0;
        boolean holderIndexInt2 = false;
        int holderIndexInt2ViewVISIBLEViewGONE = 0;
        java.lang.String userName = null;
        java.lang.String userSurname = null;
        java.lang.String userNameUserSurname = null;
        android.view.View.OnClickListener holderOpenMapAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener holderAcceptFollowerAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener holderRejectFollowerAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x5L) != 0) {

                if (holder != null) {
                    // read holder::openMap
                    holderOpenMapAndroidViewViewOnClickListener = (((mHolderOpenMapAndroidViewViewOnClickListener == null) ? (mHolderOpenMapAndroidViewViewOnClickListener = new AdapterFollowListItemBindingImpl.OnClickListenerImpl()) : mHolderOpenMapAndroidViewViewOnClickListener).setValue(holder));
                    // read holder::acceptFollower
                    holderAcceptFollowerAndroidViewViewOnClickListener = (((mHolderAcceptFollowerAndroidViewViewOnClickListener == null) ? (mHolderAcceptFollowerAndroidViewViewOnClickListener = new AdapterFollowListItemBindingImpl.OnClickListenerImpl1()) : mHolderAcceptFollowerAndroidViewViewOnClickListener).setValue(holder));
                    // read holder::rejectFollower
                    holderRejectFollowerAndroidViewViewOnClickListener = (((mHolderRejectFollowerAndroidViewViewOnClickListener == null) ? (mHolderRejectFollowerAndroidViewViewOnClickListener = new AdapterFollowListItemBindingImpl.OnClickListenerImpl2()) : mHolderRejectFollowerAndroidViewViewOnClickListener).setValue(holder));
                    // read holder.index
                    holderIndex = holder.getIndex();
                }
                // read holder.index == 2
                holderIndexInt2 = (holderIndex) == (2);
                // read holder.index == 2 ? View.VISIBLE : View.GONE
                holderIndexInt2ViewVISIBLEViewGONE = ((holderIndexInt2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

                if (user != null) {
                    // read user.name
                    userName = user.getName();
                    // read user.surname
                    userSurname = user.getSurname();
                }
                // read (user.name) + (" ") + (user.surname)
                userNameUserSurname = ((userName) + (" ")) + (userSurname);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.ivAccept.setOnClickListener(holderAcceptFollowerAndroidViewViewOnClickListener);
            this.ivAccept.setVisibility(holderIndexInt2ViewVISIBLEViewGONE);
            this.ivReject.setOnClickListener(holderRejectFollowerAndroidViewViewOnClickListener);
            this.mboundView0.setOnClickListener(holderOpenMapAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, userNameUserSurname);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.lanberex.findnow.view.holder.FollowListViewHolder value;
        public OnClickListenerImpl setValue(com.lanberex.findnow.view.holder.FollowListViewHolder value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openMap(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.lanberex.findnow.view.holder.FollowListViewHolder value;
        public OnClickListenerImpl1 setValue(com.lanberex.findnow.view.holder.FollowListViewHolder value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.acceptFollower(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.lanberex.findnow.view.holder.FollowListViewHolder value;
        public OnClickListenerImpl2 setValue(com.lanberex.findnow.view.holder.FollowListViewHolder value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.rejectFollower(arg0); 
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
