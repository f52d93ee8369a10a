/*
 * Stateless singleton subtype of d_2 whose a() returns 0L and whose toString gives a fixed name.
 */
package app.chat.content;

import oj.d_2;

public final class EmptyContent extends d_2 {

    public static final EmptyContent INSTANCE = new EmptyContent();

    @Override
    public final String toString() {
        return "EmptyContent";
    }

    @Override
    public final Long a() {
        return 0L;
    }
}
