package com.teldetro.desk360.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teldetro.desk360.R;

public class Desk360AddNewTicketLayoutBindingImpl extends Desk360AddNewTicketLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.base_layout, 1);
        sViewsWithIds.put(R.id.create_screen_root_view, 2);
        sViewsWithIds.put(R.id.path_iconn, 3);
        sViewsWithIds.put(R.id.text_path_create_ticket_screen, 4);
        sViewsWithIds.put(R.id.file_name_icon, 5);
        sViewsWithIds.put(R.id.file_name_text_create_ticket_screen, 6);
        sViewsWithIds.put(R.id.form_confirm, 7);
        sViewsWithIds.put(R.id.form_confirm_checkbox, 8);
        sViewsWithIds.put(R.id.form_confirm_text, 9);
        sViewsWithIds.put(R.id.create_ticket_button, 10);
        sViewsWithIds.put(R.id.create_screen_button_icon, 11);
        sViewsWithIds.put(R.id.create_screen_button_text, 12);
        sViewsWithIds.put(R.id.text_footer_create_ticket_screen, 13);
        sViewsWithIds.put(R.id.loading_progress, 14);
    }

    public Desk360AddNewTicketLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private Desk360AddNewTicketLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ScrollView) bindings[1]
            , (com.teldetro.desk360.themev2.Desk360CreateScreenButtonIcon) bindings[11]
            , (com.teldetro.desk360.themev2.Desk360CreateScreenButtonText) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (com.teldetro.desk360.themev2.Desk360CreateScreenButton) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (com.teldetro.desk360.themev2.Desk360FileNameText) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.teldetro.desk360.helper.Desk360Loading) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.teldetro.desk360.themev2.Desk360CreateScreenFooter) bindings[13]
            , (com.teldetro.desk360.themev2.Desk360CreateScreenUploadText) bindings[4]
            );
        this.rootTicketLayout.setTag(null);
        setRootTag(root);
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
        if (com.teldetro.desk360.BR.viewModel == variableId) {
            setViewModel((com.teldetro.desk360.viewmodel.AddNewTicketViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.teldetro.desk360.viewmodel.AddNewTicketViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.teldetro.desk360.BR.viewModel);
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
        com.teldetro.desk360.viewmodel.AddNewTicketViewModel viewModel = mViewModel;
        java.lang.String viewModelFileNameGetValue = null;
        boolean viewModelFormConfirmedGetValue = false;

        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.fileName.getValue()
                    viewModelFileNameGetValue = viewModel.getFileName().getValue();
                    // read viewModel.formConfirmed.getValue()
                    viewModelFormConfirmedGetValue = java.lang.Boolean.TRUE.equals(viewModel.getFormConfirmed().getValue());
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fileNameTextCreateTicketScreen, viewModelFileNameGetValue);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.formConfirmCheckbox, viewModelFormConfirmedGetValue);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
