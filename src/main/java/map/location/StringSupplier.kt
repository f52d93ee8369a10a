/*
 * Defers building a log message or value from one captured string until invoked, with kind
 * choosing the template. Most kinds return a formatted String. Kind 3 returns a TaggedLogger, and
 * kinds 14 to 16 return an Int computed from value's hashCode.
 */
package map.location

import com.ok.rn.carrier.modules.WBInitialParams
import logging.TaggedLogger
import logging.TaggedLoggerConfig

class StringSupplier(val value: String, val kind: Int) : Function0<Any> {
	// Produces the message or value selected by kind for the captured string.
	override fun invoke(): Any {
		return when (kind) {
			0 -> "TextField onValueChange: $value"
			1 -> "ktorHttpResponse:start:url=$value"
			2 -> "encodedParams = $value"
			3 -> TaggedLogger(value, TaggedLoggerConfig.primary, TaggedLoggerConfig.secondary)
			4 -> "getLatLngFromName,Name:$value"
			5 -> "Invalid coordinates for $value"
			6 -> "No results found for $value"
			7 -> "sendRegistCode result: $value"
			8 -> "lifecycle event onActivityStarted $value"
			9 -> "fetch login config error $value"
			10 -> "fetchUserInfo error $value"
			11 -> WBInitialParams.formatHttpHeaderLog(value)
			12 -> "onSuccess=$value"
			13 -> "onFailure=$value"
			// Int arithmetic here wraps on overflow without error, so results can be negative.
			14 -> (value.hashCode() + 819211901) * 31 + 1231
			15 -> value.hashCode() + 862697183
			16 -> value.hashCode() - 1011292625
			17 -> "Refreshed token: $value"
			18 -> "sendRegistrationTokenToServer($value)"
			19 -> "navigationByUri $value"
			else -> android.support.v4.media.session.b_2.F(value)
		}
	}
}
