/*
 * Stand-in for the Places SDK's entry point (com.google.android.libraries.places, not served here),
 * with the members the app calls. As the SDK does, it makes a client only after Places.initialize
 * with an API key (the app gives the one its manifest carries).
 */
package com.google.android.libraries.places.api

import android.content.Context
import com.google.android.libraries.places.api.net.PlacesClient

object Places {
    private var apiKey: String? = null

    @JvmStatic
    fun initialize(context: Context, apiKey: String) {
        this.apiKey = apiKey
    }

    @JvmStatic
    fun isInitialized(): Boolean = apiKey != null

    /** A client for the Places service; throws, as the SDK does, before [initialize]. */
    @JvmStatic
    fun createClient(context: Context): PlacesClient {
        check(isInitialized()) { "Places must be initialized first." }
        return PlacesClient()
    }
}
