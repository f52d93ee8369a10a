package deviceid

import java.util.UUID

/**
 * Émission d'un UUID aléatoire.
 */
internal fun generateUuid(): String = UUID.randomUUID().toString()
