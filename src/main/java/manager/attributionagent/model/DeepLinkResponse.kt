/*
 * Carries a deep-link result (its type, an optional ad id string and two optional string maps)
 * through Android Parcels. writeToParcel and Creator.createFromParcel must use the same field
 * order: the type name, the ad id, then each map as a presence flag (0 for null, 1 otherwise), a
 * size, and alternating key and value strings. The reader rebuilds LinkedHashMaps, so entry order
 * survives a round trip.
 */
package manager.attributionagent.model

import android.os.Parcel
import android.os.Parcelable

import java.util.LinkedHashMap

data class DeepLinkResponse(
    val deepLinkType: DeepLinkType,
    val gpsAdId: String?,
    val attributions: Map<String, String>?,
    val trackerIds: Map<String, String>?
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<DeepLinkResponse> = Creator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The type is written by enum name; on reading, valueOf throws if the name matches no
        // DeepLinkType constant.
        out.writeString(deepLinkType.name)
        out.writeString(gpsAdId)

        // A 0 flag marks null so the reader can tell a null map from an empty one, which is
        // written as flag 1 and size 0.
        if (attributions == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)

            out.writeInt(attributions.size)
            for ((key, value) in attributions) {
                out.writeString(key)
                out.writeString(value)
            }
        }

        if (trackerIds == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)

            out.writeInt(trackerIds.size)
            for ((key, value) in trackerIds) {
                out.writeString(key)
                out.writeString(value)
            }
        }
    }

    class Creator : Parcelable.Creator<DeepLinkResponse> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): DeepLinkResponse {
            // The writer always puts the type name first, so the !! depends on reading from that
            // position in the same layout.
            val deepLinkType = DeepLinkType.valueOf(parcel.readString()!!)
            val gpsAdId = parcel.readString()

            // Any flag other than 0 counts as present. It is followed by a size and then that many
            // key and value pairs, and a repeated key keeps its later value.
            val attributions = when (parcel.readInt()) {
                0 -> null
                else -> {
                    val size = parcel.readInt()
                    val map = LinkedHashMap<String?, String?>(size)
                    repeat(size) {
                        map[parcel.readString()] = parcel.readString()
                    }
                    map
                }
            }

            val trackerIds = when (parcel.readInt()) {
                0 -> null
                else -> {
                    val size = parcel.readInt()
                    val map = LinkedHashMap<String?, String?>(size)
                    repeat(size) {
                        map[parcel.readString()] = parcel.readString()
                    }
                    map
                }
            }

            // The casts change only the static type; each map is passed on as built above.
            return DeepLinkResponse(
                deepLinkType,
                gpsAdId,
                attributions as Map<String, String>?,
                trackerIds as Map<String, String>?
            )
        }

        /**
         * Parcelable.Creator requires this to build typed arrays when arrays of this class are
         * unparcelled.
         */
        override fun newArray(size: Int): Array<DeepLinkResponse?> {
            return arrayOfNulls(size)
        }
    }
}
