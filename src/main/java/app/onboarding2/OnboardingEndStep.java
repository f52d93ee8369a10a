/*
 * Terminal onboarding step, exposed as one shared INSTANCE. Its suspend-style methods return
 * results immediately without suspending. equals, hashCode and toString make every instance behave
 * as the same value.
 */
package app.onboarding2;

import app.onboarding.PendingSite;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Onboarding流程结束step，始终可显示，放行main和login路由。
 */
public final class OnboardingEndStep implements PendingSite {
    public static final OnboardingEndStep INSTANCE = new OnboardingEndStep();

    @Override
    public Object shouldShow(Continuation continuation) {
        // Returns the value directly, so the caller's continuation is never used.
        return Boolean.TRUE;
    }

    @Override
    public Object onEnter(Continuation continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public String[] getRoutes() {
        // A new array is built on each call, so a caller that modifies it cannot affect later
        // calls.
        return new String[]{"core/main", "core/login"};
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OnboardingEndStep)) {
            return false;
        } else {
            // Any OnboardingEndStep equals any other, matching the fixed hash below.
            return true;
        }
    }

    @Override
    public int hashCode() {
        return -1535226041;
    }

    @Override
    public String toString() {
        return "OnboardingEnd";
    }
}
