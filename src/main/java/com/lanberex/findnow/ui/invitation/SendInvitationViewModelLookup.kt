/*
 * Deferred lookup of SendInvitationViewModel: each invoke asks Koin for the view model tied to the
 * given lifecycle owner, passing the optional qualifier and parameters, both null by default.
 */
package com.lanberex.findnow.ui.invitation

import androidx.lifecycle.LifecycleOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class SendInvitationViewModelLookup(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier? = null,
    private val parameters: ParametersDefinition? = null

) : Function0<SendInvitationViewModel> {

    override fun invoke() =
        owner.getViewModel(SendInvitationViewModel::class, qualifier, parameters)

}
