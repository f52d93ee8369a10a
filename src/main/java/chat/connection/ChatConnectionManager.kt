package chat.connection

import android.content.Context
import app.AppServices
import app.chat.compose.ChatComposeHelpers
import app.chat.listener.ConnectListener
import app.chat.message.ConnectCallback
import app.context.AppContextHolder
import app.logging.logError
import app.media.ImagePool
import app.trace.StringBuilderHelper
import io.getstream.chat.android.models.User

class ChatConnectionManager(private val appContext: Context) {
  private val pool = ImagePool(12)

  /**
   * Failures are logged and swallowed, so callers cannot tell from this call whether the
   * connection succeeded.
   */
  suspend fun connectUser(user: User, listener: ConnectListener) {
    runCatching {
      // connection attempt times out after 6000 ms
      ChatComposeHelpers.connectUserSuspend(AppContextHolder.appConfig(), user, listener, 6000L)
    }.onFailure {
      val message = "连接用户失败, ${user.id}"
      AppServices.cityNavigator.logError("IntlIM", "[Exception][connectUser]$message", it)
    }
  }


  suspend fun reconnectUser(user: User, connectCallback: ConnectCallback) {
    val appConfig = AppContextHolder.appConfig()
    val currentUserId = appConfig.currentUser()?.id
    if (currentUserId == null) {
      connectUser(user, connectCallback)
    } else if (currentUserId == user.id) {
      StringBuilderHelper.log("connectUser", "当前用户不为空，尝试重新连接", AppServices.cityNavigator, "IntlIM", null)
      runCatching {
          ChatComposeHelpers.reconnectIm(AppContextHolder.appConfig())
        }
        .onFailure {
          StringBuilderHelper.log("connectUser", "长连接手动重新连接失败", AppServices.cityNavigator, "IntlIM", null)
        }
    } else {
      // A different user is set: disconnect it first.
      runCatching {
          ChatComposeHelpers.connectSuspend(appConfig)
        }
        .onFailure {
          AppServices.cityNavigator.logError("IntlIM", "[Exception][logout]disconnect失败", it)
          // Leaves reconnectUser without connecting the new user when the disconnect fails.
          return
        }
      connectUser(user, connectCallback)
    }
  }

  suspend fun logout() {
    val appConfig = AppContextHolder.appConfig()
    // With no current user this only logs, so repeated logout calls are harmless.
    if (appConfig.currentUser() == null) {
      StringBuilderHelper.log("logout", "当前用户已退出，无需重复logout", AppServices.cityNavigator, "IntlIM", null)
    } else {
      runCatching {
          ChatComposeHelpers.connectSuspend(AppContextHolder.appConfig())
        }
        .onFailure {
          AppServices.cityNavigator.logError("IntlIM", "[Exception][logout]disconnect失败", it)
        }
    }
  }
}
