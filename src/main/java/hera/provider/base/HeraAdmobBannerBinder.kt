/*
 * Carries a required layout ID, optional Int IDs for each slot of a banner view, and two flags, as
 * an immutable HeraBinder.AbstractBinder. The constructor is private, so the nested Builder is the
 * only way to make one: start it with the layout ID, chain the setters for the slots in use, then
 * call build. Slots never set stay null and both flags stay false.
 */
package hera.provider.base

class HeraAdmobBannerBinder private constructor(
    val layoutId: Int,
    val titleId: Int?,
    val textId: Int?,
    val callToActionId: Int?,
    val iconImageId: Int?,
    val mainImageId: Int?,
    val backImageId: Int?,
    val attributionId: Int?,
    val privacyIconId: Int?,
    val sponsoredTextId: Int?,
    val priceTextId: Int?,
    val starRating: Int?,
    val isRoundedMode: Boolean = false,
    val isFixed: Boolean = false
) : HeraBinder.AbstractBinder {

    /**
     * Mutable staging area that build can be called on more than once. Each call makes a new
     * binder from the values at that moment, so later setter calls never change a binder already
     * built.
     */
    class Builder(
        private var layoutId: Int
    ) {

        private var titleId: Int? = null
        private var textId: Int? = null
        private var callToActionId: Int? = null
        private var iconImageId: Int? = null
        private var mainImageId: Int? = null
        private var backImageId: Int? = null
        private var attributionId: Int? = null
        private var privacyIconId: Int? = null
        private var sponsoredTextId: Int? = null
        private var priceTextId: Int? = null
        private var starRating: Int? = null
        private var isRoundedMode: Boolean = false
        private var isFixed: Boolean = false

        /**
         * Each setter stores its value and returns this same Builder for chaining. Calling one
         * twice keeps the last value, and because setters take a non-null Int, a slot cannot be
         * set back to null.
         */
        fun titleId(titleId: Int): Builder = apply { this.titleId = titleId }
        fun textId(textId: Int): Builder = apply { this.textId = textId }
        fun callToActionId(callToActionId: Int): Builder = apply { this.callToActionId = callToActionId }
        fun iconImageId(iconImageId: Int): Builder = apply { this.iconImageId = iconImageId }
        fun mainImageId(mainImageId: Int): Builder = apply { this.mainImageId = mainImageId }
        fun backImageId(backImageId: Int): Builder = apply { this.backImageId = backImageId }
        fun attributionId(attributionId: Int): Builder = apply { this.attributionId = attributionId }
        fun privacyIconId(privacyIconId: Int): Builder = apply { this.privacyIconId = privacyIconId }
        fun sponsoredTextId(sponsoredTextId: Int): Builder = apply { this.sponsoredTextId = sponsoredTextId }
        fun priceTextId(priceTextId: Int): Builder = apply { this.priceTextId = priceTextId }
        fun starRating(starRating: Int): Builder = apply { this.starRating = starRating }
        fun isRoundedMode(isRoundedMode: Boolean): Builder = apply { this.isRoundedMode = isRoundedMode }
        fun isFixed(isFixed: Boolean): Builder = apply { this.isFixed = isFixed }

        /**
         * Arguments are passed by position in the constructor's order, so a new slot must go at
         * the same place in both lists.
         */
        fun build(): HeraAdmobBannerBinder {
            return HeraAdmobBannerBinder(
                layoutId,
                titleId,
                textId,
                callToActionId,
                iconImageId,
                mainImageId,
                backImageId,
                attributionId,
                privacyIconId,
                sponsoredTextId,
                priceTextId,
                starRating,
                isRoundedMode,
                isFixed)
        }
    }

}
