package me.saket.telephoto.zoomable.internal

// Telephoto's hardware-key modifier (internal, not served here) under its renamed name: the zoomable
// image's keys go to its [zoomableparts.KeyEventForwarder]; no key zooms or pans here.

import androidx.compose.ui.Modifier
import zoomableparts.KeyEventForwarder

object a_2 {
    fun a(forwarder: KeyEventForwarder): Modifier = Modifier
}
