package manager.zotlo.utils

/**
 * Zotlo's event types on the shared EventBus.
 */
enum class ZotloEvent(val eventCode: Int) {
    ZOTLO_FORM_REQUESTED(2001),
    ZOTLO_FORM_RESPONSE_RECEIVED(2002),
    ZOTLO_FORM_RESPONSE_FAILURE(2003),
    ZOTLO_PURCHASE_SUCCESS(2004),
    ZOTLO_PURCHASE_FAILED(2005),
    CLOSE_WEBVIEW(2006),
}
