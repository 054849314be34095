package kairos.core.helper

import android.util.Log

// Only resolves the tag of the receiver; nothing is logged
inline fun <reified T : Any> T.log(message: String? = null, exception: Throwable? = null) {

    val tag = this.javaClass.simpleName
}

/**
 * A null message is logged as an empty string.
 */
fun log(tag: String, message: String?) {
    Log.d(tag, message ?: "")
}

fun log(tag: String, exception: Throwable?) {
    Log.d(tag, exception?.message, exception)
}
