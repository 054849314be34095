@file:JvmName("AdStatusListenerKt")

package com.lanberex.findnow.utils.managers

// Goes next add
const val AD_RETURN_GO_NEXT = 4

// Stop looking for ad
const val AD_RETURN_DO_NOTHING = 5

/**
 * Is the ad showing now
 */
const val AD_DISPLAYED = 1

/**
 * Something went wrong showing ad
 */
const val AD_ERROR = 2

/**
 * User closed  shown ad manually or shown
 */
const val AD_DISSMISSED = 3
