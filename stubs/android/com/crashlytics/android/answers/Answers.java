// Stands in for com.crashlytics.android.answers.Answers (Crashlytics Answers, not served): the analytics kit;
// events are kept in memory (newest last) and written to the log.
package com.crashlytics.android.answers;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

public class Answers extends Kit {
    private static final String TAG = "Answers";
    private static Answers fallback;
    private final List<AnswersEvent<?>> events = new ArrayList<>();

    public static synchronized Answers getInstance() {
        Answers kit = Fabric.getKit(Answers.class);
        if (kit != null) return kit;
        if (fallback == null) fallback = new Answers();
        return fallback;
    }

    private synchronized void record(AnswersEvent<?> event) {
        events.add(event);
        Log.d(TAG, event.toString());
    }

    public synchronized List<AnswersEvent<?>> getEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }

    public void logContentView(ContentViewEvent event) { record(event); }

    public void logCustom(CustomEvent event) { record(event); }

    public void logRating(RatingEvent event) { record(event); }

    public void logSearch(SearchEvent event) { record(event); }

    public void logInvite(InviteEvent event) { record(event); }

    public void logPurchase(PurchaseEvent event) { record(event); }
}
