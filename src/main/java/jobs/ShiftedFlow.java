/*
 * Flow that collects an upstream DispatchingFlow by wrapping the downstream collector in a
 * DispatchingCollector. The mode chosen at construction picks the integer passed with that
 * wrapper. collect hands the wrapper to upstream.b and converts the result to the coroutine
 * convention: a suspended marker passes through, and anything else becomes Unit.a.
 */
package jobs;

import app.di.DispatchingCollector;
import app.di.DispatchingFlow;

import kunit.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ShiftedFlow implements kotlinx.coroutines.flow.Flow {
    public final int mode;
    public final DispatchingFlow upstream;

    public ShiftedFlow(DispatchingFlow upstream, int mode) {
        this.mode = mode;
        this.upstream = upstream;
    }

    // Each mode wraps the downstream collector with a different collector kind.
    @Override // Pk.i_2
    public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, Continuation continuation) {
        // Mode 0 passes 10, mode 1 passes 11, mode 2 passes 14 and any other mode passes 15. The
        // four branches differ only in that value.
        switch (this.mode) {
            case 0:
                {
                    DispatchingCollector wrapped = new DispatchingCollector(collector, 10);
                    Object result = this.upstream.b(wrapped, continuation);
                    // If upstream.b suspends, COROUTINE_SUSPENDED is returned unchanged so the
                    // calling coroutine suspends too. A direct completion yields Unit.a whatever
                    // upstream returned.
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.a : result;
                }
            case 1:
                {
                    DispatchingCollector wrapped = new DispatchingCollector(collector, 11);
                    Object result = this.upstream.b(wrapped, continuation);
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.a : result;
                }
            case 2:
                {
                    DispatchingCollector wrapped = new DispatchingCollector(collector, 14);
                    Object result = this.upstream.b(wrapped, continuation);
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.a : result;
                }
            default:
                {
                    DispatchingCollector wrapped = new DispatchingCollector(collector, 15);
                    Object result = this.upstream.b(wrapped, continuation);
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.a : result;
                }
        }
    }
}
