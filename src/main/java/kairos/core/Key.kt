package kairos.core

internal object Key {
    const val PLATFORM = "android"
}
