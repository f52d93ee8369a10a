package app.flow;

import Pk.W_2;
import Pk.d0_2;
import Pk.n0_2;

import java.util.concurrent.ConcurrentHashMap;

public abstract class FlowRegistry {

    public static final ConcurrentHashMap flows = new ConcurrentHashMap();

    public static W_2 getFlow(Object extra, String key) {
        Object flow = flows.get(key);
        if (flow == null) {
            n0_2 flow1 = d0_2.c(extra);
            // putIfAbsent settles races: if another thread stored first, its flow is returned and
            // flow1 is dropped.
            flow = flows.putIfAbsent(key, flow1);
            if (flow == null) {
                flow = flow1;
            }
        }
        return (W_2) flow;
    }

    /**
     * If key has no flow yet, value also becomes the new flow's initial argument.
     */
    public static void emit(Object value, String key) {
        ((n0_2) getFlow(value, key)).m(null, value);
    }
}
