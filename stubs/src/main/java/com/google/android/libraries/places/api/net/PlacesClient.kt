/*
 * Stand-in for the Places SDK's client and its nearby and text search requests
 * (com.google.android.libraries.places, not served here). There is no Places service to ask: the
 * client answers from the places [PlacesClient.known] holds (a test puts the places of its area
 * there), nearby ones within the request's circle, text ones whose name or address holds the query
 * (its trailing " in <area>" must name one of the place's address components), nearest first; with
 * none known a search fails as one that can't reach the service does, with an ApiException
 * (NETWORK_ERROR).
 */
package com.google.android.libraries.places.api.net

import android.location.Location
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.model.CircularBounds
import com.google.android.libraries.places.api.model.Place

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

    private fun <T> answer(search: () -> T): Task<T> =
        if (known.isEmpty()) Tasks.forException(ApiException(Status(CommonStatusCodes.NETWORK_ERROR, "The Places service can't be reached")))
        else Tasks.forResult(search())

    private fun nearest(places: List<Place>, center: LatLng?, max: Int?): List<Place> =
        (if (center == null) places else places.sortedBy { distance(it, center) }).take(max ?: 20)

    private fun distance(place: Place, center: LatLng): Float {
        val location = place.location ?: return Float.MAX_VALUE
        val result = FloatArray(1)
        Location.distanceBetween(center.latitude, center.longitude, location.latitude, location.longitude, result)
        return result[0]
    }

    companion object {
        /** The places the service knows. */
        @JvmStatic
        val known: MutableList<Place> = mutableListOf()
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
