/*
 * Registers, when the class loads, the MiscUtils executor supplier with the shared ServiceHost
 * registry, paired with a ServiceHolder built from WorkerLimits(3) and 7; the volatile processors
 * field is left for other code to set.
 */
package app.services;

import app.codec2.ProcessorList;
import app.codec2.ServiceHost;
import app.core.MiscUtils;
import app.screen.ExecutorSupplier;
import app.core.util.ServiceHolder;
import workers.WorkerLimits;

public abstract class ServiceRegistry {
    public static volatile ProcessorList processors;

    static {
        ServiceHost serviceHost = ServiceHost.INSTANCE;
        ExecutorSupplier executorSupplier = MiscUtils.getInstance();
        WorkerLimits workerLimits = new WorkerLimits(3);
        ServiceHolder serviceHolder = new ServiceHolder(workerLimits, 7);
        serviceHost.registry.register(executorSupplier, serviceHolder);
    }
}
