package database

import app.chat.ChatScopeComposable
import app.config.ConfigBlock
import app.coroutine.internal.KoinDefinition
import app.di.modules.ModuleDefinitions
import ok.feature.lambda.ChatDatabaseConfig
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.ScopeDSL
import settings.TalkRepository
import misc.Placeholder as StorageHelper
import ok.feature.lambda.TalkListViewModel

/**
 * The messages tab (talk list) and the chat page: the chat page's definitions live in the
 * "CHAT_SCOPE" scope that app.chat.ChatScopeComposable opens per talk. ItemRegistry lists it.
 */
object DatabaseModule {
    @JvmField
    val module = Module(false).apply {
        single<ChatDatabaseConfig>(definition = ModuleDefinitions(0) as Definition<ChatDatabaseConfig>)
        single<StorageHelper>(definition = ModuleDefinitions(1) as Definition<StorageHelper>)
        factory<TalkListViewModel>(definition = ModuleDefinitions(2) as Definition<TalkListViewModel>)
        single<TalkRepository>(definition = ModuleDefinitions(6) as Definition<TalkRepository>)
        single<ChatScopeComposable>(definition = KoinDefinition(25) as Definition<ChatScopeComposable>)
        scope(StringQualifier("CHAT_SCOPE"), ConfigBlock(2) as ScopeDSL.() -> Unit)
    }
}
