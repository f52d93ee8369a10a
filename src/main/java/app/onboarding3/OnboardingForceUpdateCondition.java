/*
 * Stateless onboarding condition that always asks to be shown. shouldShow returns TRUE at once
 * without suspending, onEnter does nothing, and getRoutes returns null. All instances compare
 * equal and share one constant hash code.
 */
package app.onboarding3;

import app.onboarding.PendingSite;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class OnboardingForceUpdateCondition implements PendingSite {
    public static final OnboardingForceUpdateCondition INSTANCE = new OnboardingForceUpdateCondition();

    @Override // app.onboarding.PendingSite
    public final String[] getRoutes() {
        return null;
    }

    @Override // app.onboarding.PendingSite
    public final Object shouldShow(Continuation continuation) {
        return Boolean.TRUE;
    }

    @Override // app.onboarding.PendingSite
    public final Object onEnter(Continuation continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Any instance of this class counts as equal, so a second instance besides INSTANCE would
        // still match it.
        if (!(o instanceof OnboardingForceUpdateCondition)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 299341875;
    }

    @Override
    public final String toString() {
        return "OnboardingForceUpdate";
    }
}
