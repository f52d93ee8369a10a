/*
 * Launches a coroutine that awaits a string key from the cache manager. It hashes the key with
 * CRC32 to choose one of four entries in BucketTable.buckets, then passes that entry to the width
 * provider.
 */
package mb

import J0.WidthProvider
import Lg.AppServices
import Mk.CoroutineBuilders
import Rk.CoroutineContextHolder
import java.util.zip.CRC32
import kotlin.math.abs

fun launchBucket(scope: CoroutineContextHolder, output: WidthProvider) {
    CoroutineBuilders.launch(scope) {
        val groupKey: String = AppServices.cacheManager.await() as String
        val group = BucketTable.buckets
        // The CRC32 of the key picks one of four buckets.
        val crc = CRC32()
        crc.update(groupKey.toByteArray(Charsets.UTF_8))
        // crc.value is a non-negative Long, so the remainder is 0 to 3 and abs changes nothing; a
        // CRC of 10 selects index 2.
        val index: Int = abs((crc.value % 4).toInt())
        val width = group[index]
        output.setWidth(width)
    }
}
