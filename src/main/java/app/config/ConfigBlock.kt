package app.config

import android.util.Log
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.ui.graphics.GraphicsLayerScope
import authprovider.AuthProvider
import auth.AuthRepository
import authservice.AuthAccountService
import authservice.AuthConfigService
import authservice.AuthService
import authservice.AuthTokenService
import authsession.AuthSessionStore
import events.ChatEvent
import chatevent.ChatItem
import app.connection.ConnectionSnapshot as ConnectionStatus
import datasource.DataCache
import datasource.DataDetailModel
import datasource.DataEditModel
import datasource.DataListModel
import datasource.DataStore
import datasource.DataSyncer
import app.coroutine.internal.KoinDefinition
import app.startup3.GalleryDestination
import app.startup3.GalleryViewModel
import app.chat.info.ChatInfoRepository
import app.chat.media.ScreenViewModel
import app.chat.retry.ChatViewModel as ChatSessionViewModel
import app.chat3.ChatViewModel
import org.koin.dsl.ScopeDSL
import feature.FeatureModel
import feature.FeatureStore
import java.util.Date
import kotlin.reflect.KClass
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import app.AppServices
import helpers.StringBuilderHelper
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import modules.ModuleLambda
import page.PageModel
import preferences.PreferenceStore
import providers.ProviderLambda
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named
import scopedproviders.ScopedProviderLambda
import screen.ScreenDetailModel
import screen.ScreenFormModel
import screen.ScreenListModel
import screen.ScreenModel
import app.chat.ChatPageViewModel as SessionActionModel
import app.image8.ImageItem as SessionFormModel
import settings.SettingsModel
import settings.SettingsStore
import chat.connection.ChatStateHolder
import chat.connection.StateSource
import subscription.SubscriptionContext

/**
 * Numbered callbacks chosen by [index]: module declarations, Json settings and small UI lambdas.
 */
class ConfigBlock(val index: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        // Each branch casts o to the type it expects, so passing the wrong kind of argument for an
        // index throws ClassCastException. Any index above 28 falls to the last branch and is
        // treated as an Int to negate.
        when (index) {
            0 -> {
                val module = o as Module
                val definition = KoinDefinition(22)
                // Singletons join eagerInstances only when the module asks for eager start.
                // Factory bindings such as the GalleryViewModel one below are never added, since
                // each request builds a new instance anyway.
                module.single<GalleryDestination>(definition = definition as Definition<GalleryDestination>)
                val factoryDefinition = KoinDefinition(23)
                module.factory<GalleryViewModel>(definition = factoryDefinition as Definition<GalleryViewModel>)
                return Unit
            }
            1 -> {
                Log.d("WBLocationImpl", "requestLocationUpdates onSuccess")
                return Unit
            }
            2 -> {
                val scope = o as ScopeDSL
                val scopedDefinition = KoinDefinition(26)
                // Every binding in this branch uses scope.scopeQualifier instead of the root
                // qualifier, which ties it to that scope. ChatInfoRepository is the one scoped binding;
                // the five models after it are factories.
                scope.scoped<ChatInfoRepository>(definition = scopedDefinition as Definition<ChatInfoRepository>)
                scope.factory<ChatViewModel>(definition = KoinDefinition(27) as Definition<ChatViewModel>)
                scope.factory<ScreenViewModel>(definition = KoinDefinition(28) as Definition<ScreenViewModel>)
                scope.factory<ChatSessionViewModel>(definition = KoinDefinition(29) as Definition<ChatSessionViewModel>)
                scope.factory<SessionFormModel>(definition = ScopedProviderLambda(0) as Definition<SessionFormModel>)
                scope.factory<SessionActionModel>(definition = ScopedProviderLambda(1) as Definition<SessionActionModel>)
                return Unit
            }
            3 -> {
                val source = o as StateSource
                // The meaning of source.target depends on kind. For 0 it must be a
                // ChatStateHolder; for any other kind it must be a SubscriptionContext, or the
                // cast throws.
                when (source.kind) {
                    0 -> {
                        StringBuilderHelper.log("connectStatusChanged", "onConnecting", AppServices.logger, "IntlIM", null)
                        val status = ConnectionStatus.CONNECTING
                        (source.target as ChatStateHolder).updateStatus(status)
                    }
                    else -> {
                        // The event is stamped with the time this callback runs, not the time the
                        // connection attempt began.
                        val date = Date()
                        val event = ChatEvent("connection.connecting", null, date)
                        SubscriptionContext.emit(source.target as SubscriptionContext, event)
                    }
                }
                return Unit
            }
            4 -> {
                o as AnimatedContentTransitionScope<*>
                // Enter and exit are built from identical timing arguments, so both halves of the
                // transition take the same 300 ms with no delay.
                val enter = fadeIn(tween(300))
                val exit = fadeOut(tween(300))
                return ContentTransform(enter, exit)
            }
            5 -> {
                val module = o as Module
                // Three AuthProvider bindings share one class, and these string qualifiers are
                // what tells them apart. The other auth bindings use no qualifier.
                val facebook = named("facebook_auth")
                module.factory<AuthProvider>(facebook, definition = ProviderLambda(23) as Definition<AuthProvider>)
                module.single<AuthSessionStore>(definition = ProviderLambda(24) as Definition<AuthSessionStore>)
                val apple = named("apple_auth")
                module.factory<AuthProvider>(apple, definition = ProviderLambda(25) as Definition<AuthProvider>)
                val google = named("google_auth")
                module.factory<AuthProvider>(google, definition = ProviderLambda(26) as Definition<AuthProvider>)
                module.single<AuthService>(definition = ProviderLambda(27) as Definition<AuthService>)
                module.single<AuthTokenService>(definition = ProviderLambda(28) as Definition<AuthTokenService>)
                module.single<AuthAccountService>(definition = ProviderLambda(29) as Definition<AuthAccountService>)
                module.single<AuthConfigService>(definition = ModuleLambda(0) as Definition<AuthConfigService>)
                module.factory<AuthRepository>(definition = ModuleLambda(1) as Definition<AuthRepository>)
                return Unit
            }
            6 -> return Unit
            // This negates the argument. Int.MIN_VALUE overflows and comes back unchanged, for
            // example -(-2147483648) == -2147483648.
            7 -> return -(o as Int)
            8 -> return -(o as Int)
            9 -> {
                val builder = o as JsonBuilder
                // Lenient parsing accepts relaxed JSON such as unquoted keys and strings.
                // ignoreUnknownKeys skips fields the target class does not declare, so extra
                // server fields do not fail decoding. Branches 11 and 17 set only the second
                // option.
                builder.isLenient = true
                builder.ignoreUnknownKeys = true
                return Unit
            }
            10 -> {
                val module = o as Module
                module.single<FeatureStore>(definition = ModuleLambda(6) as Definition<FeatureStore>)
                module.single<DataStore>(definition = ModuleLambda(10) as Definition<DataStore>)
                module.single<DataCache>(definition = ModuleLambda(11) as Definition<DataCache>)
                module.single<DataSyncer>(definition = ModuleLambda(12) as Definition<DataSyncer>)
                // All of these are factories, so each lookup gets a fresh model, and none of them
                // are started eagerly.
                module.factory<FeatureModel>(definition = ModuleLambda(13) as Definition<FeatureModel>)
                module.factory<PageModel>(definition = ModuleLambda(14) as Definition<PageModel>)
                module.factory<ScreenModel>(definition = ModuleLambda(2) as Definition<ScreenModel>)
                module.factory<ScreenListModel>(definition = ModuleLambda(3) as Definition<ScreenListModel>)
                module.factory<DataListModel>(definition = ModuleLambda(4) as Definition<DataListModel>)
                module.factory<DataDetailModel>(definition = ModuleLambda(5) as Definition<DataDetailModel>)
                module.factory<DataEditModel>(definition = ModuleLambda(7) as Definition<DataEditModel>)
                module.factory<ScreenDetailModel>(definition = ModuleLambda(8) as Definition<ScreenDetailModel>)
                module.factory<ScreenFormModel>(definition = ModuleLambda(9) as Definition<ScreenFormModel>)
                return Unit
            }
            11 -> {
                val builder = o as JsonBuilder
                builder.ignoreUnknownKeys = true
                return Unit
            }
            // Indexes 12 and 13 are empty descriptor builders: they add no elements.
            12 -> { o as ClassSerialDescriptorBuilder; return Unit }
            13 -> { o as ClassSerialDescriptorBuilder; return Unit }
            // Adds the elements of the JsonElement descriptor (one per kind of JSON element).
            14 -> {
                val builder = o as ClassSerialDescriptorBuilder
                val descriptor = JsonElement.serializer().descriptor
                for (i in 0 until descriptor.elementsCount) builder.element(descriptor.getElementName(i), descriptor.getElementDescriptor(i))
                return Unit
            }
            // One JSON object entry as text: the quoted key, ':' and the value, as in {"a":1}.
            15 -> { val (key, value) = o as Map.Entry<*, *>; return "${JsonPrimitive(key as String)}:$value" }
            16 -> {
                val module = o as Module
                module.single<SettingsStore>(definition = ModuleLambda(15) as Definition<SettingsStore>)
                module.single<PreferenceStore>(definition = ModuleLambda(16) as Definition<PreferenceStore>)
                module.factory<SettingsModel>(definition = ModuleLambda(17) as Definition<SettingsModel>)
                return Unit
            }
            17 -> {
                val builder = o as JsonBuilder
                builder.ignoreUnknownKeys = true
                return Unit
            }
            18 -> {
                (o as JsonBuilder).encodeDefaults = true
                return Unit
            }
            19 -> {
                o as ChatItem
                // Every ChatItem passes this predicate; only a non-ChatItem argument fails, and it
                // fails by throwing rather than returning false.
                return true
            }
            20 -> {
                val layer = o as GraphicsLayerScope
                // A 180-degree rotation turns the layer upside down. Branch 21 applies exactly the
                // same rotation.
                layer.rotationZ = 180.0f
                return Unit
            }
            21 -> {
                val layer = o as GraphicsLayerScope
                layer.rotationZ = 180.0f
                return Unit
            }
            22 -> {
                val charValue = o as Char
                // ':' is the character right after '9', so this accepts only the ASCII digits '0'
                // through '9'. Other Unicode digits return false.
                return '0' <= charValue && charValue < ':'
            }
            23 -> {
                val charValue = o as Char
                // '{' follows 'z' and '[' follows 'Z', so the accepted set is ASCII letters, ASCII
                // digits, '.', '_' and '-'. Accented letters, spaces and an empty-looking
                // separator like '/' return false.
                return 'a' <= charValue && charValue < '{' || 'A' <= charValue && charValue < '[' ||
                    '0' <= charValue && charValue < ':' || charValue == '.' || charValue == '_' ||
                    charValue == '-'
            }
            24 -> return Unit
            25 -> return Unit
            26 -> return -(o as Int)
            27 -> return -(o as Int)
            // Unlike the neighbouring Int branches, this one returns the argument unchanged.
            28 -> return o as Int
            else -> return -(o as Int)
        }
    }
}
