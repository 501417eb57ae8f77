package app.contacts.text

import android.provider.CallLog
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.blocking.CallHistoryRecord
import app.contacts.ActionTypes
import app.contacts.ContactDetailRowContent
import app.contacts.DropdownMenuContent
import app.ui.ScreenContentLambda2
import app.blocking.ContactAddress
import app.blocking.ContactDetail
import app.blocking.ContactPhoneEntry
import com.lannedor.app.R
import java.text.DateFormat
import java.util.Date

/** Shared dialer helpers called as DialerUi members. */
object DialerUi {
	@JvmStatic fun digitsOnly(number: String?): String = app.contacts.text.digitsOnly(number)
	@JvmStatic fun stripToDialable(number: String?): String = app.contacts.text.stripToDialable(number)
	@JvmStatic fun normalizeNumber(number: String?): String = app.contacts.text.normalizeNumber(number)
	@JvmStatic fun numbersEquivalent(first: String?, second: String?): Boolean = app.contacts.text.numbersEquivalent(first, second)
	@JvmStatic fun numbersMatch(first: String?, second: String?): Boolean = app.contacts.text.numbersEquivalent(first, second)
	@JvmStatic fun matchesNumber(query: String?, number: String?): Boolean = app.contacts.text.matchesNumber(query, number)

	/** The "Outlined.ChatBubbleOutline" vector, built by its first user (IconLambda) and kept here. */
	@JvmField var chatBubbleOutlineIcon: i0.g_2? = null

	private var callIcon: ImageVector? = null

	/** The "Filled.Call" vector, built once: a rounded square standing in for the material glyph. */
	@JvmStatic
	fun secondaryIcon(): ImageVector = callIcon ?: ImageVector.Builder("Filled.Call", 24.dp, 24.dp, 24f, 24f)
		.addPath(PathBuilder().apply { moveTo(4f, 4f); horizontalLineTo(20f); verticalLineTo(20f); horizontalLineTo(4f); close() }.nodes,
			fill = SolidColor(Color.Black))
		.build().also { callIcon = it }

	/** The "Filled.Verified" vector, built by its first user and kept here. */
	@JvmStatic var verifiedIcon: ImageVector? = null

	/** A row: [title] over an optional [subtitle], a WhatsApp mark and a chevron when asked; tapping calls [onClick]. */
	@Composable @JvmStatic
	fun titleSubtitleCard(title: String, subtitle: String?, showWhatsApp: Boolean, showChevron: Boolean, onClick: (() -> Unit)?) {
		val row = if (onClick != null) Modifier.clickable { onClick() } else Modifier
		Row(modifier = row.fillMaxWidth().padding(horizontal = 20.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
			Column(modifier = Modifier.weight(1f)) {
				Text(title, style = MaterialTheme.typography.bodyLarge)
				if (subtitle != null) Text(subtitle, style = MaterialTheme.typography.bodyMedium)
			}
			if (showWhatsApp) Text("WhatsApp", style = MaterialTheme.typography.labelMedium)
			if (showChevron) Text("›", style = MaterialTheme.typography.titleMedium)
		}
	}

	@Suppress("UNUSED_PARAMETER") @JvmStatic
	fun titleSubtitleCard(title: String, subtitle: String?, showWhatsApp: Boolean, showChevron: Boolean, onClick: (() -> Unit)?, composer: Composer, changed: Int) =
		titleSubtitleCard(title, subtitle, showWhatsApp, showChevron, onClick)

	/** A heading ([title], "✓" when [verified]) over an optional [value] line and an optional [subtitle]. */
	@Composable @JvmStatic
	fun labeledTextRow(title: String, value: String? = null, verified: Boolean = false, subtitle: String? = null, modifier: Modifier? = null) {
		Column(modifier = (modifier ?: Modifier).fillMaxWidth().padding(horizontal = 20.dp)) {
			Text(if (verified) "$title ✓" else title, style = MaterialTheme.typography.headlineSmall)
			if (value != null) Text(value, style = MaterialTheme.typography.bodyLarge)
			if (!subtitle.isNullOrBlank() && subtitle != title) Text(subtitle, style = MaterialTheme.typography.bodyMedium)
		}
	}

	@Suppress("UNUSED_PARAMETER") @JvmStatic
	fun labeledTextRow(title: String, value: String?, verified: Boolean, subtitle: String?, modifier: Modifier?, composer: Composer, changed: Int, default: Int) =
		labeledTextRow(title, if (default and 2 != 0) null else value, default and 4 == 0 && verified, if (default and 8 != 0) null else subtitle, modifier)

	/**
	 * Call, message (in the app) and a third button, [thirdLabel] (the contact detail's SMS in the phone's SMS app), each
	 * enabled by its flag, and, when shown, a chat button; they share the row's width, so each stays on a narrow screen.
	 */
	@Composable @JvmStatic
	fun callActionRow(
		onCall: () -> Unit, onMessage: () -> Any?, onSecondCall: () -> Unit, callEnabled: Boolean, messageEnabled: Boolean,
		modifier: Modifier? = null, onChat: (() -> Unit)? = null, showChat: Boolean = false, thirdLabel: String = "SMS",
	) {
		Row(modifier = (modifier ?: Modifier).fillMaxWidth().padding(horizontal = 20.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
			val padding = PaddingValues(horizontal = 4.dp)
			Button(onClick = onCall, modifier = Modifier.weight(1f), enabled = callEnabled, contentPadding = padding) { Text(stringResource(R.string.call)) }
			OutlinedButton(onClick = { onMessage() }, modifier = Modifier.weight(1f), enabled = messageEnabled, contentPadding = padding) {
				Text(stringResource(R.string.messages_header))
			}
			OutlinedButton(onClick = onSecondCall, modifier = Modifier.weight(1f), enabled = callEnabled, contentPadding = padding) { Text(thirdLabel) }
			if (showChat && onChat != null) OutlinedButton(onClick = onChat, modifier = Modifier.weight(1f), contentPadding = padding) { Text("WhatsApp") }
		}
	}

	/** The caller screen's row (UnknownCallerLambda): its third action (CallAction k1) opens the dial pad with the number. */
	@Suppress("UNUSED_PARAMETER") @JvmStatic
	fun callActionRow(
		onCall: () -> Unit, onMessage: () -> Any?, onSecondCall: () -> Unit, callEnabled: Boolean, messageEnabled: Boolean,
		modifier: Modifier?, onChat: (() -> Unit)?, showChat: Boolean, composer: Composer, changed: Int, default: Int,
	) = callActionRow(onCall, onMessage, onSecondCall, callEnabled, messageEnabled, modifier, if (default and 64 != 0) null else onChat, default and 128 == 0 && showChat, "Keypad")

	/** The numbers, each with its label; a tap calls [onCall] with the number, when given. */
	@Composable @JvmStatic
	fun phoneNumberList(
		entries: List<ContactPhoneEntry>, whatsAppNumbers: Collection<*> = emptyList<Any>(), highlighted: Collection<*> = emptyList<Any>(),
		onCall: ((String) -> Unit)? = null, onMessage: ((String) -> Unit)? = null, onWhatsApp: ((String) -> Unit)? = null,
		compact: Boolean = false, modifier: Modifier? = null,
	) {
		Column(modifier = (modifier ?: Modifier).fillMaxWidth().padding(horizontal = 20.dp)) {
			entries.forEach { entry ->
				val row = if (onCall != null) Modifier.clickable { onCall(entry.number) } else Modifier
				Row(modifier = row.fillMaxWidth().padding(vertical = if (compact) 2.dp else 6.dp), verticalAlignment = Alignment.CenterVertically) {
					Text(entry.number, style = MaterialTheme.typography.bodyLarge)
					if (!entry.label.isNullOrBlank()) Text("  " + entry.label, style = MaterialTheme.typography.bodyMedium)
					if (entry.number in highlighted || whatsAppNumbers.any { numbersEquivalent(it?.toString(), entry.number) }) Text("  ●")
				}
			}
		}
	}

	@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST") @JvmStatic
	fun phoneNumberList(
		entries: List<ContactPhoneEntry>, whatsAppNumbers: Collection<*>, highlighted: Collection<*>, onCall: Function1<*, *>?,
		onMessage: Function1<*, *>?, onWhatsApp: Function1<*, *>?, compact: Boolean, modifier: Modifier?, composer: Composer, changed: Int, default: Int,
	) = phoneNumberList(
		entries, whatsAppNumbers, highlighted, if (default and 8 != 0) null else onCall as ((String) -> Unit)?,
		if (default and 16 != 0) null else onMessage as ((String) -> Unit)?, if (default and 32 != 0) null else onWhatsApp as ((String) -> Unit)?,
		default and 64 == 0 && compact, if (default and 128 != 0) null else modifier,
	)

	/** The contact's name in large type, with its company (details) below when known. */
	@Composable @JvmStatic
	fun contactHeader(contact: ContactDetail, modifier: Modifier? = null) {
		Column(modifier = (modifier ?: Modifier).fillMaxWidth().padding(horizontal = 20.dp, vertical = 12.dp)) {
			Text(contact.displayName, style = MaterialTheme.typography.headlineMedium)
			if (!contact.details.isNullOrBlank()) Text(contact.details, style = MaterialTheme.typography.bodyMedium)
		}
	}

	/**
	 * The contact's numbers (each with its label and, when [showWhatsApp] and one of
	 * [whatsAppNumbers] is the same number, a WhatsApp mark passing that one to [onWhatsApp]),
	 * then its e-mails, postal addresses and note: rows of ScreenContentLambda2 kind 4.
	 */
	@Composable @JvmStatic
	fun contactOptionsSheet(
		entries: List<ContactPhoneEntry>, addresses: List<ContactAddress>, emails: List<String>, note: String?, modifier: Modifier?,
		whatsAppNumbers: Collection<*>, showWhatsApp: Boolean, onWhatsApp: (String) -> Unit,
	) {
		val rows = entries.map { entry ->
			val chat = whatsAppNumbers.firstOrNull { numbersEquivalent(it?.toString(), entry.number) }?.takeIf { showWhatsApp }
			ContactDetailRowContent(entry.number, entry.label, showWhatsApp = chat != null, onWhatsApp = chat?.let { { onWhatsApp(it.toString()) } })
		} + (emails + addresses.map { it.formattedAddress } + listOfNotNull(note?.takeIf { it.isNotBlank() })).map { ContactDetailRowContent(it, null) }
		Column(modifier = (modifier ?: Modifier).fillMaxWidth()) { ScreenContentLambda2(rows, 4).invoke(currentComposer, 0) }
	}

	/**
	 * The contact's actions: favourite (★ when [isFavorite]), edit, and a More menu
	 * ([DropdownMenuContent]): unblock when [isBlocked], else block (both enabled by [blockEnabled]),
	 * and report as spam (enabled by [reportEnabled] while not [reporting]; More shows a progress
	 * mark meanwhile). [extraAction] is not shown; its one caller leaves it out.
	 */
	@Composable @JvmStatic
	fun contactActions(
		isFavorite: Boolean, onToggleFavorite: () -> Unit, onBlock: () -> Unit, onUnblock: () -> Unit, onReportSpam: () -> Unit,
		isBlocked: Boolean, blockEnabled: Boolean, modifier: Modifier? = null, onEdit: () -> Unit, extraAction: (() -> Unit)? = null,
		reportEnabled: Boolean, reporting: Boolean,
	) {
		Row(modifier = (modifier ?: Modifier).fillMaxWidth().padding(horizontal = 20.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
			OutlinedButton(onClick = onToggleFavorite) { Text(if (isFavorite) "★" else "☆") }
			OutlinedButton(onClick = onEdit) { Text(stringResource(R.string.edit_contact)) }
			val menuOpen = remember { mutableStateOf(false) }
			Column {
				OutlinedButton(onClick = { menuOpen.value = !menuOpen.value }) {
					if (reporting) CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp) else Text("More")
				}
				DropdownMenu(menuOpen.value, { menuOpen.value = false }) {
					DropdownMenuContent(isBlocked, onUnblock, blockEnabled, onBlock, reportEnabled, reporting, onReportSpam, menuOpen)
						.invoke(this as r.u_2, currentComposer as J.p_2, 0)
				}
			}
		}
	}

	@Suppress("UNUSED_PARAMETER") @JvmStatic
	fun contactActions(
		isFavorite: Boolean, onToggleFavorite: () -> Unit, onBlock: () -> Unit, onUnblock: () -> Unit, onReportSpam: () -> Unit,
		isBlocked: Boolean, blockEnabled: Boolean, modifier: Modifier?, onEdit: () -> Unit, extraAction: (() -> Unit)?,
		reportEnabled: Boolean, reporting: Boolean, composer: Composer, changed: Int, changed1: Int, default: Int,
	) = contactActions(
		isFavorite, onToggleFavorite, onBlock, onUnblock, onReportSpam, isBlocked, blockEnabled,
		if (default and 128 != 0) null else modifier, onEdit, if (default and 512 != 0) null else extraAction, reportEnabled, reporting,
	)

	/** [icon] and [text] in a row; a tap calls [onClick]. */
	@JvmStatic
	fun iconTextRow(icon: i0.g_2, text: String, onClick: () -> Unit, composer: Composer, changed: Int) {
		Row(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 20.dp, vertical = 12.dp),
			horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.CenterVertically) {
			Icon(icon, null)
			Text(text, style = MaterialTheme.typography.bodyLarge)
		}
	}

	/** The calls (call log rows of ScreenContentLambda2 kind 3), newest first as given, with a Clear button while any are listed. */
	@Composable @JvmStatic
	fun recentCallsSection(calls: List<*>, isClearing: Boolean, onClear: () -> Unit, modifier: Modifier? = null) {
		if (calls.isEmpty()) return
		Column(modifier = (modifier ?: Modifier).fillMaxWidth().padding(horizontal = 20.dp)) {
			Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
				Text("Recent calls", style = MaterialTheme.typography.titleMedium, modifier = Modifier.weight(1f))
				TextButton(onClear, null, !isClearing, null, null, null, null, null, null, ActionTypes.clearCallLogLabel, currentComposer, 0, 506)
			}
			ScreenContentLambda2(calls, 3).invoke(currentComposer, 0)
		}
	}

	@Suppress("UNUSED_PARAMETER") @JvmStatic
	fun recentCallsSection(calls: List<*>, isClearing: Boolean, onClear: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int) =
		recentCallsSection(calls, isClearing, onClear, modifier)

	/** One call: its kind, when it was and how long it took. */
	@Composable @JvmStatic
	fun callLogItem(call: CallHistoryRecord) {
		val kind = when (call.type) {
			CallLog.Calls.INCOMING_TYPE -> "Incoming"; CallLog.Calls.OUTGOING_TYPE -> "Outgoing"; CallLog.Calls.MISSED_TYPE -> "Missed"
			CallLog.Calls.REJECTED_TYPE -> "Rejected"; CallLog.Calls.BLOCKED_TYPE -> "Blocked"; else -> "Call"
		}
		val time = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(Date(call.timestamp))
		val length = if (call.duration > 0) " · ${call.duration / 60}:${"%02d".format(call.duration % 60)}" else ""
		Text("$kind · $time$length", modifier = Modifier.padding(vertical = 4.dp), style = MaterialTheme.typography.bodyMedium)
	}

	@Suppress("UNUSED_PARAMETER") @JvmStatic
	fun callLogItem(call: CallHistoryRecord, composer: Composer, changed: Int) = callLogItem(call)

	@Suppress("UNUSED_PARAMETER") @JvmStatic
	fun contactOptionsSheet(
		entries: List<ContactPhoneEntry>, addresses: List<ContactAddress>, emails: List<String>, note: String?, modifier: Modifier?,
		whatsAppNumbers: Collection<*>, showWhatsApp: Boolean, onWhatsApp: (String) -> Unit, composer: Composer, changed: Int, default: Int,
	) = contactOptionsSheet(entries, addresses, emails, note, if (default and 16 != 0) null else modifier, whatsAppNumbers, showWhatsApp, onWhatsApp)

	/** [icon] and [title] in a row, with a WhatsApp mark and a chevron when asked; a tap calls [onClick]. */
	@Suppress("UNUSED_PARAMETER") @JvmStatic
	fun iconTextButton(icon: i0.g_2, title: String, showWhatsApp: Boolean, showChevron: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) {
		Row(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 20.dp, vertical = 12.dp),
			horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.CenterVertically) {
			Icon(icon, null)
			Text(title, modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
			if (showWhatsApp) Text("WhatsApp", style = MaterialTheme.typography.labelMedium)
			if (showChevron) Text("›", style = MaterialTheme.typography.titleMedium)
		}
	}

	/** [icon] over [label], with [count] beside it when given and above zero; a tap calls [onClick] while [enabled]. */
	@Suppress("UNUSED_PARAMETER") @JvmStatic
	fun iconButtonWithBadge(label: String, onClick: () -> Unit, enabled: Boolean, modifier: Modifier?, icon: i0.g_2, count: Int?, composer: Composer, changed: Int, default: Int) {
		val base = if (default and 8 != 0) Modifier else modifier ?: Modifier
		Column(modifier = base.clickable(enabled = default and 4 != 0 || enabled, onClick = onClick).padding(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
			Row(verticalAlignment = Alignment.CenterVertically) {
				Icon(icon, label)
				if (count != null && count > 0) Text(count.toString(), style = MaterialTheme.typography.labelSmall)
			}
			Text(label, style = MaterialTheme.typography.labelMedium)
		}
	}

	/** A text button opening the contact's QR code ([onClick]). */
	@Suppress("UNUSED_PARAMETER") @JvmStatic
	fun qrCodeButton(onClick: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int) {
		TextButton(onClick = onClick, modifier = modifier ?: Modifier) { Text("QR code") }
	}

	/** The in-call buttons: mute ([muted] shows "Unmute"), keypad and end, with the number of calls when more than one. */
	@Suppress("UNUSED_PARAMETER") @JvmStatic
	fun inCallControls(callCount: Int, muted: Boolean, onMute: () -> Unit, onKeypad: () -> Unit, onEnd: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int) {
		Row(modifier = (modifier ?: Modifier).fillMaxWidth().padding(horizontal = 20.dp), horizontalArrangement = Arrangement.spacedBy(8.dp),
			verticalAlignment = Alignment.CenterVertically) {
			OutlinedButton(onClick = onMute) { Text(if (muted) "Unmute" else "Mute") }
			OutlinedButton(onClick = onKeypad) { Text("Keypad") }
			Button(onClick = onEnd) { Text("End") }
			if (callCount > 1) Text("$callCount calls", style = MaterialTheme.typography.labelMedium)
		}
	}

	/**
	 * The permissions step: whether all are granted ([granted], a switch passing changes to
	 * [onToggle]), a button asking for them ([onRequest]), one opening the app settings
	 * ([onOpenSettings]) and one leaving the step ([onSkip]).
	 */
	@Suppress("UNUSED_PARAMETER") @JvmStatic
	fun permissionsScreen(onToggle: (Boolean) -> Unit, onSkip: () -> Unit, onRequest: () -> Unit, onOpenSettings: () -> Unit, granted: Boolean, composer: Composer, changed: Int) {
		Column(modifier = Modifier.fillMaxWidth().padding(20.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
			Row(verticalAlignment = Alignment.CenterVertically) {
				Text(if (granted) "All permissions granted" else "Permissions needed", modifier = Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
				androidx.compose.material3.Switch(granted, onToggle, null, null, true, null, null, composer, 0)
			}
			Button(onClick = onRequest, enabled = !granted) { Text("Grant permissions") }
			TextButton(onClick = onOpenSettings) { Text("Open settings") }
			TextButton(onClick = onSkip) { Text(stringResource(R.string.cancel)) }
		}
	}
}
