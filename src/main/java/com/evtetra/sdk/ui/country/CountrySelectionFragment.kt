/*
 * Screen for picking a country. newInstance stores a country list in the arguments. onCreateView
 * shows that list if one is there, or asks CountryListVm to load one. In both cases it observes
 * the view model's countryList. A tap passes the country to the listener registered with
 * setOnCountrySelectedListener and then closes the screen through back navigation.
 */
package com.evtetra.sdk.ui.country

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import com.evtetra.sdk.base.BaseFragment
import com.evtetra.sdk.databinding.VkFragmentCountrySelectionBinding
import com.evtetra.sdk.ui.adapter.CountryAdapter
import com.evtetra.sdk.ui.adapter.CountryItemClickListener
import com.evtetra.sdk.ui.uimodel.CountryUiModel
import com.evtetra.sdk.utils.observeNotNull
import com.evtetra.sdk.viewmodel.CountryListVm

internal class CountrySelectionFragment :
    BaseFragment<CountryListVm, VkFragmentCountrySelectionBinding>() {

    companion object {
        private const val KEY_COUNTRY_LIST = "KEY_COUNTRY_LIST"
        fun newInstance(countryList: List<CountryUiModel>): CountrySelectionFragment {
            val bundle = Bundle()
            // The list passed in must really be an ArrayList. Any other List implementation fails
            // this cast with a ClassCastException.
            bundle.putParcelableArrayList(KEY_COUNTRY_LIST, countryList as ArrayList<CountryUiModel>)
            return CountrySelectionFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * This is held only in a field and is not saved in the arguments, so each new instance needs
     * it set again.
     */
    private var onCountrySelectedListener: OnCountrySelectedListener? = null

    override val viewModelClass = CountryListVm::class.java

    private val countryAdapter by lazy { CountryAdapter() }
    /**
     * Read once, on first use. It is null when the fragment was built without newInstance.
     */
    private val countryList by lazy {
        arguments?.getParcelableArrayList<CountryUiModel>(KEY_COUNTRY_LIST)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = VkFragmentCountrySelectionBinding.inflate(inflater, container, false)
        initAdapter()

        // A list from the arguments is shown at once and no load is started. Without one, the
        // loaded data arrives through the observer registered on the next line.
        countryList?.let { countryAdapter.show(it) } ?: viewModel.loadCountryList()

        subscribeCountryList()
        return binding.root
    }

    /**
     * The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed, not the
     * fragment. Each value it receives replaces the shown list through the adapter's diff.
     */
    private fun subscribeCountryList() = with(viewModel.countryList) {
        observeNotNull(viewLifecycleOwner) {
            countryAdapter.show(it)
        }
    }

    private fun initAdapter() {
        binding.rvCountry.run {
            val dividerItemDecoration = DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
            addItemDecoration(dividerItemDecoration)
            adapter = countryAdapter
        }

        countryAdapter.listener = object : CountryItemClickListener {
            override fun onItemClickListener(view: View, country: CountryUiModel, position: Int) {
                // The listener is called before the screen closes, so the selection is delivered
                // first.
                onCountrySelectedListener?.onSelected(country)
                requireActivity().onBackPressed()
            }
        }
    }

    fun setOnCountrySelectedListener(mOnCountrySelectedListener: OnCountrySelectedListener) {
        this.onCountrySelectedListener = mOnCountrySelectedListener
    }
}
