/*
 * Connects, switches and disconnects the Stream chat user on the shared ChatClient, choosing the
 * path by the id of the user already connected. Each awaited client call is wrapped in
 * runCatching, so failures are logged under tag IntlIM and never thrown to the caller.
 */
package chat.connection

import android.content.Context
import app.AppServices
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.token.TokenProvider
import io.getstream.chat.android.models.User

class ChatConnectionManager(private val appContext: Context) {
  suspend fun connectUser(user: User, listener: TokenProvider) {
    // getOrThrow turns a failed Result into an exception, so runCatching sends it to the logging
    // branch, where it stops.
    runCatching {
      // connection attempt times out after 6000 ms
      ChatClient.instance().connectUser(user, listener, 6000L).await().getOrThrow()
    }.onFailure {
      val message = "连接用户失败, ${user.id}"
      AppServices.cityNavigator.log("IntlIM", "[Exception][connectUser]$message", it, null)
    }
  }


  suspend fun reconnectUser(user: User, connectCallback: TokenProvider) {
    val appConfig = ChatClient.instance()
    val currentUserId = appConfig.getCurrentUser()?.id
    // With no current user, connect directly; with the same id, only the socket is reconnected;
    // with another id, disconnect first and then connect.
    if (currentUserId == null) {
      connectUser(user, connectCallback)
    } else if (currentUserId == user.id) {
      AppServices.cityNavigator.log("IntlIM", "[connectUser]当前用户不为空，尝试重新连接", null, null)
      runCatching {
          ChatClient.instance().reconnectSocket().await().getOrThrow()
        }
        .onFailure {
          AppServices.cityNavigator.log("IntlIM", "[connectUser]长连接手动重新连接失败", null, null)
        }
    } else {
      runCatching {
          appConfig.disconnect(false).await().getOrThrow()
        }
        .onFailure {
          AppServices.cityNavigator.log("IntlIM", "[Exception][logout]disconnect失败", it, null)
          // If disconnect fails, connectUser is skipped, so the new user is not connected.
          return
        }
      connectUser(user, connectCallback)
    }
  }

  suspend fun logout() {
    val appConfig = ChatClient.instance()
    // Checking for a current user first makes a repeated logout a logged no-op rather than a
    // second disconnect.
    if (appConfig.getCurrentUser() == null) {
      AppServices.cityNavigator.log("IntlIM", "[logout]当前用户已退出，无需重复logout", null, null)
    } else {
      runCatching {
          appConfig.disconnect(false).await().getOrThrow()
        }
        .onFailure {
          AppServices.cityNavigator.log("IntlIM", "[Exception][logout]disconnect失败", it, null)
        }
    }
  }
}
