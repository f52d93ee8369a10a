/*
 * Stand-in for the Places SDK's client and its nearby and text search requests
 * (com.google.android.libraries.places, not served here). There is no Places service to ask, so a
 * search fails as one that can't reach it does, with an ApiException (NETWORK_ERROR).
 */
package com.google.android.libraries.places.api.net

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.model.CircularBounds
import com.google.android.libraries.places.api.model.Place

class PlacesClient internal constructor() {
    fun searchNearby(request: SearchNearbyRequest): Task<SearchNearbyResponse> = unreachable()

    fun searchByText(request: SearchByTextRequest): Task<SearchByTextResponse> = unreachable()

    private fun <T> unreachable(): Task<T> =
        Tasks.forException(ApiException(Status(CommonStatusCodes.NETWORK_ERROR, "The Places service can't be reached")))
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
