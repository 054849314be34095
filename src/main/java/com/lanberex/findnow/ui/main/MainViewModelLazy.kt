/*
 * Looks up MainViewModel through Koin's getViewModel for the given lifecycle owner, forwarding the
 * optional qualifier and parameters. As a Function0 it can back a lazy delegate or be called
 * directly.
 */
package com.lanberex.findnow.ui.main

import androidx.lifecycle.LifecycleOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MainViewModelLazy(
        private val owner: LifecycleOwner,
        private val qualifier: Qualifier? = null,
        private val parameters: ParametersDefinition? = null
) : Function0<MainViewModel> {
    override fun invoke(): MainViewModel {
        return owner.getViewModel(
                MainViewModel::class,
                qualifier,
                parameters
        )
    }
}
