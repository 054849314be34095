/*
 * Passes the intro info page's clicks to callbacks the caller supplies: toMainPage runs
 * toContacts, and toLocationPermission runs the callback of the same name.
 */
package com.lanberex.findnow.view.holder

import android.view.View
import com.lanberex.findnow.databinding.LayoutIntroInfoItemBinding

class IntroInfoViewHolder(binding: LayoutIntroInfoItemBinding,
                          private val toContacts: () -> Unit,
                          private val toLocationPermission: () -> Unit
) {

    init {
        binding.holder = this
    }

    fun toMainPage(view: View) {
        toContacts.invoke()
    }

    fun toLocationPermission(view: View) {
        toLocationPermission.invoke()
    }

}
