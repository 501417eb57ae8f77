/*
 * Maps a lookup as JSON; only phone_number is required when decoding, and missing name,
 * spam_reported, tags or source take their defaults.
 */
package com.lannedor.app.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LookupResponse(
    @SerialName("phone_number") val phoneNumber: String,
    val name: String? = null,
    @SerialName("spam_reported") val spamReported: Boolean = false,
    val tags: List<String> = emptyList(),
    val source: String? = null,
)
