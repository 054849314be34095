/*
 * Passes the intro contacts page's two button clicks, wired through binding.holder, on to
 * callbacks the caller supplies. It keeps no state and is not a RecyclerView holder.
 */
package com.lanberex.findnow.view.holder

import android.view.View
import com.lanberex.findnow.databinding.LayoutIntroContactsItemBinding

class IntroContactsViewHolder(binding: LayoutIntroContactsItemBinding,
                              private val toMainPage: () -> Unit,
                              private val toSavePhoneBook: () -> Unit
) {

    init {
        binding.holder = this
    }

    fun toInfoPage(view: View) {
        toMainPage.invoke()
    }

    fun toSavePhoneBook(view: View) {
        toSavePhoneBook.invoke()
    }
}
