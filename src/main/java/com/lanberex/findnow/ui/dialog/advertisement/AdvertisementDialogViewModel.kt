/*
 * Declares an empty ViewModel with no state or behaviour of its own.
 */
package com.lanberex.findnow.ui.dialog.advertisement

import androidx.lifecycle.ViewModel

class AdvertisementDialogViewModel : ViewModel()
