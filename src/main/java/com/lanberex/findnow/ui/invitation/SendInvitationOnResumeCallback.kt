/*
 * A shared, stateless callback whose invoke does nothing and returns Unit.
 */
package com.lanberex.findnow.ui.invitation

internal object SendInvitationOnResumeCallback : Function0<Unit> {

    override fun invoke() {
    }
}
