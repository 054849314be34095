/*
 * Routes the result of the problem dialog to one of three caller callbacks.
 */
package com.evtetra.sdk.utils

import androidx.fragment.app.Fragment
import com.evtetra.sdk.ui.haveproblembottomsheet.DoYouHaveProblemDialogState

/**
 * Listen dialog fragment result and call the callback
 */
internal fun Fragment.listenDialogFragment(
    sendCodeAgain: (() -> Unit)? = null,
    useDifferentWay: (() -> Unit)? = null,
    updatePhoneNumber: () -> Unit
) {
    // Bound to viewLifecycleOwner, so it must be called while the fragment has a view. The result
    // must be set on the parent fragment manager under this key.
    getParentFragmentManager().setFragmentResultListener(
        "DO_YOU_HAVE_PROBLEM_RESULT",
        viewLifecycleOwner
    ) { requestKey, bundle ->
        if (requestKey == "DO_YOU_HAVE_PROBLEM_RESULT") {
            // A missing or unknown state does nothing, as do null optional callbacks.
            when (bundle.getParcelable<DoYouHaveProblemDialogState?>("DO_YOU_HAVE_PROBLEM_RESULT_STATE")) {
                DoYouHaveProblemDialogState.SendAgainCode -> sendCodeAgain?.invoke()
                DoYouHaveProblemDialogState.UseDifferentWay -> useDifferentWay?.invoke()
                DoYouHaveProblemDialogState.UpdatePhoneNumber -> updatePhoneNumber()
                else -> {}
            }
        }
    }
}
