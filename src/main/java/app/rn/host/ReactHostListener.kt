package app.rn.host

import backhandler.BackButtonHandler

/**
 * What an RN root host hears from its React instance (written from ReactHostLoader, which the
 * instance builder takes as its back handler): [onHostDestroy], the back press JS leaves to native.
 */
interface ReactHostListener : BackButtonHandler {
    fun onHostDestroy()

    override fun invokeDefaultOnBackPressed() = onHostDestroy()
}
