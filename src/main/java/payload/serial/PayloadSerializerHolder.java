/*
 * Returns the serializer for the WBIMBasePayload type by reading that class's lazily cached
 * serializer delegate.
 */
package payload.serial;

import com.dortefen.service.api.im.payload.WBIMBasePayload;

import kotlinx.serialization.KSerializer;

public final class PayloadSerializerHolder {
	public PayloadSerializerHolder() {}

	public final KSerializer<WBIMBasePayload> serializer() {
		return (KSerializer<WBIMBasePayload>) WBIMBasePayload.$cachedSerializer$delegate.getValue();
	}
}
