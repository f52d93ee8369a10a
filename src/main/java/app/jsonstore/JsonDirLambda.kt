package app.jsonstore

import app.AppServices
import java.io.File
import kotlinx.coroutines.CoroutineScope

/** Creates the store's "json_files" directory (app/auth/flow/DispatchFunction kind 23 starts it on the IO dispatcher). */
class JsonDirLambda(val store: JsonFileStore, completion: Any?) : suspend (CoroutineScope) -> File {
    override suspend fun invoke(scope: CoroutineScope): File {
      AppServices.cityNavigator.log("devtag", null) {
        "devtag"
      }
      val path = File(store.context.filesDir, "json_files")
      if (!path.exists()) {
        path.mkdirs()
      }
      return path
    }
}
