/*
 * Keeps the profile screen's views in step with a profile view model and a map of label strings.
 * Setters and LiveData change callbacks each OR a bit into mDirtyFlags under the object's lock and
 * ask for a rebind. executeBindings later takes and clears those bits in one step and rewrites
 * only the views whose bits are set. Six observed LiveData values become four counts, a name and a
 * photo, while the map supplies seven fixed labels. The view-model bit and the invalidate-all bit
 * are in every LiveData mask, so either one makes all six be read again.
 */
package com.lanberex.findnow.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.request.RequestListener;
import com.lanberex.findnow.R;

/**
 * Concrete binding: the view fields and the two variable fields it writes come from the
 * superclass, and this class decides when and how they are filled.
 */
public class FragmentProfileBindingImpl extends FragmentProfileBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have an id but no bound expression to slots 14 to 19 of the
        // bindings array, after the bound views in slots 0 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_toolbar, 14);
        sViewsWithIds.put(R.id.iv_back, 15);
        sViewsWithIds.put(R.id.ll_my_follows, 16);
        sViewsWithIds.put(R.id.ll_my_followers, 17);
        sViewsWithIds.put(R.id.ll_my_follower_requests, 18);
        sViewsWithIds.put(R.id.ll_my_blocks, 19);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 20-slot array; 20 is one past the
        // highest slot, 19, used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the count of local observable fields and matches the six LiveData registrations,
        // indexed 0 to 5, in executeBindings and onFieldChange. The slots below follow the order
        // of the superclass constructor's parameters, not slot order; slot 0, the root, is kept
        // here in mboundView0.
        super(bindingComponent, root, 6
            , (ImageView) bindings[15]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.lanberex.findnow.helper.TextViewBold) bindings[1]
            , (com.lanberex.findnow.helper.TextViewMedium) bindings[12]
            , (com.lanberex.findnow.helper.TextViewMedium) bindings[13]
            , (com.lanberex.findnow.helper.TextViewMedium) bindings[10]
            , (com.lanberex.findnow.helper.TextViewMedium) bindings[11]
            , (com.lanberex.findnow.helper.TextViewMedium) bindings[8]
            , (com.lanberex.findnow.helper.TextViewMedium) bindings[9]
            , (com.lanberex.findnow.helper.TextViewMedium) bindings[6]
            , (com.lanberex.findnow.helper.TextViewMedium) bindings[7]
            , (com.lanberex.findnow.helper.TextViewMedium) bindings[4]
            , (com.lanberex.findnow.helper.TextViewMedium) bindings[5]
            , (com.lanberex.findnow.helper.TextViewMedium) bindings[3]
            );
        // Clears the tag on each bound view, the root included, once mapBindings has used it to
        // place the view in its slot.
        this.ivPhoto.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCreateTitle.setTag(null);
        this.tvDeleteAccount.setTag(null);
        this.tvLogOut.setTag(null);
        this.tvMyBlocks.setTag(null);
        this.tvMyBlocksSize.setTag(null);
        this.tvMyFollowerRequests.setTag(null);
        this.tvMyFollowerRequestsSize.setTag(null);
        this.tvMyFollowers.setTag(null);
        this.tvMyFollowersSize.setTag(null);
        this.tvMyFollows.setTag(null);
        this.tvMyFollowsSize.setTag(null);
        this.tvName.setTag(null);
        // Links the root view back to this binding so it can be looked up from the root later.
        setRootTag(root);
        // Sets up the first, full bind of every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: every mask tested in executeBindings contains 0x100, so
                // any earlier bits would add nothing once it is set.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means views are still waiting for executeBindings; there are no included
        // bindings to ask as well.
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
        // 9 and 11 are the same ids the setters pass to notifyPropertyChanged. The value is cast
        // unchecked, so an object of the wrong type throws ClassCastException.
        if (9 == variableId) {
            setProfileViewModel((com.lanberex.findnow.view.fragment.profile.ProfileViewModel) variable);
        }
        else if (11 == variableId) {
            setStaticKeys((java.util.Map<java.lang.String,java.lang.String>) variable);
        }
        else {
            // Any other id is not a variable of this layout, and false tells the caller nothing
            // was stored.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 is in all six LiveData masks, so the next pass fetches every LiveData from the new
     * model and moves the observers to them. With a null model all six registrations are dropped
     * and the count and name views get null text.
     */
    public void setProfileViewModel(@Nullable com.lanberex.findnow.view.fragment.profile.ProfileViewModel ProfileViewModel) {
        this.mProfileViewModel = ProfileViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Observers of this binding hear that property 9 changed before the rebind is scheduled.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Bit 0x80 reaches only the 0x180 label block, so a new map refreshes the seven labels and
     * leaves counts, name and photo as they are.
     */
    public void setStaticKeys(@Nullable java.util.Map<java.lang.String,java.lang.String> StaticKeys) {
        this.mStaticKeys = StaticKeys;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration, 0 to 5; true means a bit
        // was set and a rebind is due.
        switch (localFieldId) {
            case 0 :
                return onChangeProfileViewModelFollowed((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeProfileViewModelFollowers((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeProfileViewModelUserName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeProfileViewModelUserPhoto((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeProfileViewModelFollowerRequest((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeProfileViewModelBlocked((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        // An index outside 0 to 5 is not one of this binding's observed fields.
        return false;
    }
    private boolean onChangeProfileViewModelFollowed(androidx.lifecycle.MutableLiveData<java.lang.Integer> ProfileViewModelFollowed, int fieldId) {
        // Field id 0 means the whole object changed, which is how a LiveData value change is
        // reported; other ids set no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileViewModelFollowers(androidx.lifecycle.MutableLiveData<java.lang.Integer> ProfileViewModelFollowers, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileViewModelUserName(androidx.lifecycle.MutableLiveData<java.lang.String> ProfileViewModelUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileViewModelUserPhoto(androidx.lifecycle.MutableLiveData<java.lang.String> ProfileViewModelUserPhoto, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileViewModelFollowerRequest(androidx.lifecycle.MutableLiveData<java.lang.Integer> ProfileViewModelFollowerRequest, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileViewModelBlocked(androidx.lifecycle.MutableLiveData<java.lang.Integer> ProfileViewModelBlocked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a change that arrives while views
        // are being written sets a fresh bit and brings another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so a setter call during the pass does not mix
        // old and new values within it.
        com.lanberex.findnow.view.fragment.profile.ProfileViewModel profileViewModel = mProfileViewModel;
        java.lang.String staticKeysMyProfileTitle = null;
        java.lang.String staticKeysFollowedUsersLabel = null;
        java.lang.String staticKeysFollowersLabel = null;
        java.lang.String profileViewModelFollowedJavaLangStringValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> profileViewModelFollowed = null;
        java.util.Map<java.lang.String,java.lang.String> staticKeys = mStaticKeys;
        java.lang.String staticKeysLogoutLabel = null;
        java.lang.String staticKeysRequestsLabel = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> profileViewModelFollowerRequest = null;
        java.lang.String staticKeysDeleteAccountTitle = null;
        java.lang.String staticKeysBlockedUsersLabel = null;
        java.lang.String profileViewModelBlockedJavaLangStringValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> profileViewModelBlocked = null;
        RequestListener<Drawable> profileViewModelListener = null;
        java.lang.String profileViewModelFollowerRequestJavaLangStringValue = null;
        java.lang.String profileViewModelUserPhotoUrl = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> profileViewModelUserPhoto = null;
        java.lang.String profileViewModelUserNameJavaLangStringValue = null;
        java.lang.String profileViewModelFollowersJavaLangStringValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> profileViewModelUserName = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> profileViewModelFollowers = null;

        // 0x17f is the six LiveData bits plus the view-model and invalidate-all bits; if none is
        // set, no LiveData is touched.
        if ((dirtyFlags & 0x17fL) != 0) {


            // Example: followed posts 12, so only bit 0x1 is set. Only this block and the matching
            // write run, tvMyFollowsSize gets the text 12, and the other LiveData blocks and the
            // label block are skipped.
            if ((dirtyFlags & 0x141L) != 0) {

                    if (profileViewModel != null) {
                        // read profileViewModel.followed
                        profileViewModelFollowed = profileViewModel.getFollowed();
                    }
                    // Called even with null: it moves the observer to the current LiveData, or
                    // drops it when the model or its LiveData is null, so a replaced model no
                    // longer drives the views.
                    updateLiveDataRegistration(0, profileViewModelFollowed);


                    if (profileViewModelFollowed != null) {
                        // read profileViewModel.followed.getValue()
                        java.lang.Integer profileViewModelFollowedGetValue = profileViewModelFollowed.getValue();


                        // A null value leaves the string null, so the count view receives null
                        // text, not 0.
                        if (profileViewModelFollowedGetValue != null) {
                            // read profileViewModel.followed.getValue().toString()
                            profileViewModelFollowedJavaLangStringValue = profileViewModelFollowedGetValue.toString();
                        }
                    }
            }
            if ((dirtyFlags & 0x142L) != 0) {

                    if (profileViewModel != null) {
                        // read profileViewModel.followers
                        profileViewModelFollowers = profileViewModel.getFollowers();
                    }
                    updateLiveDataRegistration(1, profileViewModelFollowers);


                    if (profileViewModelFollowers != null) {
                        // read profileViewModel.followers.getValue()
                        java.lang.Integer profileViewModelFollowersGetValue = profileViewModelFollowers.getValue();


                        if (profileViewModelFollowersGetValue != null) {
                            // read profileViewModel.followers.getValue().toString()
                            profileViewModelFollowersJavaLangStringValue = profileViewModelFollowersGetValue.toString();
                        }
                    }
            }
            if ((dirtyFlags & 0x144L) != 0) {

                    if (profileViewModel != null) {
                        // read profileViewModel.userName
                        profileViewModelUserName = profileViewModel.getUserName();
                    }
                    updateLiveDataRegistration(2, profileViewModelUserName);


                    if (profileViewModelUserName != null) {
                        // read profileViewModel.userName.getValue()
                        profileViewModelUserNameJavaLangStringValue = profileViewModelUserName.getValue();
                    }
            }
            // The listener read here is a plain field and is not observed, so a new listener is
            // only picked up when bit 0x8, 0x40 or 0x100 is set.
            if ((dirtyFlags & 0x148L) != 0) {

                    if (profileViewModel != null) {
                        // read profileViewModel.userPhoto
                        profileViewModelUserPhoto = profileViewModel.getUserPhoto();
                        // read profileViewModel.listener
                        profileViewModelListener = profileViewModel.listener;
                    }
                    updateLiveDataRegistration(3, profileViewModelUserPhoto);


                    if (profileViewModelUserPhoto != null) {
                        // read profileViewModel.userPhoto.getValue()
                        profileViewModelUserPhotoUrl = profileViewModelUserPhoto.getValue();
                    }
            }
            if ((dirtyFlags & 0x150L) != 0) {

                    if (profileViewModel != null) {
                        // read profileViewModel.followerRequest
                        profileViewModelFollowerRequest = profileViewModel.getFollowerRequest();
                    }
                    updateLiveDataRegistration(4, profileViewModelFollowerRequest);


                    if (profileViewModelFollowerRequest != null) {
                        // read profileViewModel.followerRequest.getValue()
                        java.lang.Integer profileViewModelFollowerRequestGetValue = profileViewModelFollowerRequest.getValue();


                        if (profileViewModelFollowerRequestGetValue != null) {
                            // read profileViewModel.followerRequest.getValue().toString()
                            profileViewModelFollowerRequestJavaLangStringValue = profileViewModelFollowerRequestGetValue.toString();
                        }
                    }
            }
            if ((dirtyFlags & 0x160L) != 0) {

                    if (profileViewModel != null) {
                        // read profileViewModel.blocked
                        profileViewModelBlocked = profileViewModel.getBlocked();
                    }
                    updateLiveDataRegistration(5, profileViewModelBlocked);


                    if (profileViewModelBlocked != null) {
                        // read profileViewModel.blocked.getValue()
                        java.lang.Integer profileViewModelBlockedGetValue = profileViewModelBlocked.getValue();


                        if (profileViewModelBlockedGetValue != null) {
                            // read profileViewModel.blocked.getValue().toString()
                            profileViewModelBlockedJavaLangStringValue = profileViewModelBlockedGetValue.toString();
                        }
                    }
            }
        }
        // Labels depend only on the map and invalidate-all. A null map, or a key missing from it,
        // leaves that label null.
        if ((dirtyFlags & 0x180L) != 0) {

                if (staticKeys != null) {
                    // read staticKeys.get("SCENES_PROFILE_REQUESTS_LABEL")
                    staticKeysRequestsLabel = staticKeys.get("SCENES_PROFILE_REQUESTS_LABEL");
                    // read staticKeys.get("SCENES_PROFILE_BLOCKED_USERS_LABEL")
                    staticKeysBlockedUsersLabel = staticKeys.get("SCENES_PROFILE_BLOCKED_USERS_LABEL");
                    // read staticKeys.get("ACCOUNT_DELETED_DESK360_TITLE")
                    staticKeysDeleteAccountTitle = staticKeys.get("ACCOUNT_DELETED_DESK360_TITLE");
                    // read staticKeys.get("SCENES_MY_PROFILE_TITLE")
                    staticKeysMyProfileTitle = staticKeys.get("SCENES_MY_PROFILE_TITLE");
                    // read staticKeys.get("SCENES_PROFILE_FOLLOWERS_LABEL")
                    staticKeysFollowersLabel = staticKeys.get("SCENES_PROFILE_FOLLOWERS_LABEL");
                    // read staticKeys.get("SCENES_PROFILE_FOLLOWED_USERS_LABEL")
                    staticKeysFollowedUsersLabel = staticKeys.get("SCENES_PROFILE_FOLLOWED_USERS_LABEL");
                    // read staticKeys.get("SCENES_PROFILE_LOGOUT_LABEL")
                    staticKeysLogoutLabel = staticKeys.get("SCENES_PROFILE_LOGOUT_LABEL");
                }
        }
        // Each write below is guarded by the same mask as the block that computed its value, so a
        // view is only written when its inputs may have changed.
        if ((dirtyFlags & 0x148L) != 0) {

            // The photo URL and the view model's listener go together to the app's setImage
            // adapter.
            com.lanberex.findnow.utils.BindingAdaptersKt.setImage(this.ivPhoto, profileViewModelUserPhotoUrl, profileViewModelListener);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // TextViewBindingAdapter.setText returns without writing when the text is unchanged,
            // so rewriting all seven labels is cheap.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreateTitle, staticKeysMyProfileTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeleteAccount, staticKeysDeleteAccountTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLogOut, staticKeysLogoutLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMyBlocks, staticKeysBlockedUsersLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMyFollowerRequests, staticKeysRequestsLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMyFollowers, staticKeysFollowersLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMyFollows, staticKeysFollowedUsersLabel);
        }
        if ((dirtyFlags & 0x160L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMyBlocksSize, profileViewModelBlockedJavaLangStringValue);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMyFollowerRequestsSize, profileViewModelFollowerRequestJavaLangStringValue);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMyFollowersSize, profileViewModelFollowersJavaLangStringValue);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMyFollowsSize, profileViewModelFollowedJavaLangStringValue);
        }
        // The name is bound straight from the LiveData string, with no conversion.
        if ((dirtyFlags & 0x144L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, profileViewModelUserNameJavaLangStringValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): profileViewModel.followed
        flag 1 (0x2L): profileViewModel.followers
        flag 2 (0x4L): profileViewModel.userName
        flag 3 (0x8L): profileViewModel.userPhoto
        flag 4 (0x10L): profileViewModel.followerRequest
        flag 5 (0x20L): profileViewModel.blocked
        flag 6 (0x40L): profileViewModel
        flag 7 (0x80L): staticKeys
        flag 8 (0x100L): invalidateAll
    flag mapping end*/
}
