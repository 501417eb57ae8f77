package com.lannedor.app.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One number of the community spam list; a report without label or tags decodes with a null label
 * and no tags.
 */
@Serializable
data class CommunitySpamReportDto(
    @SerialName("phone_number") val phoneNumber: String,
    val label: String? = null,
    val tags: List<String> = emptyList(),
)
