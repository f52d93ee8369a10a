/*
 * Thread-local holder. Each thread gets its starting value by invoking the TaskHandler's factory
 * as a Function0 the first time that thread reads it.
 */
package app.chat.tracking;

import app.sdk.TaskHandler;

import kotlin.jvm.functions.Function0;

public final class TokenHolder extends ThreadLocal {
    public final TaskHandler provider;

    public TokenHolder(TaskHandler taskHandler) {
        super();
        this.provider = taskHandler;
    }

    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        return ((Function0) this.provider.factory).invoke();
    }
}
