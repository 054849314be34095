/*
 * Holds a title and a type, either of which may be null.
 */
package com.lanberex.findnow.model.response

data class NotificationBroadcast (val title:String?, val type:String?)
