/*
 * Reports through the savePhoneBook LiveData, which IntroFragment observes, when the phone-book
 * step is done. The savePhoneBook function queries contacts and closes the cursor. It then posts
 * true in viewModelScope, or posts false and sets an error message if an ApiException is caught.
 * chooseType turns a phone type constant into a label.
 */
package com.lanberex.findnow.view.fragment.intro

import android.content.Context
import android.database.Cursor
import android.provider.ContactsContract
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanberex.findnow.data.network.ApiException
import com.lanberex.findnow.helper.Utils
import javax.inject.Inject
import kotlinx.coroutines.launch

class IntroViewModel @Inject constructor() : ViewModel() {

    //Errors
    private val _error = MutableLiveData<String>("")

    private val HOME = "HOME"
    private val MOBILE = "MOBILE"
    private val WORK = "WORK"
    private val OTHER = "OTHER"
    private val DEFAULT = "DEFAULT"

    /**
     * Starts as false, so the fragment's observer, which acts only on true, ignores the initial
     * value; the property shares its name with the function below.
     */
    val savePhoneBook:MutableLiveData<Boolean> = MutableLiveData(false)

    fun savePhoneBook(applicationContext: Context){

        val contactList: MutableList<Any> = mutableListOf()
        val cr = applicationContext.contentResolver
        val cursor: Cursor? = cr.query(
            ContactsContract.Contacts.CONTENT_URI,
            null,
            ContactsContract.Contacts.HAS_PHONE_NUMBER,
            null,
            null
        )
        cursor?.close()

        viewModelScope.launch{
            try {
                savePhoneBook.postValue(true)
            }catch (exception: ApiException) {
                savePhoneBook.postValue(false)
                _error.value = Utils.errorMessage(exception.message!!)
            }
        }
    }
    // Contact Type Control
    private fun chooseType(type: Int): String {
        // For example, TYPE_MOBILE gives "MOBILE", while a type not listed here, such as
        // TYPE_FAX_WORK, gives "DEFAULT".
        return when (type) {
            ContactsContract.CommonDataKinds.Phone.TYPE_HOME -> {
                HOME
            }
            ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE -> {
                MOBILE
            }
            ContactsContract.CommonDataKinds.Phone.TYPE_WORK -> {
                WORK
            }
            ContactsContract.CommonDataKinds.Phone.TYPE_OTHER -> {
                OTHER
            }
            else -> {
                DEFAULT
            }
        }
    }

}
