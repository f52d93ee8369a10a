/*
 * The application process entry point, which configures shared services in two steps.
 * attachBaseContext fills each slot of the AppServices registry with a factory. onCreate then
 * resolves services, registers process-lifecycle and network callbacks, sets up Firebase, Places
 * and a Crashlytics key, and attaches debug tools in local builds. It also records the system
 * locale once, starts the dependency container under a lock and launches startup coroutines on the
 * main-thread scope.
 */
package com.ok.intl

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.Build
import android.support.v4.media.session.b_2
import androidx.lifecycle.ProcessLifecycleOwner
import app.items2.ServiceFactory
import appinit.StartupWork
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.garrenex.ComposeViewAttacher
import app.startup2.StartupTask
import concurrency.CoroutineBuilders
import containers.ContainerApplication
import debugging.DebugTools
import app.dispatch.DispatchType
import com.google.firebase.FirebaseApp
import com.google.android.libraries.places.api.Places
import globalcontext.GlobalContainer
import app.ui.lambda.LocaleCompat
import modules.AppModules
import app.core2.AppLifecycleObserver
import app.core2.NetworkMonitor
import privacy.WBPrivacyAccessModeSerializerFactory
import app.AppServices
import Mi.Tris
import app.dispatch5.container
import app.dispatch5.createEagerInstances
import startup.AlreadyStartedException
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.chat.startup.ChatStartupTask

public class WubaApplication : Application() {
    /**
     * Backed by Dispatchers.Main, so every coroutine launched from onCreate starts on the main
     * thread, and nothing in this class cancels it.
     */
    public val scope = CoroutineScope(Dispatchers.Main)

    /**
     * The framework calls this before onCreate, so every factory below is in place before onCreate
     * resolves anything from the registry.
     */
    public override fun attachBaseContext(context: Context?) {
        super.attachBaseContext(context)
        val registry = AppServices.registry
        val navigatorFactory = ServiceFactory(this, 0)
        val startupRegistryFactory = ServiceFactory(this, 1)
        val environmentFactory = WBPrivacyAccessModeSerializerFactory(5)
        val backgroundEnvironmentFactory = ServiceFactory(this, 2)
        // This uses the base context passed in, not this, and throws if the framework hands over
        // null.
        val providersFactory = StartupTask(context!!, 3)
        val contextFactory = WBPrivacyAccessModeSerializerFactory(6)
        val listFactory = ServiceFactory(this, 3)
        val attachedFactory = ServiceFactory(this, 4)
        val parentFactory = ServiceFactory(this, 5)
        val scopeFactory = ServiceFactory(this, 6)
        val flowWatcherFactory = ServiceFactory(this, 7)
        val providerFactory = WBPrivacyAccessModeSerializerFactory(9)
        val executorFactory = ServiceFactory(this, 8)
        val sessionFactory = WBPrivacyAccessModeSerializerFactory(10)
        val builderFactory = WBPrivacyAccessModeSerializerFactory(11)
        val sorterFactory = ServiceFactory(this, 9)
        val statusFactory = WBPrivacyAccessModeSerializerFactory(12)
        val usernameFactory = ServiceFactory(this, 10)
        val passwordFactory = ServiceFactory(this, 11)
        // The variable names do not match the slots they fill, for example navigatorFactory goes
        // to analyticsTracker, so trace a slot through these assignments rather than by name.
        registry.analyticsTracker.factory = navigatorFactory
        registry.networkClient.factory = startupRegistryFactory
        registry.networkMonitor.factory = environmentFactory
        registry.handler.factory = backgroundEnvironmentFactory
        registry.apiClientProvider.factory = providersFactory
        registry.logger.factory = contextFactory
        registry.locationPermission.factory = listFactory
        registry.loginService.factory = attachedFactory
        registry.authProvider.factory = parentFactory
        registry.locationSource.factory = scopeFactory
        registry.hostProvider.factory = flowWatcherFactory
        registry.cityApi.factory = providerFactory
        registry.connection.factory = executorFactory
        registry.messageNotifier.factory = sessionFactory
        registry.fileStorage.factory = builderFactory
        registry.siteDataSource.factory = sorterFactory
        registry.dataStore.factory = statusFactory
        registry.keyValueReader.factory = usernameFactory
        registry.keyValueStore.factory = passwordFactory
    }

    public override fun onCreate() {
        super.onCreate()
        val registry = AppServices.registry
        val cityNavigator = AppServices.authProvider
        // The two provideStore calls run only when the registry can resolve the auth provider.
        if (registry.resolve(cityNavigator) != null) {
            cityNavigator.provideStore(DispatchType.SERVICE, null)
            cityNavigator.provideStore(DispatchType.MAIN, null)
        }
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver())
        val connectivityManager = getSystemService("connectivity") as ConnectivityManager
        val request = NetworkRequest.Builder().build()
        // The callback is registered for the process's whole life, and nothing in this class
        // unregisters it.
        connectivityManager.registerNetworkCallback(request, NetworkMonitor())
        // Must come before FirebaseCrashlytics.getInstance below, which needs an initialised
        // default app.
        FirebaseApp.initializeApp(this)
        // The Places SDK wants its key before the location service makes its client.
        Places.initialize(this, packageManager.getApplicationInfo(packageName, android.content.pm.PackageManager.GET_META_DATA).metaData.getString("com.google.android.geo.API_KEY")!!)
        val crashlytics = FirebaseCrashlytics.getInstance()
        val versionName = packageManager.getPackageInfo(packageName, 0).versionName.toString()
        // Everything after the first dash is taken, so "1.4-rc-2" gives "rc-2". A name without a
        // dash, including the text "null" from a missing versionName, gives "local".
        val uploadSource = Regex("-(.*)").find(versionName, 0)?.groupValues?.get(1) ?: "local"
        crashlytics.setCustomKey("upload_source", uploadSource)
        val logger = AppServices.logger
        logger.debug("WubaApplication", null, WBPrivacyAccessModeSerializerFactory(7))
        // The match is case-sensitive, so a flavor containing "Local" does not count.
        val isLocal = AppServices.client.flavor().contains("local", false)
        if (AppServices.slice.isEnabled() && isLocal) {
            // The config is created only if absent, but attach runs each time this branch runs.
            // The cast throws if the attacher is not a ComposeViewAttacher.
            if (DebugTools.configObj == null) {
                DebugTools.configObj = Tris(this)
            }
            val configObj = DebugTools.configObj
            if (configObj != null) {
                (configObj.attacher as ComposeViewAttacher).attach()
            }
        }
        // Remember the system locale once, before any per-app locale is applied
        if (b_2.Y == null) {
            // On API 24 and above the first entry of the locale list is used, and older releases
            // read the single configuration locale.
            val locale: Locale?
            if (Build.VERSION.SDK_INT >= 24) {
                locale = LocaleCompat.firstLocale(Resources.getSystem().configuration.locales)
            } else {
                locale = Resources.getSystem().configuration.locale
            }
            b_2.Y = locale
            locale!!
        }
        logger.debug("WubaApplication", null, WBPrivacyAccessModeSerializerFactory(8))
        val modules = AppModules(this, 28)
        // The check and the publish happen under one lock, so two concurrent starts cannot both
        // see an empty container.
        synchronized(GlobalContainer.lock) {
            val application = ContainerApplication()
            if (GlobalContainer.current != null) {
                throw AlreadyStartedException("A Koin Application has already been started")
            }
            // The container is published before the modules load, so it stays marked as started
            // even if loading or eager creation throws.
            GlobalContainer.current = application.container
            modules.invoke(application)
            // Eager instances are built only after every module has been declared, so their
            // dependencies can be resolved.
            application.container.createEagerInstances()
        }
        CoroutineBuilders.launch(scope, null, null, StartupWork(2, null), 3)
        // The chat's start: the signed-in chat user is connected for every page, not only the Messages tab.
        scope.launch { ChatStartupTask().runStartup(this@WubaApplication) }
    }
}
