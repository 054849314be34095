/*
 * Shows the premium offer as a full-screen dialog whose texts come from a PremiumDialogViewmodel
 * through data binding. newInstance stores the calling fragment's id and an intro flag in the
 * arguments. setScreenLocalization passes both to the view model on creation and again on each
 * resume, and premiumScreenModel updates are bound into the layout. The confirm button hands off
 * to the hosting MainActivity, and the cancel button dismisses the dialog.
 */
package com.lanberex.findnow.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.lanberex.findnow.R
import com.lanberex.findnow.data.model.screenmodels.PremiumScreenModel
import com.lanberex.findnow.databinding.DialogPremiumBinding
import com.lanberex.findnow.ui.main.MainActivity
import com.lanberex.findnow.utils.delegates.inflate

class PremiumDialog : DialogFragment() {

    private val binding by inflate<DialogPremiumBinding>(R.layout.dialog_premium)
    var viewModel: PremiumDialogViewmodel? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }
    companion object {
        /**
         * Argument keys read back in setScreenLocalization, where missing values default to 0 and
         * false.
         */
        const val EXTRA_WHICH_FARGMENT_CALL_THIS_DIALOG = "EXTRA_WHICH_FARGMENT_CALL_THIS_DIALOG"
        const  val EXTRA_IS_INTRO_PREMIUM = "EXTRA_IS_INTRO_PREMIUM"

        fun newInstance(
            paramWhichFragment: Int,
            paramIsIntro: Boolean
        ): PremiumDialog {
            val fragment = PremiumDialog()
            val args = Bundle()
            args.putInt(EXTRA_WHICH_FARGMENT_CALL_THIS_DIALOG, paramWhichFragment)
            args.putBoolean(EXTRA_IS_INTRO_PREMIUM, paramIsIntro)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The view model is fetched before observe and setViews because both use it. setStyle runs
     * here so it applies before the dialog is built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)

        //setting view model
        viewModel = ViewModelProviders.of(this).get(PremiumDialogViewmodel::class.java)

        //observing live data
        observe()

        //set views
        setViews()

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return binding.root
    }

    /**
     * Observers are tied to the fragment's lifecycle, so the binding is updated only while the
     * fragment is at least started.
     */
    fun observe() {
        viewModel?.premiumScreenModel?.observe(this,
            Observer<PremiumScreenModel> { premiumScreenModel -> binding.premiumScreenModel = premiumScreenModel })


        viewModel?.logFbEvent?.observe(this, Observer<Bundle> { params ->
        })


    }

    override fun onResume() {
        super.onResume()
        setScreenLocalization()

    }

    fun setViews() {

        setScreenLocalization()

        // The cast throws unless the dialog is hosted by MainActivity.
        binding.btnBePremium.setOnClickListener {
            (activity as MainActivity).confirmPremiumBtnClciked()

        }

        binding.imageButtonCancel.setOnClickListener {
            dismiss()
        }

    }

    fun setScreenLocalization() {
        viewModel?:return

        // Without arguments, as when the dialog is not built through newInstance, the view model
        // is left untouched.
        if(arguments==null){
            return
        }
        // The intro flag is set first, so setCommonPremiumScreenModel sees the current value.
        viewModel?.introPremium = arguments!!.getBoolean(EXTRA_IS_INTRO_PREMIUM,false)
        viewModel?.setCommonPremiumScreenModel(arguments!!.getInt(EXTRA_WHICH_FARGMENT_CALL_THIS_DIALOG,0))

    }
}
