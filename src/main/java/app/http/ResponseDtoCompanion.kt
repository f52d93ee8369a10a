/*
 * Returns the ResponseDto serializer for a payload type, built from that payload's serializer.
 */
package app.http

import com.dortefen.analytics.http.ResponseDto
import kotlinx.serialization.KSerializer

class ResponseDtoCompanion {


	fun <T0> serializer(typeSerial0: KSerializer<T0>): KSerializer<ResponseDto<T0>> {
		return ResponseDto.ResponseDtoSerializer(typeSerial0)
	}
}
