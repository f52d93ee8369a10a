/*
 * Registers eighteen Koin definitions in one module, each a DefinitionFactory built with its own
 * index from 0 to 17 and cast to the type it serves. Nine are singles, kept after their first
 * build; nine are factories, built anew on every request, and every view model here is one of
 * them. Each type appears once, so no definition replaces another.
 */
package app.di4

import account.profile.edit.EditProfileViewModel
import account.profile.edit.ProfileEditRoute as EditProfileRoute
import account.profile.edit.CityDataSource
import account.profile.edit.CityPickerState
import account.profile.edit.ProfileDestination
import account.profile.edit.SupportPageEntry
import app.carrier.CarrierBundleComponent
import app.carrier.CarrierViewModel
import app.cityselect.PathComposable
import app.login.policy.AuthViewModel
import app.login2.LoginStageDestination
import app.login2.LoginViewModel as LoginStageViewModel
import auth.AuthRepository
import login.EmailVerificationViewModel
import login.LoginViewModel
import login.PasswordViewModel
import login.VerifyCodeViewModel
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import singletons.Unit2

/**
 * The sign-in, account, location-permission and React Native page routes and their view models,
 * built by [DefinitionFactory]. ItemRegistry lists it.
 */
object ImageModule {
    /**
     * Module(false) leaves createdAtStart off, so its singles are built on first request, not when
     * Koin starts; the apply block fills the module once, when ImageModule is first loaded.
     */
    @JvmField
    val module = Module(false).apply {
        // The cast to Definition<T> is unchecked, so an index paired with the wrong type fails
        // only when Koin resolves that type.
        single<Unit2>(definition = DefinitionFactory(0) as Definition<Unit2>)
        single<AuthRepository>(definition = DefinitionFactory(1) as Definition<AuthRepository>)
        factory<EmailVerificationViewModel>(definition = DefinitionFactory(2) as Definition<EmailVerificationViewModel>)
        factory<PasswordViewModel>(definition = DefinitionFactory(3) as Definition<PasswordViewModel>)
        factory<CityPickerState>(definition = DefinitionFactory(4) as Definition<CityPickerState>)
        single<CityDataSource>(definition = DefinitionFactory(5) as Definition<CityDataSource>)
        single<LoginStageDestination>(definition = DefinitionFactory(6) as Definition<LoginStageDestination>)
        factory<EditProfileViewModel>(definition = DefinitionFactory(7) as Definition<EditProfileViewModel>)
        factory<VerifyCodeViewModel>(definition = DefinitionFactory(8) as Definition<VerifyCodeViewModel>)
        factory<LoginViewModel>(definition = DefinitionFactory(9) as Definition<LoginViewModel>)
        single<ProfileDestination>(definition = DefinitionFactory(10) as Definition<ProfileDestination>)
        single<EditProfileRoute>(definition = DefinitionFactory(11) as Definition<EditProfileRoute>)
        single<SupportPageEntry>(definition = DefinitionFactory(12) as Definition<SupportPageEntry>)
        // This is app.login2's LoginViewModel, a different class from login.LoginViewModel, so the
        // two registrations use different keys.
        factory<LoginStageViewModel>(definition = DefinitionFactory(13) as Definition<LoginStageViewModel>)
        factory<AuthViewModel>(definition = DefinitionFactory(14) as Definition<AuthViewModel>)
        single<CarrierBundleComponent>(definition = DefinitionFactory(15) as Definition<CarrierBundleComponent>)
        single<PathComposable>(definition = DefinitionFactory(16) as Definition<PathComposable>)
        factory<CarrierViewModel>(definition = DefinitionFactory(17) as Definition<CarrierViewModel>)
    }
}
