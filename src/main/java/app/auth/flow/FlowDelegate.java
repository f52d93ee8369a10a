/*
 * Adapts onEvent so that a call to b wraps the incoming collector in a DispatchingCollector and
 * forwards it to onEvent.b with the same continuation. The two kinds differ only in the int, 7 or
 * 9, handed to DispatchingCollector.
 */
package app.auth.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.di.DispatchingCollector;
import app.router.TaskDispatcher;
import Pk.i_2;
import Pk.j;

public final class FlowDelegate implements i_2 {
    public final int kind;
    public final TaskDispatcher onEvent;

    public FlowDelegate(TaskDispatcher onEvent, int kind) {
        this.kind = kind;
        this.onEvent = onEvent;
    }

    @Override // Pk.i_2
    public final Object b(j collector, Continuation continuation) {
        switch (this.kind) {
            case 0:
                // A new wrapper is built on every call, so no collector state is shared between
                // calls.
                DispatchingCollector dispatchingCollector = new DispatchingCollector(collector, 7);
                Object result = this.onEvent.b(dispatchingCollector, continuation);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                // The suspension marker is returned unchanged so that the calling coroutine
                // suspends; any other result is replaced by Unit.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            default:
                DispatchingCollector dispatchingCollector2 = new DispatchingCollector(collector, 9);
                Object result2 = this.onEvent.b(dispatchingCollector2, continuation);
                if (result2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result2 = Unit.INSTANCE;
                }
                return result2 == CoroutineSingletons.COROUTINE_SUSPENDED ? result2 : Unit.INSTANCE;
        }
    }
}
