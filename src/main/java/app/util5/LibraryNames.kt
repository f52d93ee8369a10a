@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.util5

// Library members ReactUtils.kt reads under renamed or library-internal names: Room's executors and
// transaction dispatcher, Compose pager state internals, and the renamed fields of Stream's errors and
// react-native-svg's SVGLength (stand-ins in stubs/).

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.Modifier
import androidx.room.RoomDatabase
import com.horcrux.svg.SVGLength
import io.getstream.chat.android.client.errors.ChatErrorCode
import io.getstream.result.Error
import java.util.concurrent.Executor
import kotlin.coroutines.ContinuationInterceptor

fun RoomDatabase.isOpen(): Boolean = isOpen
val RoomDatabase.internalTransactionExecutor: Executor get() = transactionExecutor
val RoomDatabase.internalQueryExecutor: Executor get() = queryExecutor
val kotlin.coroutines.CoroutineContext.Element.transactionDispatcher: ContinuationInterceptor
    get() = app.analytics2.TransactionElement.dispatcherOf(this)

val PagerState.remeasurementModifier: Modifier get() = remeasurementModifier
val PagerState.awaitLayoutModifier: Modifier get() = awaitLayoutModifier
val PagerState.beyondBoundsInfo: Any get() = beyondBoundsInfo
val PagerState.prefetchState: Any get() = prefetchState

val Error.NetworkError.code: Int get() = statusCode
val Error.NetworkError.throwable: Throwable? get() = cause
val ChatErrorCode.message: String get() = description
val ChatErrorCode.source: Int get() = code

val SVGLength.a: Double get() = value
val SVGLength.b: SVGLength.UnitType get() = unit
