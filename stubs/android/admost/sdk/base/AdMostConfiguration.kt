// Stand-in for the AdMost SDK (admost.sdk), which is not served: it loads no ads and reports so through its listeners.
package admost.sdk.base

import android.app.Activity

class AdMostConfiguration private constructor(
    val activity: Activity,
    val appId: String?,
    val subjectToGDPR: Boolean,
    val userConsent: Boolean?,
    val userChild: Boolean?,
) {
    class Builder(private val activity: Activity, private val appId: String?) {
        private var subjectToGDPR = false
        private var userConsent: Boolean? = null
        private var userChild: Boolean? = null

        fun setSubjectToGDPR(subjectToGDPR: Boolean) = apply { this.subjectToGDPR = subjectToGDPR }

        fun setUserConsent(userConsent: Boolean) = apply { this.userConsent = userConsent }

        fun setUserChild(userChild: Boolean) = apply { this.userChild = userChild }

        fun build() = AdMostConfiguration(activity, appId, subjectToGDPR, userConsent, userChild)
    }
}
