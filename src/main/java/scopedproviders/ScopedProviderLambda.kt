package scopedproviders

import android.app.Application
import app.chat.ChatPageViewModel
import app.chat.info.ChatInfoRepository
import app.chat.media.ScreenViewModel
import app.chat.retry.ChatViewModel as RetryViewModel
import app.chat3.ChatViewModel
import app.image8.ImageItem
import com.ok.intl.feature.im.chat.ChatPageParams
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The chat scope's view-model definitions (app/config/ConfigBlock kind 2), chosen by [id]: 0 the
 * post-card model, 1 the chat page's view model. app/viewmodel2/EventMapper ids 0 and 1 call these.
 */
class ScopedProviderLambda(val id: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (id) {
        0 -> {
            val scope = p1 as Scope
            // This cast only checks the type, because id 0 takes no parameters.
            p2 as ParametersHolder
            ImageItem(scope.get<Application>(), scope.get<ChatInfoRepository>())
        }

        else -> {
            val scope = p1 as Scope
            val parameters = p2 as ParametersHolder
            // The first parameter must be the ChatPageParams, or this lookup fails before any
            // dependency is resolved.
            val params = parameters.component1<ChatPageParams>()
            ChatPageViewModel(
                params,
                scope.get<ChatInfoRepository>(),
                scope.get<ChatViewModel>(),
                scope.get<RetryViewModel>(),
                scope.get<ScreenViewModel>(),
                scope.get<ImageItem>(),
            )
        }
    }
}
