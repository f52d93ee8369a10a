/*
 * Creates Hermes-backed JavaScript executors and forwards sampling-profiler start and stop to
 * HermesSamplingProfiler. The same class also implements camera-profile lookups by delegating to
 * CamcorderProfile, and resource lookups by delegating to ResourceUtils. The progress members
 * return fixed values. The companion holds static helpers: it turns an HTTP protocol list into
 * names or length-prefixed bytes, checks for the Dalvik VM, and provides logging entry points that
 * only take InstrumentCore.lock.
 */
package app.hermes

import Bj.CollectionUtils
import J5.Cue
import S5.InstrumentCore
import S5.LogFlags
import android.content.Context
import android.media.CamcorderProfile
import com.facebook.hermes.instrumentation.HermesSamplingProfiler
import com.facebook.hermes.reactexecutor.HermesExecutor
import com.facebook.react.bridge.JavaScriptExecutor
import com.facebook.react.bridge.JavaScriptExecutorFactory
import jl.HttpProtocol
import app.ui.helpers.ResourceLookup
import app.ui.helpers.ResourceUtils
import o6.TokenRedactor
import u3.OutputSink
import u3.SeekPoints
import u3.TrackSink
import app.flash.FlashSettings
import y5.ExecutorMetrics
import io.okio.DataBuffer

class HermesExecutorFactory(@JvmField val kind: Int) :
  JavaScriptExecutorFactory, ResourceLookup, OutputSink, FlashSettings, ExecutorMetrics {
  /**
   * Each call builds a new HermesExecutor, so executors are not shared between callers.
   */
  override fun create(): JavaScriptExecutor {
    return HermesExecutor()
  }

  override fun toString(): String {
    // Only kind 0 has a fixed label; every other value falls back to the default Object
    // description.
    return when (kind) {
      0 -> "JSIExecutor+HermesRuntime"
      else -> super.toString()
    }
  }

  override fun startSamplingProfiler() {
    HermesSamplingProfiler.enable()
  }

  override fun stopSamplingProfiler(sampleFile: String?) {
    // The sampled trace is written to sampleFile before sampling is turned off.
    HermesSamplingProfiler.dumpSampledTraceToFile(sampleFile)
    HermesSamplingProfiler.disable()
  }

  @Synchronized
  fun storeAccessToken(accessToken: String) {
    // Token logging is enabled before the token is registered for redaction; both methods lock
    // this instance, and the nested call re-enters the lock it already holds.
    InstrumentCore.enable(LogFlags.INCLUDE_ACCESS_TOKENS)
    redactAccessToken(accessToken)
  }

  @Synchronized
  fun redactAccessToken(original: String) {
    // The raw token is the key and the placeholder text is the value it maps to.
    TokenRedactor.tokens.put(original, "ACCESS_TOKEN_REMOVED")
  }

  override fun profileFor(cameraId: Int, quality: Int): CamcorderProfile? {
    return CamcorderProfile.get(cameraId, quality)
  }

  override fun hasProfile(cameraId: Int, quality: Int): Boolean {
    return CamcorderProfile.hasProfile(cameraId, quality)
  }

  override fun isCachedAt(progress: Float): Boolean {
    throw IllegalStateException("not implemented")
  }

  override fun currentCue(): Cue {
    throw IllegalStateException("not implemented")
  }

  /**
   * Together with startProgress, endProgress and isEmpty, this describes an empty span from 0.0 to
   * 1.0 that reports no change at any progress.
   */
  override fun changedAt(progress: Float): Boolean {
    return false
  }

  override fun endProgress(): Float {
    return 1.0f
  }

  override fun startProgress(): Float {
    return 0.0f
  }

  override fun isEmpty(): Boolean {
    return true
  }

  override fun resolve(context: Context?, name: String?, flag: Boolean): Int {
    return ResourceUtils.resolve(context, name, flag)
  }

  override fun lookup(context: Context?, name: String?): Int {
    return ResourceUtils.lookup(context, name)
  }

  override fun seek(points: SeekPoints?) {
    throw UnsupportedOperationException()
  }

  override fun finish() {
    throw UnsupportedOperationException()
  }

  override fun track(id: Int, type: Int): TrackSink {
    throw UnsupportedOperationException()
  }

  companion object {
    @JvmStatic
    fun protocolNames(protocols: List<HttpProtocol>): ArrayList<String> {
      // Two passes: the first keeps every protocol except HTTP_1_0, in input order, and the second
      // maps each kept protocol to its protocol string; for example, a list of HTTP_1_0 and one
      // other protocol yields a single name.
      val supported = ArrayList<HttpProtocol>()
      val protocolIterator = protocols.iterator()

      while (protocolIterator.hasNext()) {
        val protocol = protocolIterator.next()
        if (protocol != HttpProtocol.HTTP_1_0) {
          supported.add(protocol)
        }
      }

      val names = ArrayList<String>(CollectionUtils.collectionSizeOrDefault(supported, 10))
      val supportedIterator = supported.iterator()

      while (supportedIterator.hasNext()) {
        names.add(supportedIterator.next().protocol)
      }

      return names
    }

    // Each protocol name is written as a length byte followed by its UTF-8 text.
    @JvmStatic
    fun protocolBytes(protocols: List<HttpProtocol>): ByteArray {
      val buffer = DataBuffer()
      // Names come from protocolNames, so HTTP_1_0 is never encoded.
      val nameIterator = protocolNames(protocols).iterator()

      while (nameIterator.hasNext()) {
        val name = nameIterator.next()
        buffer.writeByte(name.length)
        buffer.writeUtf8(name)
      }

      // Reading buffer.size bytes drains everything written; two ASCII names of 2 and 8 characters
      // give 1+2+1+8 = 12 bytes.
      return buffer.readByteArray(buffer.size)
    }

    @JvmStatic
    fun isDalvik(): Boolean {
      // The literal sits on the left, so a missing java.vm.name property gives false rather than
      // an error.
      return "Dalvik" == System.getProperty("java.vm.name")
    }

    @JvmStatic
    fun log(behavior: LogFlags?, tag: String, string: String) {
      // Passes its arguments unchanged to logString, so it produces no output either.
      logString(behavior, tag, string)
    }

    // Output is stripped; only the lock is taken.
    @JvmStatic
    fun logFormatted(behavior: LogFlags?, tag: String, format: String?, vararg args: Any?) {
      synchronized(InstrumentCore.lock) {}
    }

    // Output is stripped; only the lock is taken.
    @JvmStatic
    fun logString(behavior: LogFlags?, tag: String, string: String) {
      synchronized(InstrumentCore.lock) {}
    }
  }
}
