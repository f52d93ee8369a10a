/*
 * Links a bottom sheet's slide position to a ValueAnimator, so the animation fraction follows the
 * sheet between two detent offsets. The bounds are the offsets of the screen's largest undimmed
 * detent and the detent above it, as mapped by detentOffset. They are computed at construction and
 * again whenever a drag or settle begins, so detent changes take effect on the next gesture.
 * onSlide sets the animator's fraction directly instead of running it.
 */
package bottomsheet

import android.animation.ValueAnimator
import android.view.View
import listeners.ProfileViewModel
import screens.Sample
import com.google.android.material.bottomsheet.BottomSheetBehavior
import sheet.SheetCallback

/** Moves [animator] along while the sheet slides between the largest undimmed detent and the next one. */
class SheetSlideCallback(
  private val screen: Sample,
  private val viewToAnimate: View,
  targetValue: Float
) : SheetCallback() {

  private val animator: ValueAnimator

  /**
   * With three detents and a largest undimmed index of 0, the bounds are 0 and halfExpandedRatio.
   * With index 2 the upper index is clamped to 2, so both bounds are 1 and offsetRange is 0.
   */
  private var currentOffset: Float = detentOffset(screen.sheetLargestUndimmedDetentIndex)
  private var upperOffset: Float =
    detentOffset(
      (screen.sheetLargestUndimmedDetentIndex + 1).coerceIn(0, screen.sheetDetents.size - 1)
    )
  private var offsetRange: Float = upperOffset - currentOffset

  init {
      // Nothing in this class starts the animator. onSlide moves it through currentFraction, so
      // update listeners receive values from 0 to targetValue.
      animator = ValueAnimator.ofFloat(0.0f, targetValue).apply {
          duration = 1L
          addUpdateListener(ProfileViewModel(this@SheetSlideCallback, 2))
      }
  }



  override fun onSlide(view: View, offset: Float) {
    // The strict bounds also avoid dividing by a zero offsetRange, because no offset lies strictly
    // between equal bounds. For example, with bounds 0 and 0.5, an offset of 0.25 gives a fraction
    // of 0.5.
    if (currentOffset < offset && offset < upperOffset) {
      val fraction = (offset - currentOffset) / offsetRange
      animator.currentFraction = fraction
    }
  }

  override fun onStateChanged(state: Int, view: View) {
    if (state == BottomSheetBehavior.STATE_DRAGGING || state == BottomSheetBehavior.STATE_SETTLING
    ) {
      currentOffset = detentOffset(screen.sheetLargestUndimmedDetentIndex)
      upperOffset =
        detentOffset(
          (screen.sheetLargestUndimmedDetentIndex + 1).coerceIn(0, screen.sheetDetents.size - 1)
        )
      offsetRange = upperOffset - currentOffset
    }
  }

  /**
   * Handles sheets with one to three detents; any other count, or an index out of range, gives -1.
   * With three detents, the middle detent reads halfExpandedRatio and requires sheetBehavior to be
   * non-null.
   */
  fun detentOffset(index: Int): Float = run detentOffset@{
    when (screen.sheetDetents.size) {
      1 -> {
        return@detentOffset when (index) {
          0 -> 1F
          else -> -1F
        }
      }
      2 -> {
        return@detentOffset when (index) {
          1 -> 1F
          0 -> 0F
          else -> -1F
        }
      }
      3 -> {
        return@detentOffset when (index) {
          0 -> 0F
          1 -> screen.sheetBehavior!!.halfExpandedRatio
          2 -> 1F
          else -> -1F
        }
      }
      else -> return@detentOffset -1F
    }
  }



}
