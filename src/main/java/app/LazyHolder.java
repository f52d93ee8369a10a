package app;

import android.os.SystemClock;
import android.util.Log;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public abstract class LazyHolder<T> {
    public Function0 factory;
    /**
     * Built per instance during field initialization, when factory is still null.
     */
    public final Lazy<T> holder = LazyKt.lazy(this::create);

    public T create() {
        Log.d("ServiceManager", "begin create service=" + this);
        // elapsedRealtime is monotonic, so cost in milliseconds is not skewed by
        // wall-clock changes.
        long start = SystemClock.elapsedRealtime();
        // A null factory yields a null service, and the timing is still logged.
        @SuppressWarnings("unchecked")
        T service = factory != null ? (T) factory.invoke() : null;
        long cost = SystemClock.elapsedRealtime() - start;
        Log.d("ServiceManager", "end create service=" + this + ", cost=" + cost);
        return service;
    }
}
