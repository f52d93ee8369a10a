/*
 * Puts placeholder, error and result images from a load into the wrapped ImageView, and keeps an
 * animatable drawable running only while the observed lifecycle is between onStart and onStop.
 * Every load callback goes through setDrawable. setDrawable stops the outgoing drawable, swaps in
 * the new one, then lets updateAnimation start or stop it from the shared isRunning flag, so
 * lifecycle events and loads can arrive in any order.
 */
package app.image6

import image.ImageResource
import image.ResourceDrawables

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import target.Target

class ImageViewTarget(val imageView: ImageView) : Target, DefaultLifecycleObserver, TargetCallback {
    /**
     * Starts false, so a drawable set before onStart stays stopped until onStart flips this and
     * restarts it.
     */
    var isRunning: Boolean = false

    override val drawable: Drawable?
        get() = imageView.drawable

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
        this.isRunning = true
        updateAnimation()
    }

    override fun onStop(owner: LifecycleOwner) {
        this.isRunning = false
        updateAnimation()
    }

    override fun onLoadStarted(placeholder: ImageResource?) {
        setDrawable(placeholder)
    }

    override fun onLoadFailed(error: ImageResource?) {
        setDrawable(error)
    }

    override fun onResourceReady(result: ImageResource?) {
        setDrawable(result)
    }

    override fun view(): View? {
        return imageView
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ImageViewTarget) {
            return false
        }
        // Two targets wrapping the same ImageView are equal, matching hashCode below.
        return imageView == other.imageView
    }

    override fun hashCode(): Int {
        return imageView.hashCode()
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    fun setDrawable(placeholder: ImageResource?) {
        // A null resource clears the view rather than keeping the previous image.
        val newDrawable = if (placeholder != null) ResourceDrawables.toDrawable(placeholder, imageView.resources) else null
        // stop the animation of the drawable being replaced
        val current = imageView.drawable
        if (current is Animatable) {
            current.stop()
        }
        imageView.setImageDrawable(newDrawable)
        updateAnimation()
    }

    fun updateAnimation() {
        val drawable = imageView.drawable
        if (drawable !is Animatable) {
            return
        }
        if (this.isRunning) {
            drawable.start()
        } else {
            drawable.stop()
        }
    }

    override fun toString(): String {
        return "ImageViewTarget(view=" + imageView + ')'
    }
}
