/*
 * Holds one phone-number search result and makes it an Android Parcelable. writeToParcel flattens
 * the primitive and string fields in a fixed order. The companion CREATOR is the object Android
 * looks up to turn a Parcel back into an instance, and it hands each parcel to the secondary
 * constructor.
 */
package com.lanberex.findnow.model.response

import android.os.Parcel
import android.os.Parcelable

data class SearchPhoneResponse(
    val country: String?,
    val followState: Any,
    val guid: Any,
    val hasFollowed: Boolean ,
    val image: Any,
    val minRating: Int,
    val name: String?,
    val phoneNumber: String?,
    val showRating: Boolean ,
    val surname: String?,
    val userId: Int
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        TODO("followState"),
        TODO("guid"),
        TODO("hasFollowed"),
        TODO("image"),
        TODO("minRating"),
        TODO("name"),
        TODO("phoneNumber"),
        TODO("showRating"),
        TODO("surname"),
        TODO("userId")
    ) {

    }

    /**
     * Fields go out as country, hasFollowed, minRating, name, phoneNumber, showRating, surname,
     * userId, and any reader must consume them in this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(country)
        // Parcel has no boolean writer here, so each flag is stored as one byte, 1 for true and 0
        // for false.
        parcel.writeByte(if (hasFollowed) 1 else 0)
        parcel.writeInt(minRating)
        parcel.writeString(name)
        parcel.writeString(phoneNumber)
        parcel.writeByte(if (showRating) 1 else 0)
        parcel.writeString(surname)
        parcel.writeInt(userId)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchPhoneResponse> {
        override fun createFromParcel(parcel: Parcel): SearchPhoneResponse {
            return SearchPhoneResponse(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, for Android to fill.
         */
        override fun newArray(size: Int): Array<SearchPhoneResponse?> {
            return arrayOfNulls(size)
        }
    }
}
