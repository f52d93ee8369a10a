/*
 * A callable action on a nullable activity: mode 0 finishes it, any other mode opens this app's
 * store listing, and a null activity makes either mode do nothing.
 */
package app.store

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/**
 * 按指令 [mode] 操作 [activity]：0 关闭，其他值打开应用商店。
 */
class ActivityAction(private val activity: Activity?, private val mode: Int) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> activity?.finish()
            else -> activity?.run {
                val packageName = packageName
                runCatching {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
                }.onFailure {
                    val url = "https://play.google.com/store/apps/details?id=$packageName"
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    when (it) {
                        is ActivityNotFoundException -> startActivity(intent)
                        is IllegalArgumentException -> startActivity(intent)
                        else -> Unit
                    }
                }
            }
        }
    }
}
