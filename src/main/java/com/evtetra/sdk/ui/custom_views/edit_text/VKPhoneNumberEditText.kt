/*
 * A phone-entry row that inflates its layout into itself, picks a rounded background from the
 * radiusType attribute, and exposes the country-code label and the number field. setMask keeps at
 * most one MaskTextWatcher on the number field at a time, and setPhoneNumber fills both views and
 * locks the field. The phoneNumber property changes only in clearPhoneNumberArea, which saves the
 * typed text just before it empties the field.
 */
package com.evtetra.sdk.ui.custom_views.edit_text

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.evtetra.sdk.R
import com.evtetra.sdk.databinding.VkLayoutPhoneEditTextBinding
import com.evtetra.sdk.utils.MaskTextWatcher

class VKPhoneNumberEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding = VkLayoutPhoneEditTextBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    enum class RadiusType { ALL_RADIUS, BOTTOM_RADIUS }

    init {
        val styledAttributes =
            context.obtainStyledAttributes(attrs, R.styleable.VKPhoneNumberEditText)
        val radiusType =
            RadiusType.values()[styledAttributes.getInt(R.styleable.VKPhoneNumberEditText_radiusType, 1)]
        when (radiusType.toString()) {
            RadiusType.ALL_RADIUS.name -> binding.llRoot.setBackgroundResource(R.drawable.vk_bg_grey_radius)
            RadiusType.BOTTOM_RADIUS.name -> binding.llRoot.setBackgroundResource(
                R.drawable.vk_bg_bottom_radius_fill_grey_input
            )
        }
        styledAttributes.recycle()
    }

    private var textWatcher: MaskTextWatcher? = null

    var phoneNumber = ""
        private set

    private var lastMask = ""

    val phoneNumberEditText: EditText
        get() {
            return binding.etPhoneNumber
        }

    val counterCodeEditText: TextView
        get() {
            return binding.tvCountryCode
        }

    fun setPhoneNumber(countryCode: String, phoneNumber: String) {
        binding.tvCountryCode.setText(countryCode)
        binding.etPhoneNumber.setText(phoneNumber)
        // Disabling the field makes the prefilled number read-only, and no code in this class
        // enables it again.
        binding.etPhoneNumber.isEnabled = false
    }

    fun setMask(mask: String) {
        // An empty mask, or the same mask as the last call, leaves the current watcher in place,
        // so repeated calls with one pattern never stack watchers.
        if (mask.isEmpty() || lastMask == mask) {
            return
        }
        lastMask = mask
        // The previous watcher is detached first; otherwise the old and new masks would both
        // rewrite each edit.
        textWatcher?.apply {
            phoneNumberEditText.removeTextChangedListener(this)
        }
        textWatcher = MaskTextWatcher(mask)

        phoneNumberEditText.addTextChangedListener(textWatcher)
    }

    fun clearPhoneNumberArea() {
        // The text is saved before it is cleared, so phoneNumber holds the last cleared input
        // rather than what is typed now.
        phoneNumber = binding.etPhoneNumber.text.toString()
        phoneNumberEditText.setText("")
    }
}
