package factories

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlin.reflect.KClass
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

// Koin view-model and Lottie Compose library API under the renamed names the app's files use.

object ComposeFactories {
    /** koinViewModel's resolve step (viewmodels.ViewModelKit.resolveViewModel). */
    @JvmStatic fun <T : ViewModel> resolveViewModel(vmClass: KClass<T>, store: ViewModelStore, key: String?, extras: CreationExtras, qualifier: Qualifier?, scope: Scope, parameters: Function0<ParametersHolder>?): T =
        viewmodels.ViewModelKit.resolveViewModel(vmClass, store, key, extras, qualifier, scope, parameters)

    /** rememberLottieComposition(spec). */
    @JvmStatic fun rememberComposition(spec: LottieCompositionSpec, composer: Composer): LottieCompositionResult =
        (@Composable { rememberLottieComposition(spec) } as (Composer, Int) -> LottieCompositionResult)(composer, 0)
}
