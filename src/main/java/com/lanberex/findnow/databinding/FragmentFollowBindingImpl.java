/*
 * Binds the follow screen's layout by pulling seven views into fields, watching the view model's
 * index LiveData, and setting the title and empty-list text views from strings looked up in the
 * staticKeys map. Setting either variable, or a change in the index value, sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes those bits under the lock, clears
 * them and recomputes both texts. Each recompute re-reads the index and re-registers the LiveData
 * observer, so swapping view models moves the observation to the new index. The view model and the
 * map may both be null, and the text views then get null text.
 */
package com.lanberex.findnow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanberex.findnow.R;

/**
 * The constructor runs once per inflated or bound root view; all later updates go through the
 * setters and the rebind cycle.
 */
public class FragmentFollowBindingImpl extends FragmentFollowBinding {

    /**
     * Null because the layout pulls in no other binding layouts through include tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, and slots 1 and
        // 2 are the two text views that receive text, which need no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_toolbar, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.image_empty_list, 5);
        sViewsWithIds.put(R.id.rv_follow, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentFollowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and returns a seven-slot array, one entry
        // per slot number used below, which the private constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentFollowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the index LiveData. The casts pass
        // slots in the order the superclass constructor declares its views, so slot 5
        // (image_empty_list) goes first.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.lanberex.findnow.helper.TextViewBold) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding tags the layout used to locate these views.
        this.mboundView0.setTag(null);
        this.tvCreateTitle.setTag(null);
        this.tvEmpty.setTag(null);
        // Stores this binding on the root view so a later lookup of the binding for the same view
        // returns this instance.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, so the texts get set
        // even before any variable is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the 0x8 bit; since every step of executeBindings runs
                // when any of the low four bits is set, this one bit forces a full recompute.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags, and again after any
            // setter call or index change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 2 and 11 are the variable ids noted below. Any other id returns false and changes
        // nothing, while a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        // 2: followViewModel
        if (2 == variableId) {
            setFollowViewModel((com.lanberex.findnow.view.fragment.follow.FollowViewModel) variable);
        }
        // 11: staticKeys
        else if (11 == variableId) {
            setStaticKeys((java.util.Map<java.lang.String, java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFollowViewModel(@Nullable com.lanberex.findnow.view.fragment.follow.FollowViewModel FollowViewModel) {
        this.mFollowViewModel = FollowViewModel;
        synchronized(this) {
            // Bit 0x2 only flags the change, and executeBindings reads mFollowViewModel itself. A
            // null model is allowed and behaves like index 0.
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged tells callbacks on this binding about the variable; requestRebind
        // then schedules the pass that applies it.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setStaticKeys(@Nullable java.util.Map<java.lang.String, java.lang.String> StaticKeys) {
        this.mStaticKeys = StaticKeys;
        synchronized(this) {
            // Bit 0x4 marks the map as changed; a null map leaves every looked-up string null.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field, registered by updateLiveDataRegistration in
                // executeBindings. Any other slot returns false and causes no rebind.
                return onChangeFollowViewModelIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFollowViewModelIndex(androidx.lifecycle.MutableLiveData<java.lang.Integer> FollowViewModelIndex, int fieldId) {
        // 0: any property of the observed value
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 0x1 and returns true so the base class schedules a rebind that
                    // re-reads the index value.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /*
     * Picks the title and empty-list text for the selected tab:
     * index 0 shows followed users, 1 followers, 3 blocked users and any other value requests.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter called during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanberex.findnow.view.fragment.follow.FollowViewModel followViewModel = mFollowViewModel;
        java.util.Map<java.lang.String, java.lang.String> staticKeys = mStaticKeys;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> followViewModelIndex = null;
        java.lang.Integer followViewModelIndexGetValue = null;
        int followViewModelIndexSafeUnbox = 0;
        boolean followViewModelIndexIsFollowedUsers = false;
        boolean followViewModelIndexIsFollowers = false;
        boolean followViewModelIndexIsBlockedUsers = false;
        java.lang.String staticKeysGetScenesFollowedUsersTitle = null;
        java.lang.String staticKeysGetScenesFollowedUsersDescription = null;
        java.lang.String staticKeysGetScenesFollowersTitle = null;
        java.lang.String staticKeysGetScenesFollowersDescription = null;
        java.lang.String staticKeysGetScenesBlockedUsersTitle = null;
        java.lang.String staticKeysGetScenesBlockedUsersDescription = null;
        java.lang.String staticKeysGetScenesRequestsTitle = null;
        java.lang.String staticKeysGetScenesRequestsDescription = null;
        java.lang.String blockedUsersOrRequestsTitle = null;
        java.lang.String blockedUsersOrRequestsDescription = null;
        java.lang.String otherTabTitle = null;
        java.lang.String otherTabDescription = null;
        java.lang.String createTitleText = null;
        java.lang.String emptyText = null;

        // Bits 0x10 and up never reach mDirtyFlags. They are set on the local copy to record which
        // branch of the nested choices is live, so later blocks read only the map keys that the
        // chosen tab needs.
        if ((dirtyFlags & 0xfL) != 0) {
                if (followViewModel != null) {
                    // read followViewModel.index
                    followViewModelIndex = followViewModel.getIndex();
                }
                // Registers an observer on local field 0, or with null drops any earlier one, so
                // index changes reach onChangeFollowViewModelIndex.
                updateLiveDataRegistration(0, followViewModelIndex);

                if (followViewModelIndex != null) {
                    // read followViewModel.index.getValue()
                    followViewModelIndexGetValue = followViewModelIndex.getValue();
                }
                // A null model, null LiveData or null value unboxes to 0, so the followed-users
                // tab is the default.
                followViewModelIndexSafeUnbox = ViewDataBinding.safeUnbox(followViewModelIndexGetValue);
                followViewModelIndexIsFollowedUsers = followViewModelIndexSafeUnbox == 0;
            if((dirtyFlags & 0xfL) != 0) {
                if(followViewModelIndexIsFollowedUsers) {
                        // For index 0, bits 0x2000 and 0x8000 select the followed-users title and
                        // description; otherwise 0x1000 and 0x4000 send the title and description
                        // down the other-tab chain.
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                } else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        // Runs only when the index is not 0; reading the index again here yields the same LiveData
        // and value as above.
        if ((dirtyFlags & 0x5000L) != 0) {
                if (followViewModel != null) {
                    // read followViewModel.index
                    followViewModelIndex = followViewModel.getIndex();
                }
                updateLiveDataRegistration(0, followViewModelIndex);

                if (followViewModelIndex != null) {
                    // read followViewModel.index.getValue()
                    followViewModelIndexGetValue = followViewModelIndex.getValue();
                }
                followViewModelIndexSafeUnbox = ViewDataBinding.safeUnbox(followViewModelIndexGetValue);
                // Index 1 sets 0x20 and 0x200 to read the followers strings, while index 2 or 3
                // sets 0x10 and 0x100 to go on to the blocked-or-requests choice.
                followViewModelIndexIsFollowers = followViewModelIndexSafeUnbox == 1;
            if((dirtyFlags & 0x4000L) != 0) {
                if(followViewModelIndexIsFollowers) {
                        dirtyFlags |= 0x20L;
                } else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x1000L) != 0) {
                if(followViewModelIndexIsFollowers) {
                        dirtyFlags |= 0x200L;
                } else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        if ((dirtyFlags & 0xa000L) != 0) {
                if ((dirtyFlags & 0x2000L) != 0 && staticKeys != null) {
                    // read staticKeys["SCENES_FOLLOWED_USERS_TITLE"]
                    staticKeysGetScenesFollowedUsersTitle = staticKeys.get("SCENES_FOLLOWED_USERS_TITLE");
                }
                if ((dirtyFlags & 0x8000L) != 0 && staticKeys != null) {
                    // read staticKeys["SCENES_FOLLOWED_USERS_DESCRIPTION"]
                    staticKeysGetScenesFollowedUsersDescription = staticKeys.get("SCENES_FOLLOWED_USERS_DESCRIPTION");
                }
        }
        if ((dirtyFlags & 0x220L) != 0) {
                if ((dirtyFlags & 0x20L) != 0 && staticKeys != null) {
                    // read staticKeys["SCENES_FOLLOWERS_DESCRIPTION"]
                    staticKeysGetScenesFollowersDescription = staticKeys.get("SCENES_FOLLOWERS_DESCRIPTION");
                }
                if ((dirtyFlags & 0x200L) != 0 && staticKeys != null) {
                    // read staticKeys["SCENES_FOLLOWERS_TITLE"]
                    staticKeysGetScenesFollowersTitle = staticKeys.get("SCENES_FOLLOWERS_TITLE");
                }
        }
        if ((dirtyFlags & 0x110L) != 0) {
                // Reuses the unboxed index from above. For index 3, not 0 gives 0x1000 and 0x4000,
                // not 1 gives 0x10 and 0x100, and equal to 3 gives 0x80 and 0x800, so only the two
                // blocked-users keys are read.
                followViewModelIndexIsBlockedUsers = followViewModelIndexSafeUnbox == 3;
            if((dirtyFlags & 0x10L) != 0) {
                if(followViewModelIndexIsBlockedUsers) {
                        dirtyFlags |= 0x80L;
                } else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x100L) != 0) {
                if(followViewModelIndexIsBlockedUsers) {
                        dirtyFlags |= 0x800L;
                } else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // A key absent from the map also gives null text, since Map.get returns null for it.
        if ((dirtyFlags & 0xcc0L) != 0) {
                if ((dirtyFlags & 0x80L) != 0 && staticKeys != null) {
                    // read staticKeys["SCENES_BLOCKED_USERS_DESCRIPTION"]
                    staticKeysGetScenesBlockedUsersDescription = staticKeys.get("SCENES_BLOCKED_USERS_DESCRIPTION");
                }
                if ((dirtyFlags & 0x800L) != 0 && staticKeys != null) {
                    // read staticKeys["SCENES_BLOCKED_USERS_TITLE"]
                    staticKeysGetScenesBlockedUsersTitle = staticKeys.get("SCENES_BLOCKED_USERS_TITLE");
                }
                if ((dirtyFlags & 0x40L) != 0 && staticKeys != null) {
                    // read staticKeys["SCENES_REQUESTS_DESCRIPTION"]
                    staticKeysGetScenesRequestsDescription = staticKeys.get("SCENES_REQUESTS_DESCRIPTION");
                }
                if ((dirtyFlags & 0x400L) != 0 && staticKeys != null) {
                    // read staticKeys["SCENES_REQUESTS_TITLE"]
                    staticKeysGetScenesRequestsTitle = staticKeys.get("SCENES_REQUESTS_TITLE");
                }
        }
        // The selections resolve inner choices first (blocked or requests, then followers, then
        // followed users), because each outer choice falls back on the inner one's result.
        if ((dirtyFlags & 0x10L) != 0) {
            blockedUsersOrRequestsDescription = followViewModelIndexIsBlockedUsers ? staticKeysGetScenesBlockedUsersDescription : staticKeysGetScenesRequestsDescription;
        }
        if ((dirtyFlags & 0x100L) != 0) {
            blockedUsersOrRequestsTitle = followViewModelIndexIsBlockedUsers ? staticKeysGetScenesBlockedUsersTitle : staticKeysGetScenesRequestsTitle;
        }
        if ((dirtyFlags & 0x4000L) != 0) {
            otherTabDescription = followViewModelIndexIsFollowers ? staticKeysGetScenesFollowersDescription : blockedUsersOrRequestsDescription;
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            otherTabTitle = followViewModelIndexIsFollowers ? staticKeysGetScenesFollowersTitle : blockedUsersOrRequestsTitle;
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Both texts depend on the index and the map, so any of the four base bits recomputes
            // them.
            createTitleText = followViewModelIndexIsFollowedUsers ? staticKeysGetScenesFollowedUsersTitle : otherTabTitle;
            emptyText = followViewModelIndexIsFollowedUsers ? staticKeysGetScenesFollowedUsersDescription : otherTabDescription;
        }

        if ((dirtyFlags & 0xfL) != 0) {
            // TextViewBindingAdapter.setText skips the update when the new text equals what the
            // view already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreateTitle, createTitleText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmpty, emptyText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): followViewModel.index
        flag 1 (0x2L): followViewModel
        flag 2 (0x4L): staticKeys
        flag 3 (0x8L): null
    flag mapping end*/
}
