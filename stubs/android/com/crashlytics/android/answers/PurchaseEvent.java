// Stands in for com.crashlytics.android.answers.PurchaseEvent (Crashlytics Answers, not served).
package com.crashlytics.android.answers;

import java.math.BigDecimal;
import java.util.Currency;

public class PurchaseEvent extends AnswersEvent<PurchaseEvent> {
    public PurchaseEvent putItemId(String id) {
        return put("itemId", id);
    }

    public PurchaseEvent putItemName(String name) {
        return put("itemName", name);
    }

    public PurchaseEvent putItemPrice(BigDecimal price) {
        return put("itemPrice", price);
    }

    public PurchaseEvent putCurrency(Currency currency) {
        return put("currency", currency != null ? currency.getCurrencyCode() : null);
    }

    public PurchaseEvent putSuccess(boolean success) {
        return put("success", success);
    }

    @Override
    String type() {
        return "purchase";
    }
}
