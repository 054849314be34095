/*
 * Declares the binding for the invitation layout, holding a button, three text views and two
 * bindable variables: an InvitationViewModel and a string map of static keys. Getters return the
 * stored fields, while the setters are abstract so a concrete subclass can store the value and
 * schedule a rebind. Static inflate and bind methods create or attach an instance, and each short
 * overload fills in DataBindingUtil's default component.
 */
package com.lanberex.findnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanberex.findnow.R;
import com.lanberex.findnow.view.fragment.search.InvitationViewModel;

import java.util.Map;

public abstract class FragmentInvitationBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected InvitationViewModel mInvitationModel;
    /**
     * Holds lookup strings keyed by name, and is null until a value is set.
     */
    @Bindable
    protected Map<String, String> mStaticKeys;

    /**
     * The view arguments arrive in the order of the subclass's lookup and are stored in final
     * fields so callers can reach the views directly.
     */
    protected FragmentInvitationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnSendInvitation
        , com.lanberex.findnow.helper.TextViewBold tvInvitationDescription
        , com.lanberex.findnow.helper.TextViewBold tvInvitationNumber
        , com.lanberex.findnow.helper.TextViewMedium tvInvitationTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSendInvitation = btnSendInvitation;
        this.tvInvitationDescription = tvInvitationDescription;
        this.tvInvitationNumber = tvInvitationNumber;
        this.tvInvitationTitle = tvInvitationTitle;
    }
    /**
     * Abstract so the implementing subclass can mark its dirty flag and request a rebind when the
     * model changes.
     */
    public abstract void setInvitationModel(@Nullable InvitationViewModel invitationModel);
    @Nullable
    public InvitationViewModel getInvitationModel() {
        return mInvitationModel;
    }
    public abstract void setStaticKeys(@Nullable Map<String, String> staticKeys);
    @Nullable
    public Map<String, String> getStaticKeys() {
        return mStaticKeys;
    }
    @NonNull
    public static FragmentInvitationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentInvitationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The view lookup and the creation of the concrete subclass happen inside inflateInternal
        // for the fragment_invitation layout id.
        return ViewDataBinding.<FragmentInvitationBinding>inflateInternal(inflater, R.layout.fragment_invitation, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentInvitationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentInvitationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the result is detached and has no parent layout parameters.
        return ViewDataBinding.<FragmentInvitationBinding>inflateInternal(inflater, R.layout.fragment_invitation, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentInvitationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentInvitationBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Casts the result, which needs the view to come from the fragment_invitation layout.
        return (FragmentInvitationBinding)bind(bindingComponent, view, R.layout.fragment_invitation);
    }
    /**
     * The view fields are final and set once in the constructor, so they point at the same views
     * for the binding's whole life.
     */
    @NonNull
    public final android.widget.Button btnSendInvitation;
    @NonNull
    public final com.lanberex.findnow.helper.TextViewBold tvInvitationDescription;
    @NonNull
    public final com.lanberex.findnow.helper.TextViewBold tvInvitationNumber;
    @NonNull
    public final com.lanberex.findnow.helper.TextViewMedium tvInvitationTitle;

}
