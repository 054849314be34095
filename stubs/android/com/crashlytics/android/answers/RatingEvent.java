// Stands in for com.crashlytics.android.answers.RatingEvent (Crashlytics Answers, not served).
package com.crashlytics.android.answers;

public class RatingEvent extends AnswersEvent<RatingEvent> {
    public RatingEvent putRating(int rating) {
        return put("rating", rating);
    }

    public RatingEvent putContentName(String name) {
        return put("contentName", name);
    }

    public RatingEvent putContentId(String id) {
        return put("contentId", id);
    }

    @Override
    String type() {
        return "rating";
    }
}
