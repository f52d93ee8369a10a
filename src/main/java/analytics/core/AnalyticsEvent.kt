package analytics.core

import android.os.Bundle

/**
 * 上报log
 *
 * @param name 事件名称
 * @param properties 属性
 */
class AnalyticsEvent(val name: String, private val properties: Bundle?) {
    private val timestamp: Long = System.currentTimeMillis()
    var source: String = ""

    /** 序列化 */
    fun serialize(): String {
        val builder = StringBuilder()
        builder.append("time=").append(this.timestamp)
        builder.append("\u0001")
        builder.append("eventName=").append(this.name)
        builder.append("\u0001")
        properties?.apply {
            keySet()?.joinToString("\u0001") { key ->
                "${key}=${this[key]}"
            }?.let { builder.append(it) }
        }
        return builder.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AnalyticsEvent) {
            return false
        }
        if (name != other.name) {
            return false
        }
        // timestamp and source are not compared, so two events created at different times with the
        // same name and bundle are equal.
        return properties == other.properties
    }

    override fun hashCode(): Int {
        return 31 * name.hashCode() + (properties?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "Event(name='" + name + "', timestamp='" + timestamp + "', properties=" + properties + ")"
    }
}
