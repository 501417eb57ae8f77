package com.lannedor.app.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Adds a number to the user's block list under an optional label.
 */
@Serializable
data class BlockNumberRequest(
    @SerialName("phone_number") val phoneNumber: String,
    val label: String? = null,
)
