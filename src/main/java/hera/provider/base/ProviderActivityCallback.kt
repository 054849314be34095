package hera.provider.base

import android.app.Activity

interface ProviderActivityCallback {
    val onActivityPausedCallback: (Activity) -> Unit
    val onActivityResumedCallback: (Activity) -> Unit
}
