// Stand-in for PaperDB (io.paperdb), which is not served: named books of values stored as JSON files
// in the app's files dir.
package io.paperdb

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File

object Paper {

    private var root: File? = null

    fun init(context: Context) {
        root = File(context.filesDir, "io.paperdb").apply { mkdirs() }
    }

    fun book(): Book = book("io.paperdb")

    fun book(name: String): Book {
        val dir = root ?: throw IllegalStateException("Paper.init is not called")
        return Book(File(dir, name).apply { mkdirs() })
    }

    class Book internal constructor(private val dir: File) {

        @PublishedApi
        internal val gson = Gson()

        @PublishedApi
        internal fun file(key: String) = File(dir, "$key.json")

        inline fun <reified T> read(key: String): T? {
            val file = file(key)
            if (!file.exists()) return null
            return gson.fromJson<T>(file.readText(), object : TypeToken<T>() {}.type)
        }

        fun <T> write(key: String, value: T): Book {
            file(key).writeText(gson.toJson(value))
            return this
        }

        fun delete(key: String) {
            file(key).delete()
        }

        fun contains(key: String): Boolean = file(key).exists()
    }
}
