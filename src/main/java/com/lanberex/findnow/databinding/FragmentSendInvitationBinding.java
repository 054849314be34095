/*
 * Declares the view references and bindable inputs of the send-invitation layout, along with
 * static factories that inflate that layout or wrap a view already inflated from it. The views are
 * fixed once in the constructor. The six bindable values are read through getters from protected
 * fields, while their setters are abstract. The factories that take no component argument pass
 * DataBindingUtil's default component to the overloads that do, so both paths end in
 * inflateInternal or bind with R.layout.fragment_send_invitation.
 */
package com.lanberex.findnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanberex.findnow.R;
import com.lanberex.findnow.data.model.screenmodels.InviteScreenModel;
import com.lanberex.findnow.data.model.screenmodels.RequestScreenModel;

public abstract class FragmentSendInvitationBinding extends ViewDataBinding {

    /**
     * Public final view references, each assigned once by the constructor and annotated as never
     * null.
     */
    @NonNull
    public final Button buttonSendRequest;

    @NonNull
    public final Guideline guidelineOne;

    @NonNull
    public final Guideline guidelineTwo;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView textInfoSendRequest;

    @NonNull
    public final TextView textPhoneNumber;

    @NonNull
    public final TextView textSendInvitationInfo;

    @Bindable
    protected String mPhoneNumber;
    @Bindable
    protected Boolean mIsInvitation;
    @Bindable
    protected Boolean mIsLoading;
    @Bindable
    protected Boolean mHasFollowed;
    @Bindable
    protected InviteScreenModel mInviteScreenModel;
    @Bindable
    protected RequestScreenModel mRequestScreenModel;

    protected FragmentSendInvitationBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button buttonSendRequest, Guideline guidelineOne, Guideline guidelineTwo,
        ProgressBar progressBar, TextView textInfoSendRequest, TextView textPhoneNumber,
        TextView textSendInvitationInfo) {
        // _localFieldCount goes straight to ViewDataBinding. The view arguments are stored in the
        // order given, so callers must pass them in the same order.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonSendRequest = buttonSendRequest;
        this.guidelineOne = guidelineOne;
        this.guidelineTwo = guidelineTwo;
        this.progressBar = progressBar;
        this.textInfoSendRequest = textInfoSendRequest;
        this.textPhoneNumber = textPhoneNumber;
        this.textSendInvitationInfo = textSendInvitationInfo;
    }

    /**
     * Abstract, so storing the value and scheduling a rebind are left to the concrete binding. The
     * getter just returns the field, which is null until something sets it.
     */
    public abstract void setPhoneNumber(@Nullable String phoneNumber);

    @Nullable
    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    public abstract void setIsInvitation(@Nullable Boolean isInvitation);

    @Nullable
    public Boolean getIsInvitation() {
        return mIsInvitation;
    }

    public abstract void setIsLoading(@Nullable Boolean isLoading);

    @Nullable
    public Boolean getIsLoading() {
        return mIsLoading;
    }

    public abstract void setHasFollowed(@Nullable Boolean hasFollowed);

    @Nullable
    public Boolean getHasFollowed() {
        return mHasFollowed;
    }

    public abstract void setInviteScreenModel(@Nullable InviteScreenModel inviteScreenModel);

    @Nullable
    public InviteScreenModel getInviteScreenModel() {
        return mInviteScreenModel;
    }

    public abstract void setRequestScreenModel(@Nullable RequestScreenModel requestScreenModel);

    @Nullable
    public RequestScreenModel getRequestScreenModel() {
        return mRequestScreenModel;
    }

    /**
     * When attachToRoot is true the inflated layout is added to root. root may be null, in which
     * case attachToRoot has no parent to attach to.
     */
    @NonNull
    public static FragmentSendInvitationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSendInvitationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_send_invitation with the given component, and the type
        // argument types the returned binding as this class.
        return ViewDataBinding.<FragmentSendInvitationBinding>inflateInternal(inflater, R.layout.fragment_send_invitation, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSendInvitationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSendInvitationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root with attachToRoot false returns a detached view tree, with no layout
        // parameters taken from a parent.
        return ViewDataBinding.<FragmentSendInvitationBinding>inflateInternal(inflater, R.layout.fragment_send_invitation, null, false, component);
    }

    public static FragmentSendInvitationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSendInvitationBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from fragment_send_invitation. The cast assumes the view
        // comes from that layout, since bind is looked up by this layout id.
        return (FragmentSendInvitationBinding)bind(component, view, R.layout.fragment_send_invitation);
    }
}
