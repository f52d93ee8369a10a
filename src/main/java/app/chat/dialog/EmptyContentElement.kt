/*
 * Route whose content ignores its path, props and params and always calls show(null); the
 * constructor just forwards path, serializer and options.
 */
package app.chat.dialog

import androidx.compose.runtime.Composable
import app.chat.compose.show
import kotlinx.serialization.KSerializer
import nav.params.CommonParams
import network.BundleOptions
import network.SerializableRoute

class EmptyContentElement: SerializableRoute<Any>{
    constructor(
        path: String,
        kType: KSerializer<Any>? = null,
        options: BundleOptions
    ):super(path, kType, options)
    
    @Composable
    override fun Content(
        pathName: String,
        props: Any?,
        commonParams: CommonParams,
    ) {
        show(null)
    }
    
    
}
