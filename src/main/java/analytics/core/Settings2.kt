/*
 * Immutable settings value holding the flush threshold, the flush interval and the AES key. equals
 * compares all three fields, and toString prints the key as **** so it does not appear in logs.
 */
package analytics.core

/**
 * * 配置信息
 *
 * @param flushThreshold(Long) 上报阈值
 * @param flushInterval(Long) 队列刷新间隔
 * @param aesKeychain(String) AES加密密钥
 * */
class Settings2(
    val flushThreshold: Long,
    val flushInterval: Long,
    val aesKeychain: String,
    ) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Settings2) {
            return false
        }
        if (this.flushThreshold != other.flushThreshold) {
            return false
        }
        if (this.flushInterval != other.flushInterval) {
            return false
        }
        return aesKeychain == other.aesKeychain
    }

    override fun hashCode(): Int {
        val flushThreshold = this.flushThreshold
        val flushInterval = this.flushInterval
        // Each Long is folded into an Int by XOR-ing its high 32 bits into its low bits. For
        // example, threshold 100 gives 100 and interval 5 gives 31*100+5=3105; the key's hash is
        // then added to 31*3105=96255.
        var result = (flushThreshold xor (flushThreshold ushr 32)).toInt()
        result = 31 * result + (flushInterval xor (flushInterval ushr 32)).toInt()
        return 31 * result + (aesKeychain.hashCode())
    }

    override fun toString(): String {
        return ("Settings(" + "flushThreshold=" + flushThreshold + ", flushInterval=" + flushInterval + ", aesKeychain=****" + ')')
    }
}
