/*
 * Shows the languages from the init response metadata as a list and switches the app language when
 * one is picked. onCreateView inflates the data-bound layout, so it must run before onViewCreated
 * uses the binding. onViewCreated fills in the static keys and sets up the adapter and the back
 * button. It also registers a click handler that calls staticKeysUseCase in lifecycleScope with
 * the chosen code. On success the handler stores the code, refreshes the bottom menu texts and
 * navigates to the settings screen, and the loading indicator is hidden on every path.
 */
package com.lanberex.findnow.view.fragment.language

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.orhanobut.logger.Logger
import com.lanberex.findnow.R
import com.lanberex.findnow.adapter.LanguageAdapter
import com.lanberex.findnow.databinding.FragmentLanguageBinding
import com.lanberex.findnow.view.activity.main.MainActivity
import com.teldetro.aresx.core.base.data
import com.teldetro.aresx.core.helper.AresXResponse
import com.teldetro.aresx.core.helper.AresXUtils
import com.teldetro.aresx.core.helper.datamanger.AresXDataStore
import com.teldetro.aresx.network.domain.StaticKeysUseCase
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint
class LanguageFragment : Hilt_LanguageFragment() {

    @Inject
    lateinit var staticKeysUseCase: StaticKeysUseCase

    @Inject
    lateinit var aresXDataStore: AresXDataStore

    @Inject
    lateinit var aresXUtils: AresXUtils
    private lateinit var binding: FragmentLanguageBinding
    private var selectedLanguage = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_language,
            container,
            false
        )
        // The lifecycle owner lets LiveData used in the layout's binding expressions update the
        // views.
        binding.lifecycleOwner = this
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The keys are read synchronously, so the labels are filled before the list is shown.
        binding.staticKeys = cacheManager.getStaticKeysSync()

        // If the metadata or its languages list is null, the list gets no rows instead of failing.
        val adapter = LanguageAdapter(AresXResponse.simpleInitResponseMeta?.languages ?: emptyList(), aresXDataStore)
        binding.rvLanguage.apply {
            setHasFixedSize(true)
            this.adapter = adapter
        }
        binding.rvLanguage.layoutManager = LinearLayoutManager(mainActivity)

        binding.ivBack.setOnClickListener {
            mainActivity.onBackPressed()
        }

        // `it` is the language the adapter reports as clicked.
        adapter.setOnLanguageClickListener {
            mainActivity.showLoading()
            lifecycleScope.launch {
                try {
                    // A null code is sent as an empty string, which is the same fallback used when
                    // the code is stored.
                    val response = staticKeysUseCase.invoke(it.code ?: "")
                    val result = response.data
                    // Only a true result saves the code and leaves the screen; a false or null
                    // result only hides the loading indicator.
                    if (result == true) {
                        cache.languageCode = it.code ?: ""
                        (activity as MainActivity).updateBottomMenuTexts()
                        navigateToSplashActivity()
                        mainActivity.hideLoading()
                    } else {
                        mainActivity.hideLoading()
                    }
                } catch (e: Exception) {
                    // Any failure in the call is logged, with an empty message if it has none, and
                    // the loading indicator is hidden so the screen stays usable.
                    Logger.e(e, e.message ?: "")
                    mainActivity.hideLoading()
                }
            }
        }
    }

    private fun navigateToSplashActivity() {
        mainActivity.hideLoading()
        // Despite the function name, the navigation action leads to the settings fragment.
        mainActivity.navigationController.navigate(R.id.action_languageFragment_to_settingsFragment)
    }
}
