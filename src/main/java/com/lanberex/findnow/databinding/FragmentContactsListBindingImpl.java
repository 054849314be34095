/*
 * Connects the contacts list layout to the text-key map and sets only the title text.
 * setStaticKeys sets bit 0x1 and requests a rebind, and invalidateAll forces the same pass with
 * bit 0x2. executeBindings takes and clears the bits under the lock, then writes the title. No
 * LiveData is observed, so the local field count is 0 and onFieldChange never asks for a rebind.
 */
package com.lanberex.findnow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanberex.findnow.R;

public class FragmentContactsListBindingImpl extends FragmentContactsListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These four views have ids but no bound expression and take slots 2 to 5; slot 0 is the
        // root and slot 1 is the bound title.
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_my_contacts, 3);
        sViewsWithIds.put(R.id.tv_send_all, 4);
        sViewsWithIds.put(R.id.rv_my_contacts, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentContactsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots cover indices 0 to 5, which the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentContactsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.lanberex.findnow.helper.TextViewBold) bindings[1]
            , (com.lanberex.findnow.helper.TextViewMedium) bindings[3]
            , (com.lanberex.findnow.helper.TextViewMedium) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCreateTitle.setTag(null);
        setRootTag(root);
        // Marks everything pending, so the title is written on the first pass even if
        // setStaticKeys is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Accepts only property id 11, the one setStaticKeys notifies; any other id returns false.
        if (11 == variableId) {
            setStaticKeys((java.util.Map<String, String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStaticKeys(@Nullable java.util.Map<String, String> StaticKeys) {
        this.mStaticKeys = StaticKeys;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        java.lang.String staticKeysScenesPhoneBookTitle = null;
        java.util.Map<String, String> staticKeys = mStaticKeys;

        // Bits 0x1 (map set) and 0x2 (full invalidation) are the only bits used, so mask 0x3
        // covers every pending change.
        if ((dirtyFlags & 0x3L) != 0) {



                if (staticKeys != null) {
                    // read staticKeys.get("SCENES_PHONE_BOOK_TITLE")
                    staticKeysScenesPhoneBookTitle = staticKeys.get("SCENES_PHONE_BOOK_TITLE");
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // A null map or a missing key sets the title to null rather than keeping the old text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreateTitle, staticKeysScenesPhoneBookTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
