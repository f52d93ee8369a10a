/*
 * Bundles many unrelated callbacks into one class whose behaviour is picked by the id given at
 * construction. Each interface method switches on id and sends any id it does not list to a
 * default branch. Branches unwrap holders or serialize a protobuf message, build providers, react
 * to flags by installing crash handling, uploading stored error reports or starting a periodic
 * monitor, and look up decoder constructors by reflection. Process-wide state is guarded by class
 * locks or an atomic flag, so repeated flags never install the crash handler or schedule the
 * monitor twice.
 */
package app.runtime2

import android.util.Log

import analysis.Initializer
import cache.CachedRecord
import camera.CaptureControl
import camera.CaptureTask
import app.upload.SortComparator
import componentfactory.ComponentFactory2
import app.reaction.ComponentContainer
import conditions.ConditionCheck
import consumers.ObjectConsumer
import app.crash.CrashHandler
import crashlogs.CrashLogParser
import errors.ErrorLogger
import extractors.ExtractorProvider
import features.BatchRegistry
import features.FeatureInit
import features.FeatureKey
import features.FeatureRegistry
import features.Utility
import filters.FileFilter2
import mappers.ObjectMapper
import media.Extractor
import monitor.MonitorTask
import monitor.Scheduler
import pairs.PairHolder
import proto.ProtoMessage
import providers.ProviderImpl
import providers.SingletonHolder
import providers.Tag
import reports.ParcelWriter
import requests.RequestFactory
import results.ResultHolder
import sdk.BatchTask
import sdk.FeatureGate
import sdk.InstrumentCore
import sdk.RequestBatch
import sdk.ResponseCallback
import app.executor3.CrashState
import sorting.CollectionUtils
import taskutil.TaskUtils
import app.dispatch.Continuation2
import tasks.Task
import toggles.ToggleListener
import com.google.firebase.abt.component.AbtRegistrar

import java.io.File
import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.ArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class DispatchHandler(val id: Int) :
    ObjectConsumer,
    ObjectMapper,
    ComponentFactory2,
    FeatureInit,
    ToggleListener,
    ConditionCheck,
    Continuation2,
    ExtractorProvider {
    /**
     * Any object that is not an ExecutorService fails the cast with a ClassCastException; shutdown
     * lets already submitted tasks finish but accepts no new ones.
     */
    override fun accept(obj: Any?) {
        (obj as ExecutorService).shutdown()
    }

    override fun shouldSkip(): Boolean {
        return false
    }

    override fun apply(obj: Any?): Any? {
        return when (id) {
            0 -> (obj as ResultHolder).value
            1 -> (obj as PairHolder).first
            2 -> (obj as PairHolder).second
            12 -> {
                // The array is sized from the message before writing, and an IOException from the
                // write is wrapped, so this branch only throws unchecked exceptions.
                val message: com.google.protobuf.p_2 = obj as ProtoMessage
                try {
                    val size = message.h(null)
                    val bytes = ByteArray(size)
                    val output = com.google.protobuf.f_2(size, bytes)
                    message.i(output)
                    // the buffer has to be filled exactly
                    if (size - output.f != 0) {
                        throw IllegalStateException("Did not write as much data as expected.")
                    }
                    bytes
                } catch (e: IOException) {
                    throw RuntimeException(
                        "Serializing " + ProtoMessage::class.java.name +
                            " to a byte array threw an IOException (should never happen).",
                        e,
                    )
                }
            }
            22 -> true
            23 -> null
            // True only when the list holds the Boolean true; an empty list or one of only false
            // or null values gives false.
            25 -> (obj as List<*>).contains(true)
            27 -> {
                // The value is read and discarded; this branch and the else branch always return
                // false.
                CaptureTask.value
                false
            }
            else -> {
                CaptureControl.value
                false
            }
        }
    }

    override fun createComponent(container: ComponentContainer): Any {
        when (id) {
            13 -> return AbtRegistrar.a(container)
        }
        // Every id other than 13 builds a ProviderImpl from the container's Tag set and one shared
        // SingletonHolder.
        val deferred = container.setOf(Tag::class.java)
        var holder = SingletonHolder.instance
        if (holder == null) {
            synchronized(SingletonHolder::class.java) {
                // Re-read under the lock so a thread that waited while another created the holder
                // uses that instance instead of storing a second one.
                holder = SingletonHolder.instance
                if (holder == null) {
                    holder = SingletonHolder(0)
                    SingletonHolder.instance = holder
                }
            }
        }
        return ProviderImpl(deferred, holder)
    }

    /**
     * Does nothing when flag is false; when true it installs the crash handler once, then, if
     * CrashShield is on, uploads parsed crash logs and turns on error logging.
     */
    private fun enableCrashShield(flag: Boolean) {
        if (flag) {
            synchronized(CrashHandler.lock) {
                if (FeatureGate.isEnabled()) {
                    Initializer.init()
                }
                // A later enable only logs a warning, so the previous default handler is wrapped
                // just once.
                if (CrashHandler.installedHandler != null) {
                    Log.w("s6.a", "Already enabled!")
                } else {
                    val defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
                    val handler = CrashHandler(defaultUncaughtExceptionHandler)
                    CrashHandler.installedHandler = handler
                    Thread.setDefaultUncaughtExceptionHandler(handler)
                }
            }
            if (FeatureRegistry.isEnabled(FeatureKey.CrashShield)) {
                CrashState.enabled = true
                if (FeatureGate.isEnabled() && !Utility.isRestricted()) {
                    val dir = ParcelWriter.crashDir()
                    // A missing crash directory or a failed listing gives an empty array, so no
                    // requests are built.
                    val files = dir?.listFiles(FileFilter2(7)) ?: emptyArray<File>()
                    val requests = ArrayList<Any?>()
                    for (file in files) {
                        val data = CrashLogParser.parseCrashLogFile(file)
                        if (data.isValid()) {
                            val params = JSONObject()
                            try {
                                params.put("crash_shield", data.toString())
                                // Each valid log becomes its own request to the instruments path
                                // under the base URL, carrying the parsed data as crash_shield; a
                                // JSONException drops only that file.
                                requests.add(
                                    RequestFactory.newInstrumentRequest(
                                        null,
                                        String.format("%s/instruments", InstrumentCore.baseUrl()),
                                        params,
                                        ResponseCallback(data, 1),
                                    ),
                                )
                            } catch (e: JSONException) {
                            }
                        }
                    }
                    if (!requests.isEmpty()) {
                        val requestBatch = RequestBatch(requests)
                        BatchRegistry.register(requestBatch)
                        BatchTask(requestBatch).executeOnExecutor(InstrumentCore.executor())
                    }
                }
                // Set whenever CrashShield is enabled, even when the gate or restriction check
                // skipped the upload.
                ErrorLogger.enabled = true
            }
            FeatureRegistry.isEnabled(FeatureKey.ThreadCheck)
        }
    }

    override fun onFlagChanged(flag: Boolean) {
        when (id) {
            9 -> {
                enableCrashShield(flag)
            }

            10 -> {
                if (flag) {
                    if (FeatureGate.isEnabled() && !Utility.isRestricted()) {
                        val dir = ParcelWriter.crashDir()
                        // Same directory as id 9 but a different filter; a null directory or
                        // failed listing yields no files.
                        val files: Array<File> = if (dir == null) arrayOf() else dir.listFiles(FileFilter2(8)) ?: arrayOf()
                        val records = ArrayList<CachedRecord>()
                        for (file in files) {
                            val record = CachedRecord()
                            val name = file.name
                            record.name = name
                            val json = ParcelWriter.readJson(name)
                            if (json != null) {
                                record.timestamp = json.optLong("timestamp", 0L)
                                // optString with a null default leaves errorMessage null when the
                                // key is absent, and a readable JSON always sets timestamp,
                                // defaulting to 0.
                                record.errorMessage = json.optString("error_message", null)
                            }
                            // Only records with both fields set are kept, so a file whose JSON
                            // lacks error_message is skipped.
                            if (record.errorMessage != null && record.timestamp != null) {
                                records.add(record)
                            }
                        }
                        // Sorting happens before the cap below, so the comparator decides which
                        // records survive it.
                        CollectionUtils.sort(records, SortComparator(28))
                        val array = JSONArray()
                        var i = 0
                        // At most 1000 records go into the payload: with 1500 records, indices 0
                        // to 999 are sent, while the callback still receives all 1500.
                        while (i < records.size && i < 1000) {
                            array.put(records[i])
                            i++
                        }
                        // Sent even when no record qualified, in which case the array is empty.
                        ParcelWriter.send("error_reports", array, ResponseCallback(records, 2))
                    }
                }
            }

            else -> {
                if (flag) {
                    val monitor = MonitorTask::class.java
                    synchronized(monitor) {
                        // a class that crashed before is skipped; its throwables go to the error logger
                        if (!ErrorLogger.isObjectCrashing(monitor)) {
                            try {
                                // getAndSet lets only the first entry send reports and schedule
                                // the task; later calls find started already true and do nothing.
                                if (!MonitorTask.started.getAndSet(true)) {
                                    if (FeatureGate.isEnabled()) {
                                        MonitorTask.sendReports()
                                    }
                                    if (!ErrorLogger.isObjectCrashing(Scheduler::class.java)) {
                                        try {
                                            // Runs the task at once, then every 500 ms measured
                                            // from the end of one run to the start of the next; a
                                            // failure here is reported against Scheduler rather
                                            // than MonitorTask.
                                            Scheduler.executor.scheduleWithFixedDelay(
                                                Scheduler.task,
                                                0L,
                                                500,
                                                TimeUnit.MILLISECONDS,
                                            )
                                        } catch (e: Throwable) {
                                            ErrorLogger.handleThrowable(Scheduler::class.java, e)
                                        }
                                    }
                                }
                            } catch (e: Throwable) {
                                ErrorLogger.handleThrowable(monitor, e)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun then(result: Any?): Task {
        // Ignores result and returns forResult(null) for every id.
        return TaskUtils.forResult(null)
    }

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class,
    )
    /**
     * Classes are looked up by name, so a decoder absent at runtime surfaces as
     * ClassNotFoundException to the caller.
     */
    fun createExtractorConstructor(): Constructor<out Extractor>? {
        when (id) {
            18 -> {
                val available =
                    Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable")
                        .invoke(null)
                // Only a Boolean true from isAvailable yields the FLAC constructor, which takes
                // one int; otherwise null.
                return if (available == true) {
                    Class.forName("androidx.media3.decoder.flac.FlacExtractor")
                        .asSubclass(Extractor::class.java).getConstructor(Integer.TYPE)
                } else {
                    null
                }
            }
        }
        // Every id other than 18 gets the no-argument MIDI extractor constructor; asSubclass
        // throws ClassCastException if the class is not an Extractor.
        return Class.forName("androidx.media3.decoder.midi.MidiExtractor")
            .asSubclass(Extractor::class.java).getConstructor()
    }
}
