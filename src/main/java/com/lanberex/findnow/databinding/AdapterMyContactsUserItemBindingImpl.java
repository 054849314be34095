package com.lanberex.findnow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanberex.findnow.R;

public class AdapterMyContactsUserItemBindingImpl extends AdapterMyContactsUserItemBinding {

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
    private AdapterMyContactsUserItemBindingImpl.OnClickListenerImpl mHolderSelectRequestAndroidViewViewOnClickListener;
    private AdapterMyContactsUserItemBindingImpl.OnClickListenerImpl1 mHolderDeleteFunctionAndroidViewViewOnClickListener;

    public AdapterMyContactsUserItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdapterMyContactsUserItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.ivDelete.setTag(null);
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
            setHolder((com.lanberex.findnow.view.holder.MyContactsUserViewHolder) variable);
        }
        else if (13 == variableId) {
            setUser((com.lanberex.findnow.model.response.FollowerItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHolder(@Nullable com.lanberex.findnow.view.holder.MyContactsUserViewHolder Holder) {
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
        com.lanberex.findnow.view.holder.MyContactsUserViewHolder holder = mHolder;
        com.lanberex.findnow.model.response.FollowerItem user = mUser;
        java.lang.String userName = null;
        java.lang.String userSurname = null;
        java.lang.String userNameUserSurname = null;
        android.view.View.OnClickListener holderSelectRequestAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener holderDeleteFunctionAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x5L) != 0) {

                if (holder != null) {
                    // read holder::selectRequest
                    holderSelectRequestAndroidViewViewOnClickListener = (((mHolderSelectRequestAndroidViewViewOnClickListener == null) ? (mHolderSelectRequestAndroidViewViewOnClickListener = new AdapterMyContactsUserItemBindingImpl.OnClickListenerImpl()) : mHolderSelectRequestAndroidViewViewOnClickListener).setValue(holder));
                    // read holder::deleteFunction
                    holderDeleteFunctionAndroidViewViewOnClickListener = (((mHolderDeleteFunctionAndroidViewViewOnClickListener == null) ? (mHolderDeleteFunctionAndroidViewViewOnClickListener = new AdapterMyContactsUserItemBindingImpl.OnClickListenerImpl1()) : mHolderDeleteFunctionAndroidViewViewOnClickListener).setValue(holder));
                }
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
            this.ivDelete.setOnClickListener(holderDeleteFunctionAndroidViewViewOnClickListener);
            this.mboundView0.setOnClickListener(holderSelectRequestAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, userNameUserSurname);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.lanberex.findnow.view.holder.MyContactsUserViewHolder value;
        public OnClickListenerImpl setValue(com.lanberex.findnow.view.holder.MyContactsUserViewHolder value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.selectRequest(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.lanberex.findnow.view.holder.MyContactsUserViewHolder value;
        public OnClickListenerImpl1 setValue(com.lanberex.findnow.view.holder.MyContactsUserViewHolder value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.deleteFunction(arg0); 
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
