package common

import androidx.compose.runtime.Composer
import material.MaterialComponents

/** Colours and corner radius of the contact screens' cards and backgrounds, from the theme. */
object CardStyle {
    /** Radius (dp) of a section card's rounded top corners. */
    const val CORNER_RADIUS: Float = 16f

    /** Screen background behind the contact list. */
    fun backgroundColor(composer: Composer): Long = MaterialComponents.colors(composer).background

    /** Fill of a section card. */
    fun containerColor(composer: Composer): Long = MaterialComponents.colors(composer).surfaceVariant
}
