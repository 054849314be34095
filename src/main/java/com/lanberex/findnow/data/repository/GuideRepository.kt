package com.lanberex.findnow.data.repository

import android.content.Context
import android.content.SharedPreferences
import android.provider.ContactsContract
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lanberex.findnow.data.RetrofitService
import com.lanberex.findnow.data.model.remote.modelforpost.ContactForPost
import com.lanberex.findnow.utils.Constants
import com.lanberex.findnow.utils.helper.PreferenceHelper

/**
 * Reads the device contacts and keeps them, as JSON, in the preferences for the contact screens.
 */
class GuideRepository(
    val apiService: RetrofitService,
    private val context: Context,
    val pref: SharedPreferences
) : BaseRepository() {

    val contactsFromCahce: List<ContactForPost>?
        get() {
            val json = PreferenceHelper.get(pref, Constants.PREF_KEY_CACHE_CONTACTS, "")
            if (json.isNullOrEmpty()) return null
            return Gson().fromJson(json, object : TypeToken<List<ContactForPost>>() {}.type)
        }

    fun getContactList(): List<ContactForPost> {
        Constants.contactsIsLoading = true
        val contacts = LinkedHashMap<String, ContactForPost>()
        try {
            context.contentResolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                arrayOf(
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER
                ),
                null, null, null
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    val id = cursor.getString(0) ?: continue
                    val number = cursor.getString(2) ?: continue
                    val contact = contacts.getOrPut(id) {
                        ContactForPost(null, null, HashMap(), cursor.getString(1), null)
                    }
                    contact.phone?.put("phone${contact.phone?.size?.plus(1)}", number.trim())
                }
            }
        } catch (e: SecurityException) {
            // Without the contacts permission the list is empty and nothing is cached, so the
            // contacts are read again once it is granted.
            Constants.contactsIsLoading = false
            return emptyList()
        }
        val list = contacts.values.toList()
        PreferenceHelper.set(pref, Constants.PREF_KEY_CACHE_CONTACTS, Gson().toJson(list))
        PreferenceHelper.set(pref, Constants.PREF_KEY_IS_CONTACTS_CACHED, true)
        Constants.contactsIsLoading = false
        return list
    }

    fun takeContactList(): List<ContactForPost> =
        if (PreferenceHelper.get(pref, Constants.PREF_KEY_IS_CONTACTS_CACHED, false) == true)
            contactsFromCahce ?: getContactList()
        else getContactList()
}
