// Stands in for com.crashlytics.android.answers.InviteEvent (Crashlytics Answers, not served).
package com.crashlytics.android.answers;

public class InviteEvent extends AnswersEvent<InviteEvent> {
    public InviteEvent putMethod(String method) {
        return put("method", method);
    }

    @Override
    String type() {
        return "invite";
    }
}
