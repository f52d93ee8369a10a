/*
 * Declares a ParcelWriter subclass holding an Anchor as relativeTo.
 */
package pipeline

import anchor.Anchor
import parcel.ParcelWriter

internal class TextFilter(val relativeTo: Anchor) : ParcelWriter()
