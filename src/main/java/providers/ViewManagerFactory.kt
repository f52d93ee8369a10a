package providers

import com.facebook.react.bridge.NativeModule
import com.zenbevio.rn.coil.views.image.ReactImageManager
import com.zenbevio.rn.coil.views.text.coilsupport.CoilBasedReactTextInlineImageViewManager
import javax.inject.Provider

/**
 * The view manager providers of app.reactpackage.CompositePackage kind 1, selected by [kind]: 23
 * makes the Coil image view manager ("RCTImageView"), any other kind the inline text image one
 * ("RCTTextInlineImage"). Each get builds a new view manager.
 */
class ViewManagerFactory(val kind: Int) : Provider<NativeModule> {
    override fun get(): NativeModule = when (kind) {
        23 -> ReactImageManager()
        else -> CoilBasedReactTextInlineImageViewManager()
    }
}
