package com.lanberex.findnow.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.lanberex.findnow.R
import com.lanberex.findnow.data.model.remote.modelforpost.ContactForPost
import com.lanberex.findnow.data.model.screenmodels.LandingElementsScreenModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LegacyBindingsTest {

    private val inflater: LayoutInflater
        get() = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    @Test
    fun contactRowShowsNameAndInviteLabel() {
        val binding = ItemContactBinding.inflate(inflater)
        binding.contact = ContactForPost("Lovelace", null, null, "Ada", null)
        binding.request = "Invite"
        binding.executePendingBindings()
        assertEquals("Invite", binding.buttonSendInvitation.text.toString())
        assertEquals("Ada", ((binding.root as android.view.ViewGroup).getChildAt(0) as android.widget.TextView).text.toString())
    }

    @Test
    fun webViewTitleAndHeaderAreBound() {
        val web = DataBindingUtil.inflate<ActivityWebviewBinding>(inflater, R.layout.activity_webview, null, false)
        assertTrue(web is ActivityWebviewBindingImpl)
        web.title = "Terms"
        web.executePendingBindings()
        assertEquals("Terms", web.textTitleVebview.text.toString())

        val header = HeaderPersonBinding.inflate(inflater)
        header.listItemSectionText.text = "Family"
        assertEquals(header, DataBindingUtil.getBinding(header.root))
        assertTrue(DialogCustomAlertBinding.inflate(inflater, null) is DialogCustomAlertBindingImpl)
    }

    @Test
    fun premiumScreenFillsTheShownLanding() {
        val binding = ActivityCommonPremiumBinding.inflate(inflater)
        val model = LandingElementsScreenModel("Go premium", "All features", null, null, null, null)
        binding.landingElementsScreenModel = model
        binding.landingThreeState = true
        binding.landingTwoState = false
        binding.executePendingBindings()
        assertEquals("Go premium", binding.layoutThree.textBePremium.text.toString())
        assertEquals("All features", binding.layoutThree.textInfoPremiumAdvantages.text.toString())
        assertEquals(View.VISIBLE, binding.layoutThree.root.visibility)
        assertEquals(View.GONE, binding.layoutTwo.root.visibility)
    }
}
