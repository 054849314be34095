/*
 * Declares six landing action values for callers to pass or compare.
 */
package com.lanberex.findnow.helper

enum class LandingAction {
    Startup,
    FamilySearch,
    FriendSearch,
    FollowRequest,
    eulabefore,
    eulaafter
}
