// Stands in for Firebase Analytics; nothing is sent.
package com.google.firebase.analytics;

import android.content.Context;

public final class FirebaseAnalytics {
    public final Context context;

    private FirebaseAnalytics(Context context) {
        this.context = context;
    }

    /**
     * Gives a new instance per call; Firebase keeps one.
     */
    public static FirebaseAnalytics getInstance(Context context) {
        return new FirebaseAnalytics(context);
    }
}
