package app.flow;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.concurrent.ConcurrentHashMap;

public abstract class FlowRegistry {

    public static final ConcurrentHashMap flows = new ConcurrentHashMap();

    public static StateFlow getFlow(Object extra, String key) {
        Object flow = flows.get(key);
        if (flow == null) {
            MutableStateFlow flow1 = StateFlowKt.MutableStateFlow(extra);
            // putIfAbsent settles races: if another thread stored first, its flow is returned and
            // flow1 is dropped.
            flow = flows.putIfAbsent(key, flow1);
            if (flow == null) {
                flow = flow1;
            }
        }
        return (StateFlow) flow;
    }

    /**
     * If key has no flow yet, value also becomes the new flow's initial argument.
     */
    public static void emit(Object value, String key) {
        ((MutableStateFlow) getFlow(value, key)).setValue(value);
    }
}
