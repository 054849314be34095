/*
 * Declares two circle kinds; FAMILIY is the default for FindNowConstants.circleType.
 */
package com.lanberex.findnow.helper

enum class CircleType {
    FAMILIY,
    FRIENDSHIP,
}
