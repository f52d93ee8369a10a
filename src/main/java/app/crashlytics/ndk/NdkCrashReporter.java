/*
 * Tracks the current crash session and answers whether native crash data exists for a session by
 * reading per-session files from a SessionFileStore. openSession records the id that
 * hasCrashDataForCurrentSession reads later, so that method returns false until openSession has
 * run. Files are looked up fresh from the store on every query.
 */
package app.crashlytics.ndk;

import crashreport.SessionCallback;
import crashreport.TalkListViewModel;
import nativecore.NativeSessionData;
import java.io.File;
import holders.SingletonHolder;
import crashnative.NdkSessionController;
import crashnative.SessionFiles;

public final class NdkCrashReporter implements NdkSessionController {

    public final SessionFileStore sessionFiles;
    public final boolean finalizeImmediately;
    public String currentSessionId;

    public NdkCrashReporter(SessionFileStore sessionFiles, boolean finalizeImmediately) {
        this.sessionFiles = sessionFiles;
        this.finalizeImmediately = finalizeImmediately;
    }

    @Override
    public final synchronized void openSession(String sessionId, long startedAt, SessionCallback callback) {
        this.currentSessionId = sessionId;
        // The b_2 object is built on every open, but its a() step runs here only when
        // finalizeImmediately is true.
        com.google.firebase.crashlytics.ndk.b_2 run = new com.google.firebase.crashlytics.ndk.b_2(this, sessionId, startedAt, callback);
        if (finalizeImmediately) {
            run.a();
        }
    }

    @Override
    public final SessionFiles getFilesForSession(String sessionId) {
        // Each call wraps the store's result in a new SingletonHolder.
        return new SingletonHolder(sessionFiles.getFilesForSession(sessionId));
    }

    @Override
    public final boolean hasCrashDataForCurrentSession() {
        String s = this.currentSessionId;
        if (s == null) {
            return false;
        }
        return hasNativeCrashData(s);
    }

    @Override
    public final boolean hasNativeCrashData(String sessionId) {
        // Data counts as present if the session's file exists on disk or its viewModel entry is
        // non-null; a null data entry means there is none.
        NativeSessionData nativeInfo = (NativeSessionData) sessionFiles.getFilesForSession(sessionId).data;
        if (nativeInfo != null) {
            File minidump = (File) nativeInfo.file;
            if (minidump != null && minidump.exists()) {
                return true;
            }
            TalkListViewModel metadata = (TalkListViewModel) nativeInfo.viewModel;
            if (metadata != null) {
                return true;
            }
        }
        return false;
    }
}
