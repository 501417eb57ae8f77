package com.lannedor.app.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A spam report; a null label is left out of the encoded request.
 */
@Serializable
data class SpamReportRequest(
    @SerialName("phone_number") val phoneNumber: String,
    val label: String? = null,
    val tags: List<String>,
)
