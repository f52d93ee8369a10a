/*
 * Immutable snapshot of the image picker: every loaded image, the current selection and the mask
 * flag, with value equality written out by hand.
 */
package app.media3

import app.gallery.ImageItem

class ImagePickerState(
    @JvmField val images: List<ImageItem>,
    val selectedImages: List<ImageItem>,
    val showMask: Boolean
) {

    /**
     * Each argument defaults to this state's value, so copy(images = x) changes only images; the
     * other lists are passed by reference, not duplicated.
     */
    fun copy(
        images: List<ImageItem> = this.images,
        selectedImages: List<ImageItem> = this.selectedImages,
        showMask: Boolean = this.showMask
    ): ImagePickerState {
        return ImagePickerState(images, selectedImages, showMask)
    }

    companion object {
        /** [copy] as Java calls it ([copy]'s defaults mask): 1 in [mask] keeps [images], 2 [selectedImages], 4 [showMask] from [state]. */
        @JvmStatic
        fun copy(state: ImagePickerState, images: List<ImageItem>?, selectedImages: List<ImageItem>?, showMask: Boolean, mask: Int) = state.copy(
            if (mask and 1 != 0) state.images else images!!,
            if (mask and 2 != 0) state.selectedImages else selectedImages!!,
            if (mask and 4 != 0) state.showMask else showMask,
        )
    }

    override fun toString(): String {
        return "ImagePickerState(images=" + images + ", selectedImages=" + selectedImages + ", showMask=" + showMask + ')'
    }

    /**
     * Mixes the three fields in declaration order with multiplier 31, so states that equals treats
     * as equal also hash alike.
     */
    override fun hashCode(): Int {
        var result = images.hashCode()
        result = result * 31 + selectedImages.hashCode()
        result = result * 31 + showMask.hashCode()
        return result
    }

    /**
     * Lists compare element by element, so two states built from separate list instances holding
     * equal items are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImagePickerState) return false
        if (images != other.images) return false
        if (selectedImages != other.selectedImages) return false
        if (showMask != other.showMask) return false
        return true
    }
}
