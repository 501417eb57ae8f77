/*
 * Mirrors the settings DTO, but its field is nullable and defaults to null instead of false.
 */
package com.lannedor.app.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserSettingsUpdateDto(
    @SerialName("contact_sync_enabled") val contactSyncEnabled: Boolean? = null,
)
