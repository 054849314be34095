/*
 * Koin definition that constructs PremiumDialogViewmodel with no arguments.
 */
package com.lanberex.findnow.module

import com.lanberex.findnow.ui.dialog.PremiumDialogViewmodel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * It reads nothing from the scope, so no other definition has to be registered first.
 */
internal val PremiumDialogViewModelDefinition: Function2<Scope, DefinitionParameters, PremiumDialogViewmodel>
    get() = { scope, params ->
        PremiumDialogViewmodel()
    }
