/*
 * Builds the RNPageParam serializer around a given serializer for its type parameter T.
 */
package com.ok.intl.feature.main.screen.home.data

import kotlinx.serialization.KSerializer

class RNPageParamSerializers {

    fun <T> serializer(typeSerial0: KSerializer<T>): KSerializer<RNPageParam<T>> {
        return RNPageParam.serializer(typeSerial0)
    }
}
