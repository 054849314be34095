/*
 * Fills a user row with a person's phone number and full name. setPerson stores the request, marks
 * bit 0x1 and schedules a rebind; executeBindings then reads the person once and writes both text
 * views. setIsClickable only stores its value, and no step reads it, so it never changes what the
 * row shows. Dirty bits live in mDirtyFlags and are read and cleared under this object's lock.
 */
package com.lanberex.findnow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanberex.findnow.R;

public class ItemUserBindingImpl extends ItemUserBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These two views have no bound expression and are found by id into slots 3 and 4 of the
        // five-slot array; the constructor reads slot 1 as the title and slot 2 as the phone text.
        sViewsWithIds.put(R.id.text_linear, 3);
        sViewsWithIds.put(R.id.image_button_cancel, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ItemUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textPhoneNumber.setTag(null);
        this.textTitleName.setTag(null);
        setRootTag(root);
        // Called last so that the first pass writes both text views once every view field is
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the all-variables bit, and mask 0x5 in executeBindings covers it, so a
                // full invalidation rewrites both texts.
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
        // Any other id returns false, so the caller knows this layout has no such variable.
        if (23 == variableId) {
            setPerson((com.lanberex.findnow.data.model.remote.profile.FollowRequest) variable);
        }
        else if (51 == variableId) {
            setIsClickable((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPerson(@Nullable com.lanberex.findnow.data.model.remote.profile.FollowRequest Person) {
        this.mPerson = Person;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setIsClickable(@Nullable java.lang.Boolean IsClickable) {
        // No dirty bit is set here, and bit 0x2 appears in no mask in executeBindings, so the
        // value is kept only for getIsClickable.
        this.mIsClickable = IsClickable;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setPerson during this pass marks its bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanberex.findnow.data.model.remote.profile.FollowRequest person = mPerson;
        java.lang.String personSurname = null;
        java.lang.String personName = null;
        java.lang.String personPhoneNumber = null;
        java.lang.String personNamePersonSurname = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null person all three reads are skipped: the phone text becomes null,
                // while concatenation turns the title into "null null".
                if (person != null) {
                    // read person.phoneNumber
                    personPhoneNumber = person.getPhoneNumber();
                    // read person.name
                    personName = person.getName();
                    // read person.surname
                    personSurname = person.getSurname();
                }


                    // read (person.name) + (" ")
                    personNamePersonSurname = (personName) + (" ");


                    // read ((person.name) + (" ")) + (person.surname)
                    personNamePersonSurname = personNamePersonSurname + personSurname;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPhoneNumber, personPhoneNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitleName, personNamePersonSurname);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): person
        flag 1 (0x2L): isClickable
        flag 2 (0x4L): null
    flag mapping end*/
}
