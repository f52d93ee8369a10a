package b6

import java.io.File
import java.net.URL

/** Takes a downloaded file (method renamed e). */
interface i_2 {
    fun e(file: File)
}

/** Downloads [url] into [file] off the main thread, then hands the file to [callback]; a failed download hands on nothing. */
@Suppress("DEPRECATION")
class j(private val url: String, private val file: File, private val callback: i_2) : android.os.AsyncTask<String, Unit, Boolean>() {
    override fun doInBackground(vararg params: String): Boolean = try {
        URL(url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
        true
    } catch (e: Exception) {
        false
    }

    override fun onPostExecute(result: Boolean) {
        if (result) callback.e(file)
    }
}
