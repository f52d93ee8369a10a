/*
 * Wraps a nullable CateInfo list; since it has no default, decoding requires the list key.
 */
package com.dortefen.service.test.ui.http.testcase

import java.util.ArrayList
import kotlinx.serialization.Serializable

@Serializable
data class Data(var list: ArrayList<CateInfo>?)
