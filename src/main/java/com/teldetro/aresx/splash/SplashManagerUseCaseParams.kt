/*
 * Holds the register, init and referrals use cases together as one immutable value, nested inside
 * SplashManagerParams.
 */
package com.teldetro.aresx.splash

import com.teldetro.aresx.network.domain.InitUseCase
import com.teldetro.aresx.network.domain.ReferralsUseCase
import com.teldetro.aresx.network.domain.RegisterUseCase

data class SplashManagerUseCaseParams(
    val registerUseCase: RegisterUseCase,
    val initUseCase: InitUseCase,
    val referralsUseCase: ReferralsUseCase
)
