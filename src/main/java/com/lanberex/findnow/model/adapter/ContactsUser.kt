/*
 * Parcelable contact whose nullable name and phone also define equality and hashing. writeToParcel
 * writes name then phone, and CREATOR rebuilds a user through the Parcel constructor, which reads
 * them back in that order.
 */
package com.lanberex.findnow.model.adapter

import android.os.Parcel
import android.os.Parcelable

class ContactsUser(val name: String?,val phone:String?) : Parcelable {
    /**
     * Reads must follow writeToParcel's order; swapping them would load the phone into name.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(phone)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        val user = other as ContactsUser?

        if (this.name != user!!.name) return false
        return if (this.phone != user.phone) false else true

    }

    override fun hashCode(): Int {
        // Null fields add 0, so equal users hash alike; name "a" (hash 97) with null phone gives
        // 97 * 31 = 3007.
        return (this.name?.hashCode() ?: 0) * 31 + (this.phone?.hashCode() ?: 0)
    }

    companion object CREATOR : Parcelable.Creator<ContactsUser> {
        override fun createFromParcel(parcel: Parcel): ContactsUser {
            return ContactsUser(parcel)
        }

        override fun newArray(size: Int): Array<ContactsUser?> {
            return arrayOfNulls(size)
        }
    }


}
