// Stand-in for the AdMost SDK's AdMostViewBinder (admost.sdk), which is not served: the layout of a native ad and the
// ids of its views, built with Builder.
package admost.sdk

class AdMostViewBinder private constructor(val layoutId: Int, val viewIds: Map<String, Int>, val rounded: Boolean, val fixed: Boolean) {
    class Builder(private val layoutId: Int) {
        private val viewIds = mutableMapOf<String, Int>()
        private var rounded = false
        private var fixed = false

        fun titleId(id: Int) = apply { viewIds["title"] = id }
        fun textId(id: Int) = apply { viewIds["text"] = id }
        fun callToActionId(id: Int) = apply { viewIds["callToAction"] = id }
        fun iconImageId(id: Int) = apply { viewIds["iconImage"] = id }
        fun mainImageId(id: Int) = apply { viewIds["mainImage"] = id }
        fun backImageId(id: Int) = apply { viewIds["backImage"] = id }
        fun attributionId(id: Int) = apply { viewIds["attribution"] = id }
        fun privacyIconId(id: Int) = apply { viewIds["privacyIcon"] = id }
        fun isRoundedMode(rounded: Boolean) = apply { this.rounded = rounded }
        fun isFixed(fixed: Boolean) = apply { this.fixed = fixed }
        fun build() = AdMostViewBinder(layoutId, viewIds, rounded, fixed)
    }
}
