/*
 * Turns off item shifting in a BottomNavigationView by writing false to the menu view's private
 * mShiftingMode field through reflection, then clearing shifting on each item. The view's first
 * child must be a BottomNavigationMenuView or the cast throws. If the field cannot be found or
 * written, the error is logged and the item loop never runs.
 */
package com.lanberex.findnow.widget

import android.annotation.SuppressLint
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.orhanobut.logger.Logger
import java.lang.reflect.Field

object BottomNavigationViewHelper {

    @SuppressLint("RestrictedApi")
    fun removeShiftMode(view: BottomNavigationView) {
        val menuView: BottomNavigationMenuView = view.getChildAt(0) as BottomNavigationMenuView

        try {
            val shiftingMode: Field = menuView.javaClass.getDeclaredField("mShiftingMode")
            shiftingMode.isAccessible = true
            shiftingMode.setBoolean(menuView, false)
            // Restores the field's access flag once the write is done.
            shiftingMode.isAccessible = false

            for (i in 0 until menuView.childCount) {
                // Every child of the menu view is cast to BottomNavigationItemView.
                val item = menuView.getChildAt(i) as BottomNavigationItemView
                item.setShifting(false)

                // set once again checked value, so view will be updated
                item.setChecked(item.itemData?.isChecked == true)
            }
        } catch (e: NoSuchFieldException) {
            Logger.e("BottomNav", "Unable to get shift mode field", e)
        } catch (e: IllegalAccessException) {
            Logger.e("BottomNav", "Unable to change value of shift mode", e)
        }
    }
}
