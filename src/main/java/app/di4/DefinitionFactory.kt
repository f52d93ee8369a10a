/*
 * Builds objects for dependency definitions, with the integer kind choosing which object one call
 * produces. The caller passes two untyped arguments. Most branches cast them to a Koin Scope and a
 * ParametersHolder, resolving collaborators from the scope or reading positional parameters from
 * the holder. Several branches ignore the arguments and return fixed route descriptors with
 * hard-coded url strings. Kind 28 and the fallback branch instead map chat API responses to domain
 * objects through a DomainMapper. Because kind is fixed at construction, each instance always
 * takes the same branch.
 */
package app.di4

import account.profile.edit.CityDataSource
import account.profile.edit.CityPickerState
import account.profile.edit.ProfileEditRoute as EditProfileRoute
import account.profile.edit.EditProfileViewModel
import account.profile.edit.ProfileDestination
import account.profile.edit.SupportPageEntry
import auth.AuthRepository
import authprovider.AuthProvider
import authservice.AuthService
import app.rn.bridge.Navigator
import app.carrier.CarrierBundleComponent
import app.carrier.CarrierViewModel
import app.carrier2.CarrierTestViewModel
import app.cityselect.PathComposable
import com.ok.intl.login.StageParams
import com.ok.intl.login.settings.account.EditProfileParams
import com.ok.intl.login.settings.account.SupportParams
import app.flow3.SerializedComposableDestination
import io.getstream.chat.android.client.api2.model.requests.UpdateMemberPartialResponse
import io.getstream.chat.android.client.api2.model.response.MessageResponse
import kotlinx.serialization.KSerializer
import login.EmailVerificationViewModel
import login.LoginViewModel
import login.PasswordViewModel
import login.VerifyCodeViewModel
import app.map3.MapPageComponent
import app.map3.MapScreenLoader
import app.map3.MapViewModel
import app.mapcard.MapCardViewModel
import mapping.DomainMapper
import nav.params.CommonParams
import network.BundleOptions
import org.koin.core.parameter.ParametersHolder
import app.login.policy.AuthViewModel
import org.koin.core.qualifier.named
import pririvia.RoutePlaceholder
import org.koin.core.scope.Scope
import app.login2.LoginStageDestination
import app.login2.LoginViewModel as LoginStageViewModel
import app.rn.tools.ComposableRoute
import app.rn.tools.ViewModelRoute

// Builds one dependency definition, selected by [kind].
class DefinitionFactory(val kind: Int) : Function2<Any, Any, Any?> {
    /**
     * Most kinds read p1 as a Scope and p2 as ParametersHolder, but kind 28 and the else branch read
     * them as a DomainMapper and a response. A mismatched argument throws ClassCastException at
     * the cast.
     */
    override fun invoke(p1: Any, p2: Any): Any? {
        // The when has no range check, so a kind that is negative or above 28 falls into the else
        // branch, and a misused kind only shows up as a cast failure there.
        return when (kind) {
            0 -> {
                // Kind 0 ignores both arguments and yields Unit instead of a built object.
                Unit
            }

            1 -> {
                val scope = p1 as Scope
                // The qualified providers are resolved before the repository is built.
                val facebook = scope.get<AuthProvider>(AuthProvider::class, named("facebook_auth"), null)
                val google = scope.get<AuthProvider>(AuthProvider::class, named("google_auth"), null)
                val apple = scope.get<AuthProvider>(AuthProvider::class, named("apple_auth"), null)
                // The constructor is positional: providers go in facebook, google, apple order,
                // followed by the unqualified AuthService, so mixing up the qualifiers would put a
                // provider in the wrong slot without any type error.
                AuthRepository(facebook, google, apple, scope.get<AuthService>(AuthService::class, null, null))
            }

            2 -> {
                // This kind and kinds 3, 4, 5, 7, 8, 9 and 21 take no collaborators, ignore both
                // arguments and build a new instance on every call.
                EmailVerificationViewModel()
            }

            3 -> {
                PasswordViewModel()
            }

            4 -> {
                CityPickerState()
            }

            5 -> {
                CityDataSource()
            }

            6 -> {
                // The StageParams serializer links this destination's arguments to the type that
                // kind 13 reads back from the parameter holder at index 0.
                val serializer: KSerializer<StageParams> = StageParams.serializer()
                LoginStageDestination(
                    url = "core/login",
                    serializer = serializer,
                    hostName = "login"
                )
            }

            7 -> {
                EditProfileViewModel()
            }

            8 -> {
                VerifyCodeViewModel()
            }

            9 -> {
                LoginViewModel()
            }

            10 -> {
                // Unlike the other destination kinds here, this one takes a hostName and no
                // serializer.
                ProfileDestination(
                    url = "core/accountSettings",
                    hostName = "settings"
                )
            }

            11 -> {
                val serializer: KSerializer<EditProfileParams> = EditProfileParams.serializer()
                EditProfileRoute(
                    url = "core/editProfile",
                    serializer = serializer
                )
            }

            12 -> {
                val serializer: KSerializer<SupportParams> = SupportParams.serializer()
                SupportPageEntry(
                    url = "core/support",
                    serializer = serializer
                )
            }

            13 -> {
                // Only p2 is used, and the holder must carry a StageParams at index 0, or
                // elementAt fails before the view model is built.
                LoginStageViewModel((p2 as ParametersHolder).elementAt<StageParams>(0, StageParams::class))
            }

            14 -> {
                // The AuthRepository comes from the scope, and kind 1 is the branch in this
                // factory that constructs that type.
                AuthViewModel(authRepository = (p1 as Scope).get<AuthRepository>(AuthRepository::class, null, null))
            }

            15 -> {
                CarrierBundleComponent(
                    url = "core/RN"
                )
            }

            16 -> {
                // The location-permission route is shown as a dialog, and its description, content
                // and common params are left null.
                val bundleOptions: BundleOptions = BundleOptions.Dialog
                PathComposable(
                    url = "core/location_permission",
                    screenDescription = null,
                    composableContent = null,
                    bundleOptions = bundleOptions,
                    commonParams = null
                )
            }

            17 -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                // Indices 0 and 2 are both Strings, so swapping the bundle id and the carrier
                // label at the call site still type-checks but feeds each value into the wrong
                // property.
                CarrierViewModel(
                    bundleId = parameters.elementAt<String>(0, String::class),
                    commonParams = parameters.elementAt<CommonParams>(1, CommonParams::class),
                    carrierLabel = parameters.elementAt<String>(2, String::class),
                    navigator = scope.get<Navigator>(Navigator::class, null, null)
                )
            }

            18 -> {
                // Kind 18 returns its first argument unchanged, without casting it, and ignores
                // p2.
                p1
            }

            19 -> {
                RoutePlaceholder(
                    url = "core/mapDetail"
                )
            }

            20 -> {
                MapPageComponent(
                    url = "core/mapDetailPage"
                )
            }

            21 -> {
                MapScreenLoader()
            }

            22 -> {
                // Kinds 22 and 23 both resolve a MapScreenLoader from the scope, which is the type
                // that kind 21 constructs.
                MapCardViewModel(
                    (p1 as Scope).get<MapScreenLoader>(MapScreenLoader::class, null, null)
                )
            }

            23 -> {
                MapViewModel(
                    (p1 as Scope).get<MapScreenLoader>(MapScreenLoader::class, null, null)
                )
            }

            24 -> {
                val bundleOptions: BundleOptions = BundleOptions.Dialog
                // Unlike kind 16, which passes null, this branch builds a fresh default
                // CommonParams on each call.
                val commonParams = CommonParams()
                SerializedComposableDestination(
                    url = "test/popDialog",
                    bundleOptions = bundleOptions,
                    commonParams = commonParams
                )
            }

            25 -> {
                ComposableRoute(
                    url = "core/rn_test"
                )
            }

            26 -> {
                ViewModelRoute(
                    url = "rn_test_carrier"
                )
            }

            27 -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                // The Navigator comes from the scope, while the only String comes from holder
                // position 0, so the holder needs at least one element.
                CarrierTestViewModel(
                    scope.get<Navigator>(Navigator::class, null, null),
                    parameters.elementAt<String>(0, String::class)
                )
            }

            28 -> {
                val mapper = p1 as DomainMapper
                val response = p2 as UpdateMemberPartialResponse
                // Kind 28 does not touch a Scope and returns the domain form of the response's
                // channel_member field.
                mapper.toDomainMember(response.channel_member)
            }

            else -> {
                val mapper = p1 as DomainMapper
                val response = p2 as MessageResponse
                // Every kind not matched above lands here, and its arguments must be a
                // DomainMapper and a MessageResponse whose message gets mapped.
                mapper.toDomainMessage(response.message)
            }
        }
    }
}
