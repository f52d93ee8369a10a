package app.config

import android.util.Log
import animation.AnimatedContentTransitionScope
import animation.ContentTransform
import animation.Transitions
import animationspec.AnimationSpecs
import auth.AuthProvider
import authrepository.AuthRepository
import authservice.AuthAccountService
import authservice.AuthConfigService
import authservice.AuthService
import authservice.AuthTokenService
import authsession.AuthSessionStore
import chatevent.ChatEvent
import chatevent.ChatItem
import connection.ConnectionStatus
import datasource.DataCache
import datasource.DataDetailModel
import datasource.DataEditModel
import datasource.DataListModel
import datasource.DataStore
import datasource.DataSyncer
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind as DefinitionKind
import app.coroutine.internal.KoinDefinition
import app.startup3.GalleryDestination
import app.startup3.GalleryViewModel
import app.chat.info.ChatInfoRepository
import app.chat.media.ScreenViewModel
import app.chat.session.ChatSessionViewModel
import app.chat3.ChatViewModel
import org.koin.dsl.ScopeDSL
import feature.FeatureModel
import feature.FeatureStore
import graphics.LayerScope
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import java.util.Date
import kotlin.reflect.KClass
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptorsKt
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonElementSerializer
import kotlinx.serialization.json.JsonObject
import logchannel.LogChannel
import logger.EventLogger
import org.koin.core.module.Module
import modules.ModuleLambda
import page.PageModel
import preferences.PreferenceStore
import providers.ProviderLambda
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named
import org.koin.core.registry.ScopeRegistry
import scopedproviders.ScopedProviderLambda
import screen.ScreenDetailModel
import screen.ScreenFormModel
import screen.ScreenListModel
import screen.ScreenModel
import sessionaction.SessionActionModel
import sessionform.SessionFormModel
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
                val singleton = DefinitionKind.Singleton
                val noTypes = emptyList<KClass<*>>()
                val root: Qualifier = ScopeRegistry.rootScopeQualifier
                val single = SingleInstanceFactory(
                    BeanDefinition(root, GalleryDestination::class, null, definition, singleton, noTypes),
                ).also { module.indexPrimaryType(it) }
                // Singletons join eagerInstances only when the module asks for eager start.
                // Factory bindings such as the GalleryViewModel one below are never added, since
                // each request builds a new instance anyway.
                if (module._createdAtStart) {
                    module.eagerInstances.add(single)
                }
                val factoryDefinition = KoinDefinition(23)
                val factory = DefinitionKind.Factory
                val bean = BeanDefinition(root, GalleryViewModel::class, null, factoryDefinition, factory, noTypes)
                module.indexPrimaryType(FactoryInstanceFactory(bean))
                return Unit
            }
            1 -> {
                Log.d("WBLocationImpl", "requestLocationUpdates onSuccess")
                return Unit
            }
            2 -> {
                val scope = o as ScopeDSL
                val scopedDefinition = KoinDefinition(26)
                val scoped = DefinitionKind.Scoped
                val noTypes = emptyList<KClass<*>>()
                // Every binding in this branch uses scope.scopeQualifier instead of the root
                // qualifier, which ties it to that scope. ChatInfoRepository is the one scoped binding;
                // the five models after it are factories.
                val scopedBean = BeanDefinition(scope.scopeQualifier, ChatInfoRepository::class, null, scopedDefinition, scoped, noTypes)
                val scopedFactory = ScopedInstanceFactory(scopedBean)
                val module = scope.module
                module.indexPrimaryType(scopedFactory)
                val factory = DefinitionKind.Factory
                val listBean = BeanDefinition(scope.scopeQualifier, ChatViewModel::class, null, KoinDefinition(27), factory, noTypes)
                module.indexPrimaryType(FactoryInstanceFactory(listBean))
                val pageBean = BeanDefinition(scope.scopeQualifier, ScreenViewModel::class, null, KoinDefinition(28), factory, noTypes)
                module.indexPrimaryType(FactoryInstanceFactory(pageBean))
                val itemBean = BeanDefinition(scope.scopeQualifier, ChatSessionViewModel::class, null, KoinDefinition(29), factory, noTypes)
                module.indexPrimaryType(FactoryInstanceFactory(itemBean))
                val formBean = BeanDefinition(scope.scopeQualifier, SessionFormModel::class, null, ScopedProviderLambda(0), factory, noTypes)
                module.indexPrimaryType(FactoryInstanceFactory(formBean))
                val actionBean = BeanDefinition(scope.scopeQualifier, SessionActionModel::class, null, ScopedProviderLambda(1), factory, noTypes)
                module.indexPrimaryType(FactoryInstanceFactory(actionBean))
                return Unit
            }
            3 -> {
                val source = o as StateSource
                // The meaning of source.target depends on kind. For 0 it must be a
                // ChatStateHolder; for any other kind it must be a SubscriptionContext, or the
                // cast throws.
                when (source.kind) {
                    0 -> {
                        EventLogger.log("connectStatusChanged", "onConnecting", LogChannel.main, "IntlIM", null)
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
                o as AnimatedContentTransitionScope
                // Enter and exit are built from identical timing arguments, so both halves of the
                // transition take the same 300 ms with no delay.
                val enter = Transitions.enter(AnimationSpecs.timed(300, 0, null, 6), 2)
                val exit = Transitions.exit(AnimationSpecs.timed(300, 0, null, 6), 2)
                return ContentTransform(enter, exit)
            }
            5 -> {
                val module = o as Module
                // Three AuthProvider bindings share one class, and these string qualifiers are
                // what tells them apart. The other auth bindings use no qualifier.
                val facebook = named("facebook_auth")
                val factory = DefinitionKind.Factory
                val noTypes = emptyList<KClass<*>>()
                val root: Qualifier = ScopeRegistry.rootScopeQualifier
                val facebookBean = BeanDefinition(root, AuthProvider::class, facebook, ProviderLambda(23), factory, noTypes)
                module.indexPrimaryType(FactoryInstanceFactory(facebookBean))
                val singleton = DefinitionKind.Singleton
                val sessionSingle = SingleInstanceFactory(
                    BeanDefinition(root, AuthSessionStore::class, null, ProviderLambda(24), singleton, noTypes),
                ).also { module.indexPrimaryType(it) }
                // The eager flag is read once here and reused for every singleton below.
                val eager = module._createdAtStart
                if (eager) {
                    module.eagerInstances.add(sessionSingle)
                }
                val apple = named("apple_auth")
                val appleBean = BeanDefinition(root, AuthProvider::class, apple, ProviderLambda(25), factory, noTypes)
                module.indexPrimaryType(FactoryInstanceFactory(appleBean))
                val google = named("google_auth")
                val googleBean = BeanDefinition(root, AuthProvider::class, google, ProviderLambda(26), factory, noTypes)
                module.indexPrimaryType(FactoryInstanceFactory(googleBean))
                val serviceSingle = SingleInstanceFactory(
                    BeanDefinition(root, AuthService::class, null, ProviderLambda(27), singleton, noTypes),
                ).also { module.indexPrimaryType(it) }
                if (eager) {
                    module.eagerInstances.add(serviceSingle)
                }
                val tokenSingle = SingleInstanceFactory(
                    BeanDefinition(root, AuthTokenService::class, null, ProviderLambda(28), singleton, noTypes),
                ).also { module.indexPrimaryType(it) }
                if (eager) {
                    module.eagerInstances.add(tokenSingle)
                }
                val accountSingle = SingleInstanceFactory(
                    BeanDefinition(root, AuthAccountService::class, null, ProviderLambda(29), singleton, noTypes),
                ).also { module.indexPrimaryType(it) }
                if (eager) {
                    module.eagerInstances.add(accountSingle)
                }
                val configSingle = SingleInstanceFactory(
                    BeanDefinition(root, AuthConfigService::class, null, ModuleLambda(0), singleton, noTypes),
                ).also { module.indexPrimaryType(it) }
                if (eager) {
                    module.eagerInstances.add(configSingle)
                }
                val repositoryBean = BeanDefinition(root, AuthRepository::class, null, ModuleLambda(1), factory, noTypes)
                module.indexPrimaryType(FactoryInstanceFactory(repositoryBean))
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
                val singleton = DefinitionKind.Singleton
                val noTypes = emptyList<KClass<*>>()
                val root: Qualifier = ScopeRegistry.rootScopeQualifier
                val featureSingle = SingleInstanceFactory(
                    BeanDefinition(root, FeatureStore::class, null, ModuleLambda(6), singleton, noTypes),
                ).also { module.indexPrimaryType(it) }
                val eager = module._createdAtStart
                if (eager) {
                    module.eagerInstances.add(featureSingle)
                }
                val storeSingle = SingleInstanceFactory(
                    BeanDefinition(root, DataStore::class, null, ModuleLambda(10), singleton, noTypes),
                ).also { module.indexPrimaryType(it) }
                if (eager) {
                    module.eagerInstances.add(storeSingle)
                }
                val cacheSingle = SingleInstanceFactory(
                    BeanDefinition(root, DataCache::class, null, ModuleLambda(11), singleton, noTypes),
                ).also { module.indexPrimaryType(it) }
                if (eager) {
                    module.eagerInstances.add(cacheSingle)
                }
                val syncerSingle = SingleInstanceFactory(
                    BeanDefinition(root, DataSyncer::class, null, ModuleLambda(12), singleton, noTypes),
                ).also { module.indexPrimaryType(it) }
                if (eager) {
                    module.eagerInstances.add(syncerSingle)
                }
                val factory = DefinitionKind.Factory
                // All of these are factories, so each lookup gets a fresh model, and none of them
                // are started eagerly.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(root, FeatureModel::class, null, ModuleLambda(13), factory, noTypes)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(root, PageModel::class, null, ModuleLambda(14), factory, noTypes)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(root, ScreenModel::class, null, ModuleLambda(2), factory, noTypes)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(root, ScreenListModel::class, null, ModuleLambda(3), factory, noTypes)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(root, DataListModel::class, null, ModuleLambda(4), factory, noTypes)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(root, DataDetailModel::class, null, ModuleLambda(5), factory, noTypes)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(root, DataEditModel::class, null, ModuleLambda(7), factory, noTypes)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(root, ScreenDetailModel::class, null, ModuleLambda(8), factory, noTypes)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(root, ScreenFormModel::class, null, ModuleLambda(9), factory, noTypes)))
                return Unit
            }
            11 -> {
                val builder = o as JsonBuilder
                builder.ignoreUnknownKeys = true
                return Unit
            }
            // Indexes 12 to 15 only cast and forward to the named helper, passing its result
            // straight back.
            12 -> return SerialDescriptorsKt.applyClassBuilder(o as ClassSerialDescriptorBuilder)
            13 -> return SerialDescriptorsKt.applyBuilder(o as ClassSerialDescriptorBuilder)
            14 -> return JsonElementSerializer.buildDescriptor(o as ClassSerialDescriptorBuilder)
            15 -> return JsonObject.formatEntry(o as Map.Entry<*, *>)
            16 -> {
                val module = o as Module
                val singleton = DefinitionKind.Singleton
                val noTypes = emptyList<KClass<*>>()
                val root: Qualifier = ScopeRegistry.rootScopeQualifier
                val settingsSingle = SingleInstanceFactory(
                    BeanDefinition(root, SettingsStore::class, null, ModuleLambda(15), singleton, noTypes),
                ).also { module.indexPrimaryType(it) }
                val eager = module._createdAtStart
                if (eager) {
                    module.eagerInstances.add(settingsSingle)
                }
                val preferenceSingle = SingleInstanceFactory(
                    BeanDefinition(root, PreferenceStore::class, null, ModuleLambda(16), singleton, noTypes),
                ).also { module.indexPrimaryType(it) }
                if (eager) {
                    module.eagerInstances.add(preferenceSingle)
                }
                val factory = DefinitionKind.Factory
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(root, SettingsModel::class, null, ModuleLambda(17), factory, noTypes)))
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
                val layer = o as LayerScope
                // A 180-degree rotation turns the layer upside down. Branch 21 applies exactly the
                // same rotation.
                layer.setRotation(180.0f)
                return Unit
            }
            21 -> {
                val layer = o as LayerScope
                layer.setRotation(180.0f)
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
