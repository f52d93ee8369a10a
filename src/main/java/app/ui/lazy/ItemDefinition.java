/*
 * Immutable triple of a key function, a type function and content. The two functions are exposed
 * through the w_2 getters, and the content is read directly from its public field.
 */
package app.ui.lazy;

import kotlin.jvm.functions.Function1;

import R0.c_2;

import o0.w_2;

public final class ItemDefinition implements w_2 {
    public final Function1 key;
    public final Function1 type;
    public final c_2 content;

    public ItemDefinition(Function1 key, Function1 type, c_2 content) {
        this.key = key;
        this.type = type;
        this.content = content;
    }

    @Override
    public final Function1 getKey() {
        return this.key;
    }

    @Override
    public final Function1 getType() {
        return this.type;
    }
}
