/*
 * Gathers the app's services into one object of nineteen public final slots, all created together
 * with the registry. Code reaches a service either through its slot field or by passing a
 * LazyHolder slot to resolve, which returns what that slot's holder yields. The registry adds no
 * locking or caching of its own, so all of that lives in each slot and its holder.
 */
package app;

import app.analytics.AnalyticsTracker;
import app.api.ApiClientProvider;
import app.connection.DelegatingConnection;
import app.core.api.NetworkClient;
import app.data.DataStore;
import app.host.HostProvider;
import app.keyvalue.KeyValueReader;
import app.keyvalue.KeyValueStore;
import app.logger.Logger;
import app.login.bridge.DelegatingLoginService;
import app.message.MessageNotifier;
import app.network.NetworkMonitor;
import app.result.LocationPermission;
import app.site.SiteDataSource;
import app.storage.FileStorage;
import city.LazyCityApi;
import coroutine.delegate.DelegatingHandler;
import location.source.DelegatingLocationSource;
import net.welmetro.DelegatingAuthProvider;

/**
 * The service registry: one slot a service. The Application sets each slot's factory before
 * onCreate; a service is built the first time its slot is resolved or called.
 */
public final class NoSiteState {
    /**
     * Slots are final and made with the registry, so a reference taken to one stays valid for the
     * registry's whole life.
     */
    public final AnalyticsTracker analyticsTracker = new AnalyticsTracker();
    public final NetworkClient networkClient = new NetworkClient();
    public final NetworkMonitor networkMonitor = new NetworkMonitor();
    public final DelegatingHandler handler = new DelegatingHandler();
    public final ApiClientProvider apiClientProvider = new ApiClientProvider();
    public final Logger logger = new Logger();
    public final LocationPermission locationPermission = new LocationPermission();
    public final LazyCityApi cityApi = new LazyCityApi();
    public final MessageNotifier messageNotifier = new MessageNotifier();
    public final DelegatingLocationSource locationSource = new DelegatingLocationSource();
    public final DelegatingLoginService loginService = new DelegatingLoginService();
    public final DelegatingAuthProvider authProvider = new DelegatingAuthProvider();
    public final SiteDataSource siteDataSource = new SiteDataSource();
    public final FileStorage fileStorage = new FileStorage();
    public final DelegatingConnection connection = new DelegatingConnection();
    public final DataStore dataStore = new DataStore();
    public final HostProvider hostProvider = new HostProvider();
    public final KeyValueReader keyValueReader = new KeyValueReader();
    public final KeyValueStore keyValueStore = new KeyValueStore();

    /** The slot's service, built by its factory on first use; null while no factory is set. */
    public <T> T resolve(LazyHolder<T> slot) {
        // Reads the slot's holder and asks it for its value on each call, so building and reuse
        // depend on that holder alone.
        return slot.holder.getValue();
    }
}
