package hera.provider.base

/**
 * The native ad layouts of an app: one for AdMob's native views, one for other providers.
 */
class HeraBinder(
    val admobBinder: HeraAdmobBannerBinder? = null,
    val nativeBinder: HeraNativeBannerBinder? = null,
) {
    interface AbstractBinder
}
