package handlers

import app.image2.jsonToImages
import app.media3.CameraViewModel
import app.media3.ItemsState

/**
 * Kinds of the out hub app/dispatch5/MultiLambda.kt that the built pages call; this goes when that
 * hub comes in. Kind 23, the big-image picker's page change (app/auth/flow/ScreenContent.kt): the
 * page shown becomes the picker's index and its selection mark follows the selected paths. Kind 25,
 * the big-image picker's answer to the camera page (app/media3/UpdateImagesCoroutine): the photos
 * taken keep only those whose path is in its `selectedImgs`, in their order; without them, nothing.
 */
class MultiLambda(private val captured: Any?, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        if (kind == 23) return (captured as ItemsState).onPageChanged(p1 as Int)
        val json = (p1 as HashMap<*, *>)["selectedImgs"] as String? ?: return
        val chosen = jsonToImages(json).map { it.filePath }
        val images = (captured as CameraViewModel).images
        images.value = images.value.filter { it.filePath in chosen }
    }
}
