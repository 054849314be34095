// Stands in for com.crashlytics.android.answers.CustomEvent (Crashlytics Answers, not served).
package com.crashlytics.android.answers;

public class CustomEvent extends AnswersEvent<CustomEvent> {
    private final String eventName;

    public CustomEvent(String eventName) {
        this.eventName = eventName;
    }

    public String getCustomType() {
        return eventName;
    }

    @Override
    String type() {
        return eventName;
    }
}
