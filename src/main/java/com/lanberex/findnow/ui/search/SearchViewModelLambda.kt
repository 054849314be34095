/*
 * Deferred factory that, on each invoke, asks Koin's getViewModel for a SearchViewModel tied to
 * the given lifecycle owner. It passes the optional qualifier and parameter supplier through
 * unchanged.
 */
package com.lanberex.findnow.ui.search

import androidx.lifecycle.LifecycleOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

internal class SearchViewModelLambda(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val function: (() -> DefinitionParameters)?
) : Function0<SearchViewModel> {
    override fun invoke() = owner.getViewModel(
        SearchViewModel::class,
        qualifier,
        function
    )
}
