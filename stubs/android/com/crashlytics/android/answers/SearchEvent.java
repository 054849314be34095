// Stands in for com.crashlytics.android.answers.SearchEvent (Crashlytics Answers, not served).
package com.crashlytics.android.answers;

public class SearchEvent extends AnswersEvent<SearchEvent> {
    public SearchEvent putQuery(String query) {
        return put("query", query);
    }

    @Override
    String type() {
        return "search";
    }
}
