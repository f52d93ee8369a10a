package app.logger

import app.LazyHolder

/**
 * Forwards every call to the service its factory builds.
 */
class Logger : LazyHolder<logger.Logger>(), logger.Logger {
    override fun log(tag: String, message: String, exception: Throwable?, extData: Map<String, String?>?) =
        holder.value!!.log(tag, message, exception, extData)

    override fun debug(tag: String, exception: Throwable?, block: () -> Any?) =
        holder.value!!.debug(tag, exception, block)
}
