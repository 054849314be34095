/*
 * Shows the intro pager and moves the user on once the intro is finished. onCreateView reads the
 * cached "IntroNext" flag and navigates away at once when it is "1". Otherwise onViewCreated gives
 * the pager callbacks that switch pages, ask for permissions or finish. On the contacts path,
 * loading is shown and the view model is called; its LiveData turning true hides loading and calls
 * goToSearch, which stores the flag and opens the welcome or search screen.
 */
package com.lanberex.findnow.view.fragment.intro

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.lanberex.findnow.R
import com.lanberex.findnow.adapter.InfoViewPagerAdapter
import com.lanberex.findnow.databinding.FragmentIntroBinding
import com.lanberex.findnow.helper.FindNowConstants
import com.lanberex.findnow.helper.Utils
import com.lanberex.findnow.utils.locationPermissionDialog
import com.lanberex.findnow.utils.readContactsPermissionDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class IntroFragment : Hilt_IntroFragment() {

    private lateinit var viewPagerAdapter: InfoViewPagerAdapter
    lateinit var binding: FragmentIntroBinding
    val vm: IntroViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // A missing key reads as "0", so the intro shows on first launch; when the flag is set,
        // navigation starts before the layout is inflated.
        if (cacheManager.getSyncData("IntroNext", "0") == "1")
            goToSearch()

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_intro, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    fun addPhoneBook(){
        mainActivity.showLoading()
        val handler = Handler()
        // The save starts 300 ms after loading is shown, and context?.let skips it if the fragment
        // has no context by then.
        handler.postDelayed({
            activity?.runOnUiThread {
                context?.let { vm.savePhoneBook(it) }
            }
        }, 300)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Utils.changeStatusBarColor(mainActivity, R.color.purple_232744)

        // The callbacks are positional: go to page 1, finish the intro, show the contacts dialog
        // with addPhoneBook as its first callback, and show the location dialog with a move to
        // page 1 as its first callback; both dialogs' second callbacks are empty.
        viewPagerAdapter = InfoViewPagerAdapter(mainActivity,cacheManager,{
            binding.vpIntro.currentItem = 1
        }, {
            goToSearch()
        },{
            requireContext().readContactsPermissionDialog(aresXLocalization,{
                addPhoneBook()
            },{
            })
        },{
            requireContext().locationPermissionDialog(aresXLocalization,{
                binding.vpIntro.currentItem = 1
            },{
            })
        })

        binding.vpIntro.adapter = viewPagerAdapter
        binding.vpIntro.enableTouch = false

        // Observed with the view's lifecycle as owner, so this ends with the fragment's view. The initial
        // false is ignored, and only true ends the loading and moves on.
        vm.savePhoneBook.observe(viewLifecycleOwner){
            if (it){
                mainActivity.hideLoading()
                goToSearch()
            }
        }
    }

    private fun goToSearch() {
        // Storing "1" makes every later onCreateView skip the intro straight away.
        cacheManager.putSyncData("IntroNext", "1")

        //check warning screen state if open or not
        if (FindNowConstants.warningScreenState) {
            mainActivity.navigationController.navigate(R.id.welcomeFragment)
        } else {
            mainActivity.navigationController.navigate(R.id.searchFragment)
        }
    }

}
