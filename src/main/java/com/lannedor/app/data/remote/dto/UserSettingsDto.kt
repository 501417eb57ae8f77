/*
 * Holds decoded user settings; contact_sync_enabled decodes as false when the field is absent.
 */
package com.lannedor.app.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserSettingsDto(
    @SerialName("contact_sync_enabled") val contactSyncEnabled: Boolean = false,
)
