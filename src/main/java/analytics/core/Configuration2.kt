/*
 * Holds the logger, an optional error-handler string and a common header. logger and commonHeader
 * are lateinit, so both must be assigned before toString, equals or hashCode is called; otherwise
 * reading them throws UninitializedPropertyAccessException. debugEnable is a compile-time constant
 * that appears only in toString.
 */
package analytics.core

import app.header.CommonHeader
import app.logging.AppLogger

class Configuration2 {
    lateinit var logger: AppLogger
    var errorHandler: String? = null
    lateinit var commonHeader: CommonHeader

    companion object {
        /** 是否开启Debug模式 */
        private const val debugEnable = true
    }

    override fun toString(): String {
        return ("Configuration(" + "debugEnable=" + debugEnable + ", logger=" + logger + ", errorHandler=" + errorHandler + ", commonHeader=" + commonHeader + ")")
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Configuration2) {
            return false
        }
        if (logger != other.logger) {
            return false
        }
        if (errorHandler != other.errorHandler) {
            return false
        }
        return commonHeader == other.commonHeader
    }

    override fun hashCode(): Int {
        // A null errorHandler contributes 0 to the hash.
        return 31 * (31 * (31 + logger.hashCode()) + (errorHandler?.hashCode() ?: 0)) + commonHeader.hashCode()
    }
}
