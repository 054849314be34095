/*
 * Shows the success texts, blocks the back button, and after a fixed delay hands the
 * CheckValidationResult received in its arguments to onValidationComplete. The result travels in
 * as a Parcelable through newInstance and is read lazily, and the delayed task runs on the
 * fragment's lifecycleScope.
 */
package com.evtetra.sdk.ui.otp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.evtetra.sdk.base.BaseFragment
import com.evtetra.sdk.core.model.response.check.CheckValidationResult
import com.evtetra.sdk.core.util.runDelayed
import com.evtetra.sdk.databinding.VkFragmentOtpSuccessBinding
import com.evtetra.sdk.utils.bindText
import com.evtetra.sdk.utils.disableBackPress
import com.evtetra.sdk.viewmodel.VkSuccessVm

/**
 * Başarılı doğrulama ekranını temsil eden fragment.
 * Bu ekran, kullanıcıya doğrulama işleminin başarıyla tamamlandığını bildirir ve
 * belirli bir süre sonra doğrulama sonucunu iletir.
 */
internal class OtpSuccessFragment : BaseFragment<VkSuccessVm, VkFragmentOtpSuccessBinding>() {

    /**
     * Null if the fragment was created without newInstance; the delayed callback then does
     * nothing.
     */
    private val validationResult: CheckValidationResult? by lazy {
        arguments?.getParcelable(KEY_VALIDATION_RESULT)
    }

    /**
     * Geri tuşunu devre dışı bırakır ve 2 saniye sonra doğrulama sonucunu onValidationComplete ile iletir
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = VkFragmentOtpSuccessBinding.inflate(inflater, container, false)
        viewModel.showTexts()
        binding.root.disableBackPress()

        // 2000 is in milliseconds; the task is tied to the fragment's lifecycle, not the view's.
        lifecycleScope.runDelayed(2000) { validationResult?.let { onValidationComplete(it) } }
        subscribeTexts()
        return binding.root
    }

    private fun subscribeTexts() {
        viewModel.successText.bindText(viewLifecycleOwner, binding.tvTitle)
        viewModel.redirectText.bindText(viewLifecycleOwner, binding.tvRedirectMessage)
    }

    override val viewModelClass: Class<VkSuccessVm>
        get() = VkSuccessVm::class.java

    companion object {
        private const val KEY_VALIDATION_RESULT = "KEY_VALIDATION_RESULT"

        /**
         * Use this instead of the constructor, because the result must be in the arguments Bundle
         * under KEY_VALIDATION_RESULT.
         */
        fun newInstance(checkValidationResult: CheckValidationResult): OtpSuccessFragment {
            val fragment = OtpSuccessFragment()
            val args = Bundle()
            args.putParcelable(KEY_VALIDATION_RESULT, checkValidationResult)
            fragment.arguments = args
            return fragment
        }
    }
}
