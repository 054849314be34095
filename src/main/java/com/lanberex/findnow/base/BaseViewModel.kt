/*
 * Base view model that adds nothing to ViewModel.
 */
package com.lanberex.findnow.base

import androidx.lifecycle.ViewModel

class BaseViewModel : ViewModel()
