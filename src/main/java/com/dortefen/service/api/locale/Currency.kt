package com.dortefen.service.api.locale

import kotlinx.serialization.Serializable

/**
 * A country's currency details. No in-build caller reads a field yet, so it keeps none; the
 * decoder skips the fields the country list sends.
 */
@Serializable
class Currency
