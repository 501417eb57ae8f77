package com.lannedor.app.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Registers a user; only display_name is required. An email is accepted only together with a
 * Google id_token.
 */
@Serializable
data class RegisterRequest(
    @SerialName("display_name") val displayName: String,
    @SerialName("device_token") val deviceToken: String? = null,
    val email: String? = null,
    @SerialName("id_token") val idToken: String? = null,
    val username: String? = null,
)
