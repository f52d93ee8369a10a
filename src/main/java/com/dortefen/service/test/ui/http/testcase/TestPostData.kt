/*
 * Serializable holder of a single required integer id for kotlinx.serialization.
 */
package com.dortefen.service.test.ui.http.testcase

import kotlinx.serialization.Serializable

@Serializable
data class TestPostData(val id: Int)
