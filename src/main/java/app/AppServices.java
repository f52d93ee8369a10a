/*
 * Exposes one shared set of app services as static constants. A single NoSiteState is created
 * first, and each typed field below copies one of its members. The remaining fields are extra
 * names for those same objects, so every alias and its source refer to one instance. Class
 * initialization runs the initializers top to bottom, which is why the holder comes first and each
 * alias follows the field it copies. The class is abstract and has only static members, so it is
 * used without an instance.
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

public abstract class AppServices {
    /**
     * This must be created before any other static field is read. The copies below read it as
     * AppServices.services, a qualified form that still compiles if moved above this line. There
     * it would see null and throw NullPointerException during class initialization.
     */
    public static final NoSiteState services = new NoSiteState();
    /**
     * registry is the same object as services, and appConfigs further down names it a third time.
     */
    public static final NoSiteState registry = services;
    /**
     * Each member is read once, when the class initializes, so these constants keep whatever
     * objects the holder had at that moment.
     */
    public static final AnalyticsTracker analyticsTracker = AppServices.services.analyticsTracker;
    public static final NetworkClient networkClient = AppServices.services.networkClient;
    public static final NetworkMonitor networkMonitor = AppServices.services.networkMonitor;
    public static final DelegatingHandler handler = AppServices.services.handler;
    public static final ApiClientProvider apiClientProvider = AppServices.services.apiClientProvider;
    public static final Logger logger = AppServices.services.logger;
    public static final LocationPermission locationPermission = AppServices.services.locationPermission;
    public static final LazyCityApi cityApi = AppServices.services.cityApi;
    public static final MessageNotifier messageNotifier = AppServices.services.messageNotifier;
    public static final DelegatingLocationSource locationSource = AppServices.services.locationSource;
    public static final DelegatingLoginService loginService = AppServices.services.loginService;
    public static final DelegatingAuthProvider authProvider = AppServices.services.authProvider;
    public static final SiteDataSource siteDataSource = AppServices.services.siteDataSource;
    public static final FileStorage fileStorage = AppServices.services.fileStorage;
    public static final DelegatingConnection connection = AppServices.services.connection;
    public static final DataStore dataStore = AppServices.services.dataStore;
    public static final HostProvider hostProvider = AppServices.services.hostProvider;
    public static final KeyValueReader keyValueReader = AppServices.services.keyValueReader;
    public static final KeyValueStore keyValueStore = AppServices.services.keyValueStore;
    /**
     * From here on, fields are second names for the objects above, read by simple name. Placing
     * one above its source is an illegal forward reference and does not compile. The name does not
     * change the object: cityNavigator is the Logger, settingsStore the AnalyticsTracker, and so
     * on.
     */
    public static final Logger cityNavigator = logger;
    public static final HostProvider permissionChecker = hostProvider;
    public static final HostProvider slice = hostProvider;
    public static final HostProvider client = hostProvider;
    public static final HostProvider contextProvider = hostProvider;
    public static final AnalyticsTracker settingsStore = analyticsTracker;
    public static final AnalyticsTracker analytics = analyticsTracker;
    public static final AnalyticsTracker tracker = analyticsTracker;
    public static final DelegatingHandler cacheManager = handler;
    public static final DelegatingAuthProvider settings = authProvider;
    public static final DelegatingAuthProvider imageLoader = authProvider;
    public static final KeyValueReader notificationHelper = keyValueReader;
    public static final KeyValueReader storage = keyValueReader;
    public static final KeyValueReader crashReporter = keyValueReader;
    public static final ApiClientProvider http = apiClientProvider;
    public static final SiteDataSource featureToggles = siteDataSource;
    public static final SiteDataSource localeService = siteDataSource;
    public static final MessageNotifier deepLinkRouter = messageNotifier;
    public static final FileStorage resourceProvider = fileStorage;
    public static final FileStorage router = fileStorage;
    public static final FileStorage navigator = fileStorage;
    /**
     * Both methods return the same instances as fileStorage and apiClientProvider and create
     * nothing.
     */
    public static FileStorage resolveResource() { return fileStorage; }
    public static ApiClientProvider resolveInternal() { return apiClientProvider; }
    public static final DataStore flagsRepository = dataStore;
    public static final DataStore storageProvider = dataStore;
    public static final NoSiteState appConfigs = registry;
    public static final DelegatingAuthProvider dataPreferences = authProvider;
    public static final DelegatingLoginService restClient = loginService;
    public static final DelegatingLoginService loginClient = loginService;
    public static final DelegatingConnection locationProvider = connection;
    public static final ApiClientProvider loggerFactory = apiClientProvider;
    public static final LocationPermission dispatcherProvider = locationPermission;
    public static final LocationPermission locationService = locationPermission;
    public static final DelegatingLocationSource eventBus = locationSource;
    public static final KeyValueReader afProxyProvider = keyValueReader;
    public static final SiteDataSource wbLocal = siteDataSource;
    public static final DelegatingLoginService loginEvents = loginService;
    public static final SiteDataSource localeEvents = siteDataSource;
    public static final LazyCityApi cityEvents = cityApi;
    /**
     * Unlike the other fields, this value is a new FilterStore built here rather than a member of
     * services.
     */
    public static final app.filter.FilterStore filterStore = new app.filter.FilterStore();
}
