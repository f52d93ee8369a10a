/*
 * Describes one stage of an image load for a React Native view. The event type code serves as the
 * short returned by d() and picks the event name through getImageEventName. b() builds the payload
 * and passes it to receiveEvent.
 */
package app.image3

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.facebook.react.uimanager.events.d_2
import app.ui.util2.getImageEventName

/**
 * Event emitted by [ReactImageView] about the state of an image load.
 */
class ImageLoadEvent : d_2 {
  private val eventType: Int
  private val uri: String?
  private val width: Int
  private val height: Int

  constructor(viewId: Int, eventType: Int) : this(null, viewId, eventType, 0, 0)

  constructor(uri: String?, viewId: Int, eventType: Int, width: Int, height: Int) : super(viewId) {
    this.uri = uri
    this.eventType = eventType
    this.width = width
    this.height = height
  }

  override fun d(): Short {
    return eventType.toShort()
  }

  override fun h(): String {
    return getImageEventName(eventType)
  }

  override fun b(rctEventEmitter: RCTEventEmitter) {
    var event: WritableMap? = null
    // The payload stays null unless a uri is known or the type is 2. For type 2, a nested source
    // map adds width, height and the uri as url, so (uri, id, 2, 640, 480) sends {uri, source:
    // {width: 640.0, height: 480.0, url}}.
    if (uri != null || eventType == 2) {
      event = Arguments.createMap()
      if (uri != null) {
        event.putString("uri", uri)
      }
      if (eventType == 2) {
        val `is` = Arguments.createMap()
        `is`.putDouble("width", width.toDouble())
        `is`.putDouble("height", height.toDouble())
        if (uri != null) {
          `is`.putString("url", uri)
        }
        event.putMap("source", `is`)
      }
    }
    rctEventEmitter.receiveEvent(d, getImageEventName(eventType), event)
  }
}
