/*
 * Provides an open, constructor-injectable ViewModel with no members, for subclasses to extend.
 */
package com.teldetro.aresx.splash

import androidx.lifecycle.ViewModel
import javax.inject.Inject

open class AresXSplashViewModel @Inject constructor() : ViewModel()
