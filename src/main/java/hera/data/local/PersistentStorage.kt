/*
 * Keeps one process-wide wrapper around the private SharedPreferences file "hera". init must run
 * before getInstance, or reading the lateinit field throws.
 */
package hera.data.local

import android.content.Context
import android.content.SharedPreferences

class PersistentStorage private constructor(context: Context) {

  companion object {
    private lateinit var instance: PersistentStorage

    fun init(context: Context) {
      // A second call replaces the stored instance.
      instance = PersistentStorage(context)
    }

    fun getInstance(): PersistentStorage {
      return instance
    }
  }

  val sharedPreferences: SharedPreferences = context.getSharedPreferences("hera", Context.MODE_PRIVATE)

  fun <T> set(key: String, value: T) {
    val sharedPrefEditor = sharedPreferences.edit()

    // A value of any other type matches no branch, so nothing is stored for the key.
    when(value) {
      is Int -> sharedPrefEditor.putInt(key, value)
      is Long -> sharedPrefEditor.putLong(key, value)
      is String -> sharedPrefEditor.putString(key, value)
      is Boolean -> sharedPrefEditor.putBoolean(key, value)
      is Float -> sharedPrefEditor.putFloat(key, value)
    }

    // apply updates the in-memory values at once and writes to disk in the background.
    sharedPrefEditor.apply()
  }

  inline fun <reified T> get(key: String): T {
    val value = when(T::class) {
      // A missing key returns the type's default, such as 0, "" or false, so an absent key looks
      // like a stored default.
      Int::class -> sharedPreferences.getInt(key, 0)
      Long::class -> sharedPreferences.getLong(key, 0)
      String::class -> sharedPreferences.getString(key, "")
      Boolean::class -> sharedPreferences.getBoolean(key, false)
      Float::class -> sharedPreferences.getFloat(key, 0f)
      else -> throw Exception("Not implemented")
    }
    // Any other type, such as Double, hits the else branch and throws before this cast.
    return value as T
  }

}
