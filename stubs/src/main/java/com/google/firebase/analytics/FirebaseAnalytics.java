// Stand-in for Firebase Analytics' FirebaseAnalytics (com.google.firebase:firebase-analytics),
// which no registry serves here: only the members the app calls. There is no analytics service
// here, so each logged event goes to Logcat under the tag "FirebaseAnalytics" and nowhere else.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    /** The one instance of the process. */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /** Writes the event's name and parameters to Logcat. */
    public void logEvent(String name, Bundle params) {
        Log.i("FirebaseAnalytics", "logEvent " + name + " " + params);
    }

    /** Writes the user id the events are sent under to Logcat (null: none). */
    public void setUserId(String id) {
        Log.i("FirebaseAnalytics", "setUserId " + id);
    }

    /** Names of the parameters the app sends. */
    public static final class Param {
        public static final String SCREEN_NAME = "screen_name";

        private Param() {
        }
    }

    /** Names of the events the app sends. */
    public static final class Event {
        public static final String SCREEN_VIEW = "screen_view";

        private Event() {
        }
    }
}
