package com.lanberex.findnow.extentions

import android.text.TextUtils
import android.util.Patterns
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.lanberex.findnow.utils.AppUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun String.isValidEmail(): Boolean =
    !TextUtils.isEmpty(this) && Patterns.EMAIL_ADDRESS.matcher(this).matches()

fun String.isValidPhone(): Boolean =
    !TextUtils.isEmpty(this) && Patterns.PHONE.matcher(this).matches()

fun String.charCountIsOkeyForPhoneNumber(): Boolean =
    this.length in 7..15

fun String.encryptToAES(): String = AppUtils.encryptToAES(this)

fun getNowAsAString(date: Date): String =
    SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(date)

fun AppCompatActivity.replaceFragment(
    containerId: Int,
    fragment: Fragment,
    tag: String,
    addToBackStack: Boolean
) {
    val transaction = supportFragmentManager.beginTransaction().replace(containerId, fragment, tag)
    if (addToBackStack) transaction.addToBackStack(tag)
    transaction.commitAllowingStateLoss()
}

@JvmName("replaceFragmentIn")
fun replaceFragment(
    activity: AppCompatActivity,
    containerId: Int,
    fragment: Fragment,
    tag: String,
    addToBackStack: Boolean
) = activity.replaceFragment(containerId, fragment, tag, addToBackStack)
