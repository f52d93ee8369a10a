package app.remoteconfig

import app.data.AppFlags
import app.di.ConstantProvider
import app.data.FlagsRepository
import awaiter.AwaiterHolder
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The dataStore slot's service: each [AppFlags] switch is read from Remote Config under its name in
 * lower case (CITY_DOWN_CONTROL is "city_down_control"), once [awaiter] has fetched and activated
 * the configuration. Unset keys read the defaults from R.xml.remote_config_defaults.
 */
class RemoteConfigHolder : FlagsRepository, AwaiterHolder<TaskResultAwaiter> {
    override val awaiter: Lazy<TaskResultAwaiter> = lazy(ConstantProvider(14) as () -> TaskResultAwaiter)

    override suspend fun isEnabled(flag: AppFlags): Boolean {
        awaiter.value.awaitTaskResult<Boolean>()
        return FirebaseRemoteConfig.getInstance().getBoolean(flag.name.lowercase())
    }
}
