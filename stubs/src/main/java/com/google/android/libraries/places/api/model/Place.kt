/*
 * Stand-in for the Places SDK's place model (com.google.android.libraries.places, not served
 * here): a place's name, address, position and address components, and the field names a request
 * asks for.
 */
package com.google.android.libraries.places.api.model

import com.google.android.gms.maps.model.LatLng

class Place(
    val displayName: String?,
    val address: String?,
    val location: LatLng?,
    val addressComponents: AddressComponents?,
) {
    enum class Field { ID, DISPLAY_NAME, ADDRESS, TYPES, LAT_LNG, ADDRESS_COMPONENTS }
}

/** One component of an address ("France", "FR", [country, political]). */
class AddressComponent(val name: String, val shortName: String?, val types: List<String>)

class AddressComponents(private val components: List<AddressComponent>) {
    fun asList(): List<AddressComponent> = components
}

/** A circle of [radius] metres around [center]. */
class CircularBounds private constructor(val center: LatLng, val radius: Double) {
    companion object {
        @JvmStatic
        fun newInstance(center: LatLng, radius: Double) = CircularBounds(center, radius)
    }
}
