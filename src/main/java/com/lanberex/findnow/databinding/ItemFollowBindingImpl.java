/*
 * Binds one follow-request row: the title shows the request's name and surname joined by a space,
 * and the confirm button's visibility follows a Boolean flag. Setters store their value, set a bit
 * in mDirtyFlags and schedule a rebind. executeBindings later reads and clears those bits under
 * this object's lock and updates only the views whose bits are set, so several setter calls
 * between passes collapse into one pass.
 */
package com.lanberex.findnow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanberex.findnow.R;

public class ItemFollowBindingImpl extends ItemFollowBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The reject button has no bound expression, so it is found by id and put into slot 3 of
        // the four-slot array; the constructor reads slots 1 and 2 as the title text and the
        // confirm button.
        sViewsWithIds.put(R.id.image_button_reject, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemFollowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemFollowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.imageButtonConfirm.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textTitleName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the all-variables bit and lies inside both masks used in executeBindings,
                // 0xa and 0xc, so the next pass rewrites both views.
                mDirtyFlags = 0x8L;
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
        // Any other id returns false, which tells the caller this layout has no such variable.
        if (18 == variableId) {
            setProfile((com.lanberex.findnow.data.model.remote.profile.ProfileResult) variable);
        }
        else if (16 == variableId) {
            setConfirmVisibility((java.lang.Boolean) variable);
        }
        else if (32 == variableId) {
            setRequest((com.lanberex.findnow.data.model.remote.profile.FollowRequest) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProfile(@Nullable com.lanberex.findnow.data.model.remote.profile.ProfileResult Profile) {
        // Only the field is stored: no dirty bit is set and executeBindings never reads mProfile,
        // so this call alone does not change the row.
        this.mProfile = Profile;
    }
    @Override
    public void setConfirmVisibility(@Nullable java.lang.Boolean ConfirmVisibility) {
        this.mConfirmVisibility = ConfirmVisibility;
        synchronized(this) {
            // Bit 0x2 matches mask 0xa but not 0xc, so setting only this flag updates the button's
            // visibility and leaves the title alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setRequest(@Nullable com.lanberex.findnow.data.model.remote.profile.FollowRequest Request) {
        this.mRequest = Request;
        synchronized(this) {
            // Bit 0x4 matches mask 0xc only, so a new request rewrites just the title.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing together under the lock means a setter that runs during this pass
        // sets its bit again for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean confirmVisibility = mConfirmVisibility;
        com.lanberex.findnow.data.model.remote.profile.FollowRequest request = mRequest;
        java.lang.String requestSurname = null;
        boolean confirmVisibilityBoolean = false;
        java.lang.String requestNameRequestSurname = null;
        java.lang.String requestName = null;

        if ((dirtyFlags & 0xaL) != 0) {
                // safeUnbox maps a null Boolean to false, so an unset flag counts as false.
                confirmVisibilityBoolean = androidx.databinding.ViewDataBinding.safeUnbox(confirmVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {



                // A null request leaves both parts null, and string concatenation renders null as
                // text: a null request gives "null null", and name Ann with no surname gives "Ann
                // null".
                if (request != null) {
                    // read request.surname
                    requestSurname = request.getSurname();
                    // read request.name
                    requestName = request.getName();
                }


                    // read (request.name) + (" ")
                    requestNameRequestSurname = (requestName) + (" ");


                    // read ((request.name) + (" ")) + (request.surname)
                    requestNameRequestSurname = requestNameRequestSurname + requestSurname;
        }
        if ((dirtyFlags & 0xaL) != 0) {

            com.lanberex.findnow.utils.binding.BindingAdaptersKt.setVisibilityBoolean(this.imageButtonConfirm, confirmVisibilityBoolean);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitleName, requestNameRequestSurname);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): profile
        flag 1 (0x2L): confirmVisibility
        flag 2 (0x4L): request
        flag 3 (0x8L): null
    flag mapping end*/
}
