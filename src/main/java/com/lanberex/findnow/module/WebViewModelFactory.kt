/*
 * Supplies Koin with a WebViewModel that has no dependencies, so nothing is read from the scope.
 */
package com.lanberex.findnow.module

import com.lanberex.findnow.ui.vebview.WebViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object WebViewModelFactory : Function2<Scope, DefinitionParameters, WebViewModel> {
    override fun invoke(scope: Scope, definition: DefinitionParameters): WebViewModel {
        return WebViewModel()
    }
}
