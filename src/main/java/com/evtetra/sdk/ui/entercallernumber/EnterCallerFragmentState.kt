/*
 * Closed set of states for the caller-number entry screen; each state is a singleton object that
 * carries no data.
 */
package com.evtetra.sdk.ui.entercallernumber

sealed class EnterCallerFragmentState {
    object PartialPhoneNumberState : EnterCallerFragmentState()
    object FullPhoneNumberState : EnterCallerFragmentState()
    object MissingEnterCallerNumber : EnterCallerFragmentState()
    object SuccessState : EnterCallerFragmentState()
}
