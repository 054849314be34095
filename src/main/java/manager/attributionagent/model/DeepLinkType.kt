package manager.attributionagent.model

/**
 * ORGANIC: the attribution names no network; NON_ORGANIC: it names one; NONE: no attribution
 * arrived before the ready timeout.
 */
enum class DeepLinkType {
    ORGANIC,
    NON_ORGANIC,
    NONE,
}
