package kairos.core.models

/**
 * Event types on the shared EventBus. 1 is the page's close request, 11 a failed or cancelled
 * purchase, as SDKActivity and PurchaseKit publish them.
 */
enum class KairosEvent(val value: Int) {
    CLOSE(1),
    PURCHASE(2),
    RESTORE(3),
    RESTORE_FAILED(4),
    EXTRA_DATA(5),
    PURCHASE_FAILED(11),
    KAIROS_READY(100),
    PAYWALL_REQUESTED(101),
    PAYWALL_RESPONSE_RECEIVED(102),
    PAYWALL_RESPONSE_FAILURE(103),
    PAYWALL_OPENED(104),
    PAYWALL_NOT_OPENED(105),
    CLOSED(106),
    DO_NOT_SHOW(107),
    PAYWALL_PURCHASING_PRODUCT(108),
    PAYWALL_PURCHASE_SUCCESS(109),
    PAYWALL_PURCHASE_FAILED(110),
    CONSUME_SUCCESS(111),
    CONSUME_FAILURE(112),
    ZOTLO_PURCHASE_CANCELLED(113),
    ZOTLO_RESPONSE_FAILED(114),
}
