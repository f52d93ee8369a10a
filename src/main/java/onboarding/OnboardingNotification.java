/*
 * Singleton onboarding step shown only on Android API level 33 and above. On entry it records an
 * analytics event named authorization_notification_show with alert_type set to guide. It declares
 * no routes, and all instances compare equal, with a fixed hash code and name.
 */
package onboarding;

import app.AppServices;

import app.analytics.AnalyticsEvent;

import app.onboarding.PendingSite;

import android.os.Build;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class OnboardingNotification implements PendingSite {
    public static final OnboardingNotification INSTANCE = new OnboardingNotification();

    @Override // app.onboarding.PendingSite
    public final Object shouldShow(Continuation continuation) {
        // Answers synchronously with a boxed Boolean and never suspends; the continuation is not
        // used.
        return Build.VERSION.SDK_INT >= 33;
    }

    @Override // app.onboarding.PendingSite
    public final Object onEnter(Continuation continuation) {
        LinkedHashMap params = new LinkedHashMap();
        params.put("alert_type", "guide");
        // Whatever the tracking call returns is passed back, so this step may suspend through the
        // given continuation.
        return AppServices.settingsStore.track(new AnalyticsEvent("authorization_notification_show", params), continuation);
    }

    @Override // app.onboarding.PendingSite
    public final String[] getRoutes() {
        // Returns null rather than an empty array.
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnboardingNotification)) {
            return false;
        }
        // Any OnboardingNotification equals any other, which keeps equals in line with the
        // constant hashCode.
        return true;
    }

    @Override
    public final int hashCode() {
        return -1501068022;
    }

    @Override
    public final String toString() {
        return "OnboardingNotification";
    }
}
