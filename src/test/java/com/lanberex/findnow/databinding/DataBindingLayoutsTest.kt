package com.lanberex.findnow.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.lanberex.findnow.R
import com.lanberex.findnow.model.adapter.ContactsUser
import com.lanberex.findnow.model.adapter.MyContactsTitle
import com.lanberex.findnow.view.holder.MyContactsTitleViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DataBindingLayoutsTest {

    private val inflater: LayoutInflater
        get() = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    @Test
    fun contactRowShowsNameAndPhone() {
        val binding = AdapterMyContactsListItemBinding.inflate(inflater)
        binding.contactsUser = ContactsUser("Ada", "+905551112233")
        binding.executePendingBindings()
        assertEquals("Ada", binding.tvName.text.toString())
        assertEquals("+905551112233", binding.tvPhone.text.toString())
    }

    @Test
    fun mapperFindsTheImplByLayoutTag() {
        val binding = DataBindingUtil.inflate<AdapterMyContactsTitleItemBinding>(
            inflater, R.layout.adapter_my_contacts_title_item, null, false
        )
        assertTrue(binding is AdapterMyContactsTitleItemBindingImpl)
        MyContactsTitleViewHolder(binding).setItem(MyContactsTitle("Family"))
        assertEquals("Family", binding.tvTitle.text.toString())
        assertEquals(binding, DataBindingUtil.getBinding(binding.root))
    }

    @Test
    fun welcomeTextsComeFromStaticKeys() {
        val binding = FragmentWelcomeBinding.inflate(inflater)
        binding.staticKeys = mapOf(
            "SCENES_SETTINGS_PRIVACY_POLICY_SPOT" to "Privacy",
            "SCENES_SETTINGS_TERMS_OF_USE_SPOT" to "Terms"
        )
        binding.executePendingBindings()
        assertEquals("Privacy", binding.tvPrivacy.text.toString())
        assertEquals("Terms", binding.tvTerms.text.toString())
        binding.staticKeys = null
        binding.executePendingBindings()
        assertEquals("", binding.tvTerms.text.toString())
    }

    @Test
    fun webViewTitleIsBound() {
        val binding = FragmentWebViewBinding.inflate(inflater)
        binding.title = "About"
        binding.executePendingBindings()
        assertEquals("About", binding.tvTitle.text.toString())
    }
}
