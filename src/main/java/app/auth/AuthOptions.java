/*
 * Holds immutable sign-in options copied from a MultiHandler builder, where primary becomes the
 * enabled flag and secondary becomes the label. DEFAULT is built from a fresh builder with primary
 * set to false. Equality and hashing both cover enabled and label.
 */
package app.auth;

import app.bridge2.MultiHandler;

import c8.b_2;

import e8.B_2;

import java.util.Arrays;

public final class AuthOptions implements b_2 {
    public static final AuthOptions DEFAULT;
    public final boolean enabled;
    public final String label;

    static {
        MultiHandler builder = new MultiHandler();
        builder.primary = Boolean.FALSE;
        DEFAULT = new AuthOptions(builder);
    }

    public AuthOptions(MultiHandler builder) {
        // The casts throw ClassCastException if the builder slots hold other types. Unboxing a
        // null primary throws NullPointerException, so primary must be set first, as the static
        // block does.
        enabled = (Boolean) builder.primary;
        label = (String) builder.secondary;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AuthOptions)) {
            return false;
        }
        AuthOptions other = (AuthOptions) o;
        other.getClass();
        // Two options are equal only when enabled matches and B_2.m accepts the labels. The
        // constant null compared here matches the null slot hashed in hashCode.
        return B_2.m(null, null) && enabled == other.enabled && B_2.m(label, other.label);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{null, Boolean.valueOf(enabled), label});
    }
}
