/*
 * Runs one of sixteen branches, picked by type, against whatever object target holds, and returns
 * that branch's result. Eleven branches execute a pooled statement inside a database transaction
 * and return Unit. The others run a Runnable, call n2, start a client call, turn a view into a
 * Base64 JPEG string, or run a worker on a background-priority thread. The secondary constructors
 * fix type for their kind of target. call() casts target to the class its branch expects, so a
 * mismatched target and type fail with ClassCastException.
 */
package chat.offline.cache

import attachments.AttachmentDaoTask
import app.media.AppContext
import app.media.CallOptions
import app.media.CallPreconditions
import app.media.ServerCallState
import app.media.ServiceRequest
import channels.ChannelDaoTask
import channels.ChatRepository
import app.reaction.ComponentContainer
import app.bridge2.MultiHandler
import app.sdk.MessageDaoTask
import app.sdk.TaskHandler
import app.core.RoomTransactionProvider
import userrepo.ReactionDaoTask
import app.storage2.PromiseCallbackAdapter
import tasks.ThreadPriorityTask
import rf.UserDaoTask

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Binder
import android.os.Process
import android.util.Base64
import android.view.View

import com.google.android.gms.internal.measurement.n2
import com.reactnativecommunity.asyncstorage.next.StorageDb_Impl

import io.getstream.chat.android.offline.repository.database.internal.ChatDatabase_Impl

import java.io.ByteArrayOutputStream
import java.lang.ref.WeakReference
import java.util.concurrent.Callable

// type selects which task call() runs on target
class CallableTask(
    var target: Any? = null,
    val type: Int = 3,
) : Callable<Any?> {

    /**
     * The call state becomes target and type is 4, so call() runs the client-call branch.
     */
    constructor(state: ServerCallState, options: CallOptions, name: String) : this(state, 4)

    /**
     * Holding the view through a WeakReference does not keep it from being garbage-collected while
     * the task waits. Type 13 then snapshots the view, or yields an empty string if it has been
     * collected.
     */
    constructor(view: View) : this(WeakReference(view), 13)

    /**
     * Dispatches on type. Every branch either returns or throws, so nothing runs after the when.
     */
    override fun call(): Any? {
        when (type) {
            // The statement is acquired first, and beginTransaction sits inside the outer try, so
            // the statement goes back to the pool even if beginTransaction throws. If execute
            // throws, setTransactionSuccessful is skipped and endTransaction rolls the work back.
            0 -> {
                val holder = target as BitmapStore
                val stmt = holder.pool.acquire()
                val db = holder.database
                try {
                    db.beginTransaction()
                    try {
                        stmt.execute()
                        db.setTransactionSuccessful()
                    } finally {
                        db.endTransaction()
                    }
                } finally {
                    holder.pool.release(stmt)
                }
                return Unit
            }
            // Same execute-in-transaction pattern, but beginTransaction sits outside the try, and
            // the statement is released in the same finally, after endTransaction. holder.pool is
            // cast to ImageItem before a statement is acquired.
            1 -> {
                val holder = target as PromiseCallbackAdapter
                val pool = holder.pool as ImageItem
                val stmt = pool.acquire()
                val db = holder.database as StorageDb_Impl
                db.beginTransaction()
                try {
                    stmt.execute()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                    pool.release(stmt)
                }
                return Unit
            }
            // Runs the Runnable on the thread that calls call(); the Callable's result is null.
            2 -> {
                (target as Runnable).run()
                return null
            }
            // This is the default type when only a target is given; it returns whatever n2 yields
            // for the request's source.
            3 -> return n2((target as ServiceRequest).source)
            // Prepares the service, checks and starts its client call, then casts the call's host
            // to AppContext. The branch never returns a value: it throws either from the cast or
            // from the IllegalStateException below.
            4 -> {
                val holder = target as ServerCallState
                holder.service.prepare()
                val call = holder.service.clientCall
                CallPreconditions.check(call)
                call.start()
                val response = call.host
                (response as AppContext).javaClass
                throw IllegalStateException("Unexpected call on client side")
            }
            // Same nested try layout as type 0, over a ChannelDaoTask whose pool is used without a
            // cast.
            5 -> {
                val repo = target as ChannelDaoTask
                val stmt = repo.pool.acquire()
                val db = repo.database
                try {
                    db.beginTransaction()
                    try {
                        stmt.execute()
                        db.setTransactionSuccessful()
                    } finally {
                        db.endTransaction()
                    }
                } finally {
                    repo.pool.release(stmt)
                }
                return Unit
            }
            // Types 6 to 9 share this body and differ only in the holder class. Each casts pool to
            // ImageItem and database to ChatDatabase_Impl before acquiring, so a wrong pool or
            // database type fails before any statement is taken.
            6 -> {
                val repo = target as ChatRepository
                val pool = repo.pool as ImageItem
                val db = repo.database as ChatDatabase_Impl
                val stmt = pool.acquire()
                try {
                    db.beginTransaction()
                    try {
                        stmt.execute()
                        db.setTransactionSuccessful()
                    } finally {
                        db.endTransaction()
                    }
                } finally {
                    pool.release(stmt)
                }
                return Unit
            }
            7 -> {
                val repo = target as MultiHandler
                val pool = repo.pool as ImageItem
                val db = repo.database as ChatDatabase_Impl
                val stmt = pool.acquire()
                try {
                    db.beginTransaction()
                    try {
                        stmt.execute()
                        db.setTransactionSuccessful()
                    } finally {
                        db.endTransaction()
                    }
                } finally {
                    pool.release(stmt)
                }
                return Unit
            }
            8 -> {
                val repo = target as ComponentContainer
                val pool = repo.pool as ImageItem
                val db = repo.database as ChatDatabase_Impl
                val stmt = pool.acquire()
                try {
                    db.beginTransaction()
                    try {
                        stmt.execute()
                        db.setTransactionSuccessful()
                    } finally {
                        db.endTransaction()
                    }
                } finally {
                    pool.release(stmt)
                }
                return Unit
            }
            9 -> {
                val repo = target as AttachmentDaoTask
                val pool = repo.pool as ImageItem
                val db = repo.database as ChatDatabase_Impl
                val stmt = pool.acquire()
                try {
                    db.beginTransaction()
                    try {
                        stmt.execute()
                        db.setTransactionSuccessful()
                    } finally {
                        db.endTransaction()
                    }
                } finally {
                    pool.release(stmt)
                }
                return Unit
            }
            // Types 10 to 12 repeat the type 6 body but expect the pool to be a
            // RoomTransactionProvider.
            10 -> {
                val repo = target as MessageDaoTask
                val pool = repo.pool as RoomTransactionProvider
                val db = repo.database as ChatDatabase_Impl
                val stmt = pool.acquire()
                try {
                    db.beginTransaction()
                    try {
                        stmt.execute()
                        db.setTransactionSuccessful()
                    } finally {
                        db.endTransaction()
                    }
                } finally {
                    pool.release(stmt)
                }
                return Unit
            }
            11 -> {
                val repo = target as TaskHandler
                val pool = repo.pool as RoomTransactionProvider
                val db = repo.database as ChatDatabase_Impl
                val stmt = pool.acquire()
                try {
                    db.beginTransaction()
                    try {
                        stmt.execute()
                        db.setTransactionSuccessful()
                    } finally {
                        db.endTransaction()
                    }
                } finally {
                    pool.release(stmt)
                }
                return Unit
            }
            12 -> {
                val repo = target as ReactionDaoTask
                val pool = repo.pool as RoomTransactionProvider
                val db = repo.database as ChatDatabase_Impl
                val stmt = pool.acquire()
                try {
                    db.beginTransaction()
                    try {
                        stmt.execute()
                        db.setTransactionSuccessful()
                    } finally {
                        db.endTransaction()
                    }
                } finally {
                    pool.release(stmt)
                }
                return Unit
            }
            // Example: a 200 by 100 view gives an RGB_565 bitmap at two bytes per pixel, 40,000
            // bytes. The view draws into it, and the bitmap is compressed to JPEG at quality 10.
            // It is then Base64-encoded with NO_WRAP, so the string has no line breaks. A cleared
            // reference, or a zero width or height, returns an empty string instead, since
            // createBitmap rejects zero sizes.
            13 -> {
                val value = (target as WeakReference<*>).get() as View?
                return if (value == null || value.width == 0 || value.height == 0) {
                    ""
                } else {
                    val bitmap = Bitmap.createBitmap(value.width, value.height, Bitmap.Config.RGB_565)
                    value.draw(Canvas(bitmap))
                    val baos = ByteArrayOutputStream()
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 10, baos)
                    Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP)
                }
            }
            14 -> {
                val holder = target as ThreadPriorityTask
                // started is set before the priority change and the work. setThreadPriority
                // applies to whichever thread runs call(), and the change stays on that thread
                // after the task ends.
                holder.started.set(true)
                try {
                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
                    holder.worker.execute()
                    Binder.flushPendingCommands()
                } catch (exc: Throwable) {
                    try {
                        holder.failed.set(true)
                        throw exc
                    } finally {
                        holder.finish(null)
                    }
                }
                // Reached only when execute and flushPendingCommands both completed without
                // throwing.
                holder.finish(null)
                return null
            }
            else -> {
                // Every type outside 0 to 14, negative values included, lands here and expects a
                // UserDaoTask; database is read before the statement is acquired.
                val repo = target as UserDaoTask
                val db = repo.database
                val stmt = repo.pool.acquire()
                try {
                    db.beginTransaction()
                    try {
                        stmt.execute()
                        db.setTransactionSuccessful()
                    } finally {
                        db.endTransaction()
                    }
                } finally {
                    repo.pool.release(stmt)
                }
                return Unit
            }
        }
    }
}
