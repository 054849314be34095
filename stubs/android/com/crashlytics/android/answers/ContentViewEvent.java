// Stands in for com.crashlytics.android.answers.ContentViewEvent (Crashlytics Answers, not served).
package com.crashlytics.android.answers;

public class ContentViewEvent extends AnswersEvent<ContentViewEvent> {
    public ContentViewEvent putContentName(String name) {
        return put("contentName", name);
    }

    public ContentViewEvent putContentType(String type) {
        return put("contentType", type);
    }

    public ContentViewEvent putContentId(String id) {
        return put("contentId", id);
    }

    @Override
    String type() {
        return "contentView";
    }
}
