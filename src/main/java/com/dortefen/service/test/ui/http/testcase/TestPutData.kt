/*
 * Serializable pair of integers, userId and id; either defaults to zero when absent from decoded
 * input.
 */
package com.dortefen.service.test.ui.http.testcase

import kotlinx.serialization.Serializable

@Serializable
data class TestPutData(val userId: Int = 0, val id: Int = 0)
