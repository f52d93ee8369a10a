/*
 * Keeps ResourceBridge.loadImageSource's state across a suspension, with a slot for an
 * ImageSource; on resume it stores the result, sets the label's sign bit and calls loadImageSource
 * again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package image.source

import app.core.ResourceBridge
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ImageLoaderContinuation(val loader: ResourceBridge, completion: ContinuationImpl?) :
    ContinuationImpl(completion) {
    var source: ImageSource? = null
    var result: Result<Any?>? = null
    var label = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks a call resumed through this continuation
        label = label or Integer.MIN_VALUE
        return loader.loadImageSource(this)
    }
}
