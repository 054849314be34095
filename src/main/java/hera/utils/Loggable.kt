package hera.utils

/**
 * Gives implementers "message".log(), tagged with the implementing class.
 */
interface Loggable {
    fun String.log(tag: String = "HERA") {
        Logger.log(tag, "${this@Loggable.javaClass.simpleName}: $this", null)
    }
}
