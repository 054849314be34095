/*
 * Supplies a two-page intro pager. Page 0 shows the info layout and page 1 the contacts layout.
 * Each page is bound to the static keys read synchronously from the data store and is handed to a
 * holder along with the navigation callbacks for that page. The inflated root view doubles as the
 * page key: instantiateItem adds it to the container and returns it, isViewFromObject matches by
 * equality, and destroyItem removes it again.
 */
package com.lanberex.findnow.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.PagerAdapter
import com.lanberex.findnow.R
import com.lanberex.findnow.databinding.LayoutIntroContactsItemBinding
import com.lanberex.findnow.databinding.LayoutIntroInfoItemBinding
import com.lanberex.findnow.view.activity.main.MainActivity
import com.lanberex.findnow.view.holder.IntroContactsViewHolder
import com.lanberex.findnow.view.holder.IntroInfoViewHolder
import com.teldetro.aresx.core.helper.datamanger.AresXDataStore

class InfoViewPagerAdapter(
    private val activity: MainActivity,
    private val cacheManager: AresXDataStore,
    private val toContacts: () -> Unit,
    private val toMainPage: () -> Unit,
    private val toSavePhoneBook: () -> Unit,
    private val toLocationPermission: () -> Unit
) : PagerAdapter() {

    override fun isViewFromObject(view: View, any: Any): Boolean =
        view == any

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        // The cast requires both intro layouts to have a RelativeLayout root; any other root type
        // would throw ClassCastException when the pager destroys the page.
        container.removeView(any as RelativeLayout)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val inflater =
            activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val viewDataBinding: ViewDataBinding = when (position) {
            // Page 0 passes the contacts and location-permission callbacks to its holder, while
            // page 1 gets the main-page and save-phone-book ones; the adapter does not keep either
            // holder instance.
            0 -> DataBindingUtil.inflate<LayoutIntroInfoItemBinding>(inflater, R.layout.layout_intro_info_item, container, false)
                .apply {
                    setStaticKeys(cacheManager.getStaticKeysSync())
                    IntroInfoViewHolder(this, toContacts, toLocationPermission)
                }

            1 -> DataBindingUtil.inflate<LayoutIntroContactsItemBinding>(
                inflater,
                R.layout.layout_intro_contacts_item,
                container,
                false
            ).apply {
                setStaticKeys(cacheManager.getStaticKeysSync())
                IntroContactsViewHolder(this, toMainPage, toSavePhoneBook)
            }
            else -> throw UninitializedPropertyAccessException("lateinit property viewDataBinding has not been initialized")
        }

        container.addView(viewDataBinding.root)
        return viewDataBinding.root
    }

    override fun getCount(): Int = 2

    override fun getItemPosition(any: Any): Int {
        // Returning POSITION_NONE makes notifyDataSetChanged destroy and rebuild both pages, so
        // each rebuilt page reads the static keys from the store again.
        return POSITION_NONE
    }

    override fun getPageWidth(position: Int): Float {
        return 1f
    }
}
