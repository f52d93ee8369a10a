package app.settings

import app.di.modules.ModuleDefinitions
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import privacy.ClickableEntry
import privacy.PrivacyStore
import privacy.PrivacyViewModel
import settings.SettingsConfig

/**
 * The settings page and the privacy consent dialog with its store and view model, built by
 * ModuleDefinitions. ItemRegistry lists it (beside app.items2.ConfigHolder).
 */
object ConfigHolder {
    @JvmField
    val config = Module(false).apply {
        single<SettingsConfig>(definition = ModuleDefinitions(7) as Definition<SettingsConfig>)
        single<PrivacyStore>(definition = ModuleDefinitions(8) as Definition<PrivacyStore>)
        single<ClickableEntry>(definition = ModuleDefinitions(9) as Definition<ClickableEntry>)
        factory<PrivacyViewModel>(definition = ModuleDefinitions(10) as Definition<PrivacyViewModel>)
    }
}
