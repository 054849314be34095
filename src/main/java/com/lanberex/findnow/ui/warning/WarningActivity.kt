/*
 * Shows a warning screen whose title, description and button label are looked up in
 * Constants.localizationMap. Pressing the button stores PREF_KEY_INTRO_IS_DONE as true in the
 * Koin-injected SharedPreferences. It then starts MainActivity with the argument 0.
 */
package com.lanberex.findnow.ui.warning

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lanberex.findnow.R
import com.lanberex.findnow.databinding.ActivityWarningBinding
import com.lanberex.findnow.ui.main.MainActivity
import com.lanberex.findnow.utils.Constants
import com.lanberex.findnow.utils.delegates.contentView
import com.lanberex.findnow.utils.helper.LocalizationConstants
import com.lanberex.findnow.utils.helper.PreferenceHelper.set
import org.koin.android.ext.android.inject

class WarningActivity : AppCompatActivity() {

    companion object {
        fun newInstance(context : Context) =
            Intent(context, WarningActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        load()
    }

    private fun load(){
        // If localizationMap is null or has no entry for a key, the text is set to null and the
        // view shows nothing.
        binding.textTitle.text = Constants.localizationMap?.get(LocalizationConstants.warningTitle)
        binding.textDesc.text = Constants.localizationMap?.get(LocalizationConstants.warningDescription)
        binding.btnContinue.text = Constants.localizationMap?.get(LocalizationConstants.warningOkeyButton)
        // The flag is written before MainActivity is started. This activity is not finished here.
        binding.btnContinue.setOnClickListener {
            setIsOpenedBefore()
            startActivity(MainActivity.newInstance(this, 0))
        }
    }

    /**
     * Koin resolves the SharedPreferences lazily on first access, which is the button press.
     */
    val preferences by inject<SharedPreferences>()

    fun setIsOpenedBefore(){
        // set is the imported PreferenceHelper extension. Any code that reads this flag must use
        // the same key string.
        preferences.set("PREF_KEY_INTRO_IS_DONE", true)
    }

    private val binding: ActivityWarningBinding by contentView(R.layout.activity_warning)
}
