/*
 * Stand-in for the Places SDK's client and its nearby and text search requests
 * (com.google.android.libraries.places, not served here). There is no Places service to ask: the
 * client answers from the places of its data file `places/places.json` (stubs/src/main/resources:
 * places around the cities the backend replacement serves), nearby ones within the request's
 * circle, text ones whose name or address holds the query (its trailing " in <area>" must name one
 * of the place's address components), nearest first.
 */
package com.google.android.libraries.places.api.net

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.model.AddressComponent
import com.google.android.libraries.places.api.model.AddressComponents
import com.google.android.libraries.places.api.model.CircularBounds
import com.google.android.libraries.places.api.model.Place
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class PlacesClient internal constructor() {
    fun searchNearby(request: SearchNearbyRequest): Task<SearchNearbyResponse> = answer {
        val bounds = request.bounds
        SearchNearbyResponse(nearest(known.filter { distance(it, bounds.center) <= bounds.radius }, bounds.center, request.maxResultCount))
    }

    fun searchByText(request: SearchByTextRequest): Task<SearchByTextResponse> = answer {
        val text = request.query.substringBeforeLast(" in ").trim()
        val area = request.query.substringAfterLast(" in ", "").trim()
        val matching = known.filter { place ->
            listOfNotNull(place.displayName, place.address).any { it.contains(text, ignoreCase = true) } &&
                (area.isEmpty() || place.addressComponents?.asList()?.any { it.name.equals(area, ignoreCase = true) } == true)
        }
        SearchByTextResponse(nearest(matching, request.locationBias?.center, request.maxResultCount))
    }

    private fun <T> answer(search: () -> T): Task<T> = Tasks.forResult(search())

    private fun nearest(places: List<Place>, center: LatLng?, max: Int?): List<Place> =
        (if (center == null) places else places.sortedBy { distance(it, center) }).take(max ?: 20)

    private fun distance(place: Place, center: LatLng): Float {
        val location = place.location ?: return Float.MAX_VALUE
        val result = FloatArray(1)
        Location.distanceBetween(center.latitude, center.longitude, location.latitude, location.longitude, result)
        return result[0]
    }

    companion object {
        /** The places the service knows: each with its name, address, position and address components ([name, type, short name]). */
        private val known: List<Place> by lazy {
            val text = PlacesClient::class.java.getResourceAsStream("/places/places.json")!!.use { it.readBytes().decodeToString() }
            Json.parseToJsonElement(text).jsonObject["places"]!!.jsonArray.map { it.jsonObject }.map { place ->
                val components = place["components"]!!.jsonArray.map { part ->
                    val fields = part.jsonArray.map { it.jsonPrimitive.content }
                    AddressComponent(fields[0], fields.getOrNull(2), listOf(fields[1]))
                }
                Place(place["name"]!!.jsonPrimitive.content, place["address"]!!.jsonPrimitive.content,
                    LatLng(place["lat"]!!.jsonPrimitive.double, place["lng"]!!.jsonPrimitive.double), AddressComponents(components))
            }
        }
    }
}

/** A place search's builder and request in one: the fields asked for and how many places at most. */
abstract class PlaceSearchRequest<T : PlaceSearchRequest<T>> internal constructor(val fields: List<Place.Field>) {
    var maxResultCount: Int? = null
        private set

    fun setMaxResultCount(count: Int?): T = self().also { maxResultCount = count }

    fun build(): T = self()

    protected abstract fun self(): T
}

class SearchNearbyRequest private constructor(val bounds: CircularBounds, fields: List<Place.Field>) : PlaceSearchRequest<SearchNearbyRequest>(fields) {
    var regionCode: String? = null
        private set

    fun setRegionCode(code: String?) = also { regionCode = code }

    override fun self() = this

    companion object {
        @JvmStatic
        fun builder(bounds: CircularBounds, fields: List<Place.Field>) = SearchNearbyRequest(bounds, fields)
    }
}

class SearchByTextRequest private constructor(val query: String, fields: List<Place.Field>) : PlaceSearchRequest<SearchByTextRequest>(fields) {
    companion object {
        @JvmStatic
        fun builder(query: String, fields: List<Place.Field>) = SearchByTextRequest(query, fields)
    }

    /** The area near which results come first, if any. */
    var locationBias: CircularBounds? = null
        private set

    fun setLocationBias(bias: CircularBounds?) = also { locationBias = bias }

    override fun self() = this
}

class SearchNearbyResponse(val places: List<Place>)

class SearchByTextResponse(val places: List<Place>)
