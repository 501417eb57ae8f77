/*
 * JSON body pairing a phone number, keyed phone_number, with a name; both are required.
 */
package com.lannedor.app.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NameContributionRequest(
    @SerialName("phone_number") val phoneNumber: String,
    val name: String,
)
