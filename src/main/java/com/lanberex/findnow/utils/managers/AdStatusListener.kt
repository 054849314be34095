/*
 * Declares a callback that maps an ad status code to an int.
 */
package com.lanberex.findnow.utils.managers

interface AdStatusListener {

    fun adStatus(returnStatus : Int) : Int

}
