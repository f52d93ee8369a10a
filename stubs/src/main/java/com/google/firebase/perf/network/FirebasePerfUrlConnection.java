package com.google.firebase.perf.network;

/**
 * Stand-in for Firebase Performance's URL connection instrumentation (Firebase is not served
 * here): it measures nothing and hands the connection back as it is.
 */
public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {}

    public static Object instrument(Object connection) {
        return connection;
    }
}
