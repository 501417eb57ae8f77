/*
 * Renders a contact list's alphabetical side index, contact rows, section headers and the user's
 * own card. letterIndex draws one label per entry of sectionLetters and sends taps and drags
 * through selectLetter. selectLetter turns a vertical pointer position into a letter and calls
 * onLetterSelected only when that letter is in availableSections. The index keeps its own state
 * for the measured height, the letter under the finger and the finger position, and selectLetter
 * reads and writes that same state. ContactRow and ContactCard hold no state and pass clicks on to
 * their callers.
 */
package app.contacts

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import app.avatar.Avatar
import app.blocking.MyProfileCard
import app.contacts.model.ContactEntry
import kotlin.math.roundToInt

/**
 * Holds 27 entries, with "#" at index 0 followed by A to Z. selectLetter indexes into this list by
 * position and falls back to its first entry, so the order here decides which letter each band of
 * the index maps to.
 */
val sectionLetters = listOf("#") + (('A'..'Z').map { it.toString() })

@Composable
fun letterIndex(
    availableSections: Set<String>,
    selectedLetter: String?,
    onLetterSelected: (String) -> Unit,
    modifier: Modifier,
) {
    val density = LocalDensity.current
    val colors = MaterialTheme.colorScheme
    // selectLetter writes activeLetter and dragY only when its showBubble argument is true. These
    // two values drive both the floating bubble and the highlighted label.
    val activeLetter = remember { mutableStateOf<String?>(null) }
    val dragY = remember { mutableFloatStateOf(0f) }
    val isDragging = remember { mutableStateOf(false) }
    // Height of the letter column after its vertical padding, in pixels. It stays 0 until the
    // first measurement, and selectLetter treats 0 as a signal to pick "#".
    val heightPx = remember { mutableStateOf(0) }
    // Half of the 60.dp bubble. It is subtracted from dragY so the bubble's center, rather than
    // its top edge, follows the finger.
    val bubbleHalfPx = with(density) { 30.dp.toPx() }

    Box(
        modifier = modifier
            .fillMaxHeight()
            .width(72.dp)
            .zIndex(0f),
        contentAlignment = Alignment.CenterEnd,
    ) {
        // isDragging is handed only to the drag handler and taps never touch it, so a tap alone
        // does not show the bubble.
        if (isDragging.value && activeLetter.value != null) {
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    // Keeps the bubble vertically centered on the finger.
                    .offset { IntOffset(0, (dragY.floatValue - bubbleHalfPx).roundToInt()) }
                    .size(60.dp)
                    .clip(CircleShape)
                    .background(colors.primary.copy(alpha = 0.28f)),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = activeLetter.value.orEmpty(),
                    color = colors.primary,
                    style = MaterialTheme.typography.displaySmall.copy(fontWeight = FontWeight.SemiBold),
                )
            }
        }
        // onSizeChanged and the pointer handlers come after the padding, so the measured height
        // and the touch offsets share the same padded frame. That keeps the ratio in selectLetter
        // consistent.
        Column(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .fillMaxHeight()
                .width(28.dp)
                .padding(vertical = 4.dp)
                .onSizeChanged { heightPx.value = it.height }
                .pointerInput(availableSections, heightPx.value) {
                    // The pointerInput block restarts whenever availableSections or the measured
                    // height changes, so the handler does not check against an outdated set. A tap
                    // passes false for showBubble, so it reports the letter but leaves
                    // activeLetter and dragY untouched.
                    detectTapGestures { offset ->
                        selectLetter(availableSections, onLetterSelected, heightPx, activeLetter, dragY, offset.y, false)
                    }
                }
                .pointerInput(availableSections, heightPx.value) {
                    // The drag handler gets the same height, letter and position state as the tap
                    // path, so both paths feed one bubble and one highlight.
                    LetterDragGesture(isDragging, availableSections, onLetterSelected, heightPx, activeLetter, dragY as J.e0_2, this)
                },
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Every letter is drawn, even ones with no contacts. This keeps 27 evenly spaced slots
            // that line up with the equal bands selectLetter divides the height into.
            sectionLetters.forEach { letter ->
                val active = letter in availableSections
                val selected = letter == selectedLetter || letter == activeLetter.value
                // Selected takes priority over active, so the letter under the finger shows in
                // primary even when its section has no contacts. Otherwise, present sections are
                // near full opacity and absent ones are dimmed to 0.32 alpha.
                val textColor = when {
                    selected -> colors.primary
                    active -> colors.onSurface.copy(alpha = .88f)
                    else -> colors.onSurface.copy(alpha = .32f)
                }
                Text(
                    text = letter,
                    color = textColor,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelSmall.copy(
                        fontSize = 10.sp,
                        fontWeight = if (selected) FontWeight.Bold else FontWeight.Medium,
                        textAlign = TextAlign.Center,
                    ),
                )
            }
        }
    }
}

@Composable
fun ContactRow(
    contact: ContactEntry,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    showNumber: Boolean = false,
) {
    val colors = MaterialTheme.colorScheme
    Column(modifier = modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(horizontal = 20.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Avatar(contact.photoUri, contact.displayName, true, null, 44.dp)
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 16.dp),
                verticalArrangement = Arrangement.spacedBy(2.dp),
            ) {
                Text(
                    text = contact.displayName,
                    color = colors.onSurface,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.bodyLarge.copy(fontSize = 16.sp, fontWeight = FontWeight.Normal),
                )
                // The second line shows the phone number when showNumber is set. Otherwise it
                // shows the company name, and it is left out entirely when that name is null,
                // empty or blank, leaving a single-line row.
                if (showNumber) {
                    Text(
                        text = contact.phoneNumber,
                        color = colors.onSurfaceVariant,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                } else {
                    val detail = contact.companyName
                    if (!detail.isNullOrBlank()) {
                        Text(
                            text = detail,
                            color = colors.onSurfaceVariant,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                }
            }
        }
        // The 80.dp inset equals 20.dp row padding plus the 44.dp avatar plus the 16.dp gap, so
        // the divider starts under the name text rather than under the avatar.
        HorizontalDivider(
            modifier = Modifier.padding(start = 80.dp),
            color = colors.outlineVariant.copy(alpha = 0.35f),
        )
    }
}

@Composable
fun SectionHeader(label: String, modifier: Modifier = Modifier) {
    Text(
        text = label,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 8.dp),
        color = MaterialTheme.colorScheme.primary,
        style = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.SemiBold),
    )
}

/**
 * editable defaults to whether the card has a contact id. When it is false, the card gets no click
 * handler and no edit hint, so onClick is not invoked.
 */
@Composable
fun ContactCard(
    myCard: MyProfileCard,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    editable: Boolean = myCard.contactId != null,
) {
    val colors = MaterialTheme.colorScheme
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .then(if (editable) Modifier.clickable(onClick = onClick) else Modifier),
        shape = RoundedCornerShape(20.dp),
        color = colors.surfaceVariant.copy(alpha = 0.45f),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            Text("My contact card", color = colors.onSurface, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            // A blank name, including whitespace only, shows "Unknown".
            Text("Name: ${myCard.displayName.ifBlank { "Unknown" }}", color = colors.onSurfaceVariant)
            if (editable) {
                Text("Tap to edit your contact", color = colors.primary, fontSize = 12.sp)
            }
        }
    }
}

// Maps a vertical offset inside the index to a letter and reports it when that section exists.
fun selectLetter(
    availableSections: Set<String>,
    onLetterSelected: (String) -> Unit,
    heightPx: MutableState<Int>,
    activeLetter: MutableState<String?>,
    dragY: MutableFloatState,
    offsetY: Float,
    showBubble: Boolean,
) {
    // Before the first measurement the height is 0, and dividing by it would give infinity or NaN,
    // so "#" is picked instead.
    val letter = if (heightPx.value <= 0) {
        sectionLetters.first()
    } else {
        // Splits the height into 27 equal bands. For example, with height 270 and offsetY 55,
        // 55/270*27 = 5.5, which truncates to 5 and gives "E". Offsets above the top or below the
        // bottom produce indexes outside 0..26 and are clamped to "#" or "Z".
        sectionLetters[((offsetY / heightPx.value) * sectionLetters.size).toInt().coerceIn(0, sectionLetters.lastIndex)]
    }
    if (showBubble) {
        activeLetter.value = letter
        dragY.floatValue = offsetY
    }
    // A letter with no contacts still updates the bubble above when showBubble is true, but it
    // never reaches onLetterSelected, so callers only see sections that exist.
    if (letter in availableSections) {
        onLetterSelected(letter)
    }
}
