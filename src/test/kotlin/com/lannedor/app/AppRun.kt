package com.lannedor.app

import android.app.Activity
import com.lannedor.app.ui.incall.InCallActivity
import android.app.Application
import android.app.role.RoleManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import app.blocking.BlockEntry
import app.blocking.ContactBlockRepository
import app.blocking.ContactsRepository
import app.calls.state.ActiveCallState
import app.calls.state.CallStateManager
import android.content.pm.PackageManager
import org.robolectric.android.controller.ActivityController
import app.blocking.RegisterUserJob
import app.blocking.updateContactSyncSetting
import app.di.AppComponent
import app.hilt.ComponentHolder
import app.prefs.AppPreferences
import app.prefs.markGetStartedComplete
import java.io.File
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import android.app.NotificationManager
import android.content.Context
import android.content.pm.ShortcutManager
import android.os.Looper
import android.os.SystemClock
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Email
import android.provider.ContactsContract.CommonDataKinds.Note
import android.provider.ContactsContract.CommonDataKinds.Organization
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal
import android.view.MotionEvent
import android.provider.CallLog
import android.text.Spanned
import android.text.style.ClickableSpan
import android.provider.Settings
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadow.api.Shadow
import android.telephony.SmsManager
import android.telecom.TelecomManager
import app.contacts.permissions.PermissionUtils
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import phone.PhoneProviders
import phone.PhoneSeed
import server.LannedorServer
import server.PelralorPages

/**
 * The start runner: launches one component as Android would, on the phone and server stand-ins
 * with a little seed data, and writes what it shows. Run it with
 * `mvn -B -q test -Dtest=AppRun -Dcomponent=LannedorApplication`. An activity (`-Dcomponent=MainActivity`)
 * gets the intent extras `-Dextra.<name>=<value>` (message_thread_id as a Long) and, with
 * `-Ddata=<uri>`, that URI with action VIEW; its window (a phone's, 411×891 dp) is written to
 * target/app-run/<component>.png and its view tree to stdout and target/app-run/<component>.txt.
 * `-Dsms.<n>=<address>:<body>` adds received texts of one's own; MainActivity then takes the user's
 * steps `-Dstep.<n>=` in the order of n (see [userStep]), printing what each shows and the server's
 * users; `-Dfresh=true` starts it as freshly installed (see [startStandIns] for `-Dgoogle`, `-Dsync`).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class AppRun {
    @Test
    fun run() {
        val context: Context = RuntimeEnvironment.getApplication()
        // With -Dfresh=true nothing is granted and setup is left to do.
        startStandIns(context, setupDone = System.getProperty("fresh") != "true")
        (numbered("sms.").map { it to true } + numbered("unread.").map { it to false }).forEachIndexed { i, (text, read) ->
            val (address, body) = text.split(":", limit = 2)
            // Adding i milliseconds gives every text its own date, so they keep the given order:
            // all sms.<n> texts (read), then all unread.<n> texts.
            PhoneSeed.addSms(context, address, body, read, date = System.currentTimeMillis() + i)
            println("Text from $address in thread ${PhoneSeed.threadOf(context, address)}")
        }
        when (val component = System.getProperty("component").orEmpty().ifBlank { "LannedorApplication" }) {
            "ShareReceiveActivity" -> println(shareToReceiver(context))
            "LannedorApplication" -> {
                // Shortcuts and the badge are published by coroutines, so they only show up after
                // settling.
                settle()
                println(describeApplication(context))
            }
            "MainActivity" -> {
                val controller = Robolectric.buildActivity(MainActivity::class.java, intentFromProperties(context, MainActivity::class.java)).setup()
                settle()
                for (step in numbered("step.")) {
                    userStep(controller, step)
                    // The clipboard is printed only once the app has put something on it.
                    val clip = context.getSystemService(android.content.ClipboardManager::class.java)!!.primaryClip
                    println("After $step: ${visibleTexts(controller.get().window.decorView)}\n  server users: ${server.describeUsers()}" +
                        (clip?.let { "\n  clipboard: ${it.getItemAt(0).text}" } ?: ""))
                }
                println(writeWindow(controller.get(), component))
                println("Server users: ${server.describeUsers()}\n" + describeApplication(context))
                // Robolectric hands the started activities back latest first.
                generateSequence { shadowOf(context as Application).nextStartedActivity }.toList().asReversed()
                    .forEach { println("Started: ${it.action} ${it.dataString}") }
                println("Placed calls: " + shadowOf(context.getSystemService(TelecomManager::class.java)).allOutgoingCalls.map { it.address })
                println("Display over other apps: ${Settings.canDrawOverlays(context)}, call screening: " +
                    context.getSystemService(RoleManager::class.java)!!.isRoleHeld(RoleManager.ROLE_CALL_SCREENING))
            }
            "InCallActivity" -> {
                // -Dcall.state=<Call.STATE_…>: telecom reports the call from the URI in that state (-Dcall.count=<n> calls in all).
                System.getProperty("call.state")?.let { CallStateManager.stateFlow.value = ActiveCallState(it.toInt(), phoneNumber = System.getProperty("data")?.let { d -> Uri.parse(d).schemeSpecificPart }, canHold = true,
                    callCount = System.getProperty("call.count")?.toInt() ?: 0) }
                val activity = Robolectric.buildActivity(InCallActivity::class.java, intentFromProperties(context, InCallActivity::class.java)).setup().get()
                settle()
                println(writeWindow(activity, component))
            }
            "CallerCallScreeningService" -> println(screenCall(context, System.getProperty("data").orEmpty().ifBlank { "tel:0825550101" }))
            else -> error("Unknown component $component")
        }
    }

    companion object {
        /** The server stand-in of the last start. */
        lateinit var server: LannedorServer

        /**
         * Grants the app's permissions as the user would, installs the phone's providers with seed data and starts the server
         * stand-ins, pointing the app at them. Without [setupDone] the app is as freshly installed: nothing granted, setup to do.
         * `-Dgoogle=none` leaves the phone without a Google account; [syncOn] (`-Dsync=on`) leaves a set-up user registered
         * with contact sync on, as onboarding with a typed name does.
         */
        fun startStandIns(context: Context, setupDone: Boolean = true, syncOn: Boolean = System.getProperty("sync") == "on") {
            // POST_NOTIFICATIONS is granted on top of the app's own permission list.
            if (setupDone) shadowOf(context as Application).grantPermissions(*PermissionUtils.permissionNames, "android.permission.POST_NOTIFICATIONS")
            // The providers must be installed before any seeding, because every PhoneSeed call
            // writes into them.
            PhoneProviders.install()
            PhoneSeed.setProfile(context, "Lerato Dlamini", "0825550100")
            PhoneSeed.addContact(context, "Thandi Mokoena", "0825550101", starred = true)
            PhoneSeed.addContact(context, "Pieter van Wyk", "0835550102")
            PhoneSeed.addCall(context, "0715550123", CallLog.Calls.MISSED_TYPE)
            PhoneSeed.addCall(context, "0825550101", CallLog.Calls.INCOMING_TYPE, new = false)
            // Dated a minute back and unread, so that texts added by the run later sort after it.
            PhoneSeed.addSms(context, "0825550101", "Your OTP is 489271. Do not share it.", read = false, date = System.currentTimeMillis() - 60_000L)
            PhoneSeed.addSms(context, "0835550102", "Paid R34.69 at Shop. Avail bal R1 200.00")
            System.getProperty("contacts")?.let { addContacts(context, it) }
            if (System.getProperty("sending") == "off") stopSending(context)
            // The runner's own input: -Dseed.calls="number=type;…" (oldest first).
            val calls = seedList("seed.calls")
            // Each call is dated (size − i) minutes back; for 3 calls that is 3, 2 and 1 minute
            // ago, so the oldest comes first and all lie before calls added by steps.
            calls.forEachIndexed { i, call -> PhoneSeed.addCall(context, call[0], call[1].toInt(), date = System.currentTimeMillis() - (calls.size - i) * 60_000L) }
            server = LannedorServer()
            server.addSpamReport("0215550199", "Telemarketer", listOf("spam", "sales"))
            // The server must be started and its URL set before the app's component is first used
            // below.
            System.setProperty("lannedor.api.url", server.start())
            val pages = PelralorPages()
            // This is the same number the server reports, so both lookups have a result for it.
            pages.addNumber("0215550199", "Acme Sales", listOf("Telemarketer"), 8)
            System.setProperty("lannedor.pelralor.url", pages.start())
            // Google sign-in finds the fixed local test account.
            if (System.getProperty("google") == "none") signin.GoogleAccounts.signOut() else signin.GoogleAccounts.signInTestAccount()
            // The roles are only made available here; setup makes them held further down, so a
            // fresh install can still request them.
            shadowOf(context.getSystemService(RoleManager::class.java)).addAvailableRole(RoleManager.ROLE_DIALER)
            shadowOf(context.getSystemService(RoleManager::class.java)).addAvailableRole(RoleManager.ROLE_CALL_SCREENING)
            // A user who finished setup: onboarding steps done, the app the default phone app.
            if (!setupDone) return
            val component = (context as ComponentHolder).generatedComponent() as AppComponent
            // -Dseed.blocklist="number=label=tags=source;…": rows as blocking ("manual") or the community sync stores them.
            val blockList = component.callerIdRepositoryProvider.get() as ContactBlockRepository
            // Each entry needs four `=` fields or indexing throws; an unset property adds nothing.
            runBlocking { seedList("seed.blocklist").forEach { blockList.saveBlockEntry(BlockEntry(it[0], it[1], it[2], 1L, it[3])) } }
            val preferences = component.appPreferencesProvider.get() as AppPreferences
            runBlocking {
                preferences.markGetStartedComplete()
                preferences.markPermissionsIntroComplete(true)
                preferences.markOnboardingComplete(true)
                // The contact-sync consent step read the phone's contacts into the app (SignInViewModel.consent).
                (component.contactRepositoryProvider.get() as ContactsRepository).importContacts()
                if (syncOn) {
                    val repository = component.communityRepositoryProvider.get() as ContactBlockRepository
                    RegisterUserJob("Lerato Dlamini", repository, preferences.fetchDeviceToken(), null, null, null)
                    repository.updateContactSyncSetting(true)
                }
            }
            shadowOf(context.getSystemService(RoleManager::class.java)).addHeldRole(RoleManager.ROLE_DIALER)
            shadowOf(context.getSystemService(RoleManager::class.java)).addHeldRole(RoleManager.ROLE_CALL_SCREENING)
            ShadowSettings.setCanDrawOverlays(true)
        }

        /** The phone loses its SMS service (`-Dsending=off`): a text the app sends fails. */
        fun stopSending(context: Context) = Shadow.extract<ShadowContextImpl>((context as Application).baseContext)
            .removeSystemService(context.getSystemServiceName(SmsManager::class.java))

        /** The `;`-separated entries of a property, each split at `=`. */
        fun seedList(property: String) = System.getProperty(property).orEmpty().split(';').filter { it.isNotBlank() }.map { it.split('=') }

        /**
         * Puts the contacts of the file `-Dcontacts=<file>` on the phone, one a line: "Name | number | … | email: … |
         * address: … | note: … | company: … | whatsapp: <number>@s.whatsapp.net | starred"; "me | Name | number" is the owner's card,
         * "me" alone leaves the phone without one.
         */
        fun addContacts(context: Context, file: String) = File(file).readLines().filter { it.isNotBlank() }.forEach { line ->
            val fields = line.split("|").map { it.trim() }
            // "me" on its own deletes the owner's raw contacts.
            if (fields[0] == "me" && fields.size == 1) return@forEach run { context.contentResolver.delete(ContactsContract.Profile.CONTENT_RAW_CONTACTS_URI, null, null) }
            if (fields[0] == "me") return@forEach run { PhoneSeed.setProfile(context, fields[1], fields.getOrNull(2)) }
            // Fields with no ':' and other than "starred" are numbers: for "Ann | 082 | 083 |
            // email: a@b | starred" the contact gets 082, then 083 as a second phone row.
            val numbers = fields.drop(1).filter { ':' !in it && it != "starred" }
            val id = PhoneSeed.addContact(context, fields[0], numbers.firstOrNull(), "starred" in fields)
            numbers.drop(1).forEach { PhoneSeed.addRow(context, id, Phone.CONTENT_ITEM_TYPE, it) }
            // The split is limited to two parts, so values that contain ':' stay whole; a kind
            // missing from DATA_KINDS throws.
            fields.filter { ':' in it }.map { it.split(":", limit = 2).map(String::trim) }
                .forEach { (kind, value) -> PhoneSeed.addRow(context, id, DATA_KINDS.getValue(kind), value) }
        }

        private val DATA_KINDS = mapOf(
            "email" to Email.CONTENT_ITEM_TYPE, "address" to StructuredPostal.CONTENT_ITEM_TYPE, "note" to Note.CONTENT_ITEM_TYPE,
            "company" to Organization.CONTENT_ITEM_TYPE, "whatsapp" to "vnd.android.cursor.item/vnd.com.whatsapp.profile",
        )

        /** The shown views under [view], in tree order. */
        fun views(view: View): List<View> = when {
            // A view that is INVISIBLE or GONE hides its whole subtree.
            view.visibility != View.VISIBLE -> emptyList()
            view is ViewGroup -> listOf(view) + (0 until view.childCount).flatMap { views(view.getChildAt(it)) }
            else -> listOf(view)
        }

        /**
         * Touches the last shown view with the text [from] under [root] as a finger would (down, moves, up), sliding to the
         * last one with the text [to]; then settles.
         */
        fun touch(root: View, from: String, to: String = from) {
            fun center(label: String): FloatArray {
                // Takes the last match in tree order, so when a label is repeated the later view
                // (such as an index letter) wins.
                val view = views(root).last { it is TextView && it.text.toString() == label }
                val at = IntArray(2).also { view.getLocationInWindow(it) }
                // Window coordinates are used because the events are dispatched at the root view.
                return floatArrayOf(at[0] + view.width / 2f, at[1] + view.height / 2f)
            }
            val (start, end) = center(from) to center(to)
            // Every event of the gesture shares one down time.
            val down = SystemClock.uptimeMillis()
            fun send(action: Int, part: Float) = root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action,
                start[0] + (end[0] - start[0]) * part, start[1] + (end[1] - start[1]) * part, 0))
            send(MotionEvent.ACTION_DOWN, 0f)
            // Ten moves in 10% steps; when from and to are the same label the finger moves in
            // place.
            for (i in 1..10) send(MotionEvent.ACTION_MOVE, i / 10f)
            send(MotionEvent.ACTION_UP, 1f)
            settle()
        }

        /** Runs the main looper until the app's coroutines (some on IO threads) have settled. */
        fun settle(rounds: Int = 40) {
            // 40 rounds of 25 ms come to about a second; the sleeps let IO threads post their
            // results back to the main thread.
            repeat(rounds) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(25)
            }
        }

        /** The start intent: extras from `extra.<name>` properties, a `data` property as a VIEW URI. */
        fun intentFromProperties(context: Context, component: Class<*>): Intent {
            val intent = Intent(context, component)
            // A blank data property leaves the intent without an action or data.
            System.getProperty("data")?.takeIf { it.isNotBlank() }?.let {
                intent.action = Intent.ACTION_VIEW
                intent.data = Uri.parse(it)
            }
            for (name in System.getProperties().stringPropertyNames().filter { it.startsWith("extra.") }) {
                putExtra(intent, name.removePrefix("extra."), System.getProperty(name))
            }
            return intent
        }

        /**
         * Only message_thread_id is put as a Long (a non-numeric value throws); every other extra
         * is a String.
         */
        private fun putExtra(intent: Intent, key: String, value: String): Intent =
            if (key == "message_thread_id") intent.putExtra(key, value.toLong()) else intent.putExtra(key, value)

        /** The values of the properties `<prefix><n>`, in the order of n. */
        private fun numbered(prefix: String): List<String> = System.getProperties().stringPropertyNames()
            .filter { it.startsWith(prefix) }.sortedBy { it.removePrefix(prefix).toInt() }.map { System.getProperty(it) }

        /** Writes the activity's window as a PNG and its view tree as text; returns the text. */
        fun writeWindow(activity: Activity, component: String): String {
            val root = activity.window.decorView
            val dir = File("target/app-run").apply { mkdirs() }
            // Size is at least 1, because createBitmap throws on a zero size when the window has
            // not been laid out.
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File(dir, "$component.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            val dump = describeViews(root)
            File(dir, "$component.txt").writeText(dump)
            return dump
        }

        /** Every TextView under [view], shown or not, in tree order. */
        fun textViews(view: View): List<TextView> = when (view) {
            is TextView -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
            else -> emptyList()
        }

        /** The texts of the shown TextViews under [view], in tree order. */
        fun visibleTexts(view: View): List<String> = when {
            // Button and EditText are TextViews too, so their texts are listed.
            view.visibility != View.VISIBLE -> emptyList()
            view is TextView -> listOf(view.text.toString())
            view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
            else -> emptyList()
        }

        /**
         * Clicks (or [long] presses) the clickable ancestor of the first shown text, description or icon name (an icon's
         * tag) [label] that has one under [root], or taps the link [label] inside a shown text; then settles.
         */
        fun click(root: View, label: String, long: Boolean = false, wait: Boolean = true) {
            fun target(view: View): View? {
                var item: View = view
                // Climbs to the nearest clickable ancestor; for a plain click, a CompoundButton
                // among a row's children is taken instead, so clicking a switch's label toggles
                // the switch. No clickable ancestor gives null.
                while (!(if (long) item.isLongClickable else item.isClickable)) item = (item.parent as? ViewGroup)?.let { row ->
                    if (long) row else (0 until row.childCount).map(row::getChildAt).firstOrNull { it is CompoundButton } ?: row
                } ?: return null
                return item
            }
            // A match whose target is null does not end the search; the remaining children are
            // still tried.
            fun find(view: View): View? = when {
                (view is TextView && view.text.toString() == label || view.contentDescription?.toString() == label || view.tag == label) &&
                    view.visibility == View.VISIBLE -> target(view)
                view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
                else -> null
            }
            // Links are only tried when no view matched the label.
            fun link(view: TextView) = (view.text as? Spanned)?.let { text ->
                text.getSpans(0, text.length, ClickableSpan::class.java).firstOrNull { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) == label }
            }
            // A link is clicked through its span and returns straight away, without a
            // performClick; if nothing is found, the error lists the shown texts.
            val item: View = find(root) ?: views(root).filterIsInstance<TextView>().firstNotNullOfOrNull { v -> link(v)?.let { v to it } }
                ?.let { (view, span) -> return span.onClick(view).also { settle() } } ?: error("$label not in ${visibleTexts(root)}")
            if (long) item.performLongClick() else item.performClick()
            if (wait) settle()
        }

        /**
         * A user's step in [controller]'s activity, then [answerSystem]: `click:<text or description>`,
         * `longclick:<text>`, `press:<text>` (a click shown before the app's work ends: one pass of the main thread, e.g.
         * a busy button), `touch:<text>` (the last shown one: the A–Z index's letters), `drag:<text>><text>`,
         * `type:<text>` (into the first shown text field), `enter` (its keyboard action), `back`, `home` (to the background
         * and back, its state saved), `recreate` (as on turning the phone), `contact:<name>=<number>` (added on the phone),
         * `call:<number>=<call log type>` (a call in the phone's log),
         * `wait` (until the app's work ends) or `extra.<name>=<value>` (a new intent with that extra, as a second link would arrive).
         */
        fun userStep(controller: ActivityController<out Activity>, step: String) {
            val root = controller.get().window.decorView
            // Extra steps split at the first '.', so "extra.android.intent.extra.TEXT=hi" gives
            // the key android.intent.extra.TEXT.
            val separator = if (step.startsWith("extra.")) "." else ":"
            val value = step.substringAfter(separator, "")
            when (step.substringBefore(separator)) {
                "click", "longclick" -> click(root, value, long = step.startsWith("long"))
                "press" -> return click(root, value, wait = false).also { shadowOf(Looper.getMainLooper()).idle() }
                "touch", "drag" -> touch(root, value.substringBefore(">"), value.substringAfter(">"))
                "type" -> (views(root).first { it is EditText } as EditText).setText(value)
                "enter" -> (views(root).first { it is EditText } as EditText).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE)
                "back" -> (controller.get() as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
                "home" -> controller.pause().saveInstanceState(android.os.Bundle()).stop().restart().resume()
                "recreate" -> controller.recreate()
                "contact" -> value.split("=").let { (name, number) -> PhoneSeed.addContact(controller.get(), name, number) }
                "call" -> value.split("=").let { (number, type) -> PhoneSeed.addCall(controller.get(), number, type.toInt()) }
                "wait" -> {}
                "extra" -> value.split("=", limit = 2).let { (key, v) -> controller.newIntent(putExtra(Intent(controller.get(), controller.get().javaClass), key, v)) }
                else -> error("Unknown step $step")
            }
            settle()
            // Settling first lets the app issue its request before it gets answered.
            answerSystem(controller)
        }

        /**
         * Answers what the app asked Android for, as the user would: grants the requested permissions ([grant] false
         * refuses them), accepts the request for a role (the default phone app, call screening) or allows the app to
         * display over other apps; then the app comes back to the front. `-Drefuse=<text>` refuses each request
         * naming that text (a permission, a role or a settings page, e.g. OVERLAY).
         */
        fun answerSystem(controller: ActivityController<out Activity>, grant: Boolean = true) {
            val activity = controller.get()
            // Only peeks at the request; receiveResult takes it off the queue below, so the next
            // round sees the following request.
            val asked = shadowOf(activity).peekNextStartedActivityForResult()?.intent ?: return
            val permissions = asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")
            val role = asked.getStringExtra("android.intent.extra.ROLE_NAME")
            val overlay = asked.action == Settings.ACTION_MANAGE_OVERLAY_PERMISSION
            // Other started activities are left unanswered.
            if (permissions == null && role == null && !overlay) return
            // Matches by substring on the action, role and permission names; "OVERLAY" matches the
            // overlay settings action.
            val refused = System.getProperty("refuse")?.let { r -> listOfNotNull(asked.action, role, *permissions.orEmpty()).any { r in it } } == true
            val allow = grant && !refused
            if (allow && permissions != null) shadowOf(activity.application).grantPermissions(*permissions)
            if (allow && role != null) shadowOf(activity.getSystemService(RoleManager::class.java)).addHeldRole(role)
            if (allow && overlay) ShadowSettings.setCanDrawOverlays(true)
            // One result per requested permission, all granted or all denied.
            val results = permissions?.let { IntArray(it.size) { if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED } }
            val answer = Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", permissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results)
            // The system's dialog covers the activity, so it is paused while the result arrives
            // and then resumed.
            controller.pause()
            shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, if (allow) Activity.RESULT_OK else Activity.RESULT_CANCELED, answer)
            controller.resume()
            settle()
            // Only a grant recurses, and the recursion ends once no request is pending; a refusal
            // answers a single request.
            if (grant) answerSystem(controller) // the app may go on to its next request
        }

        /** One line per shown view: class, text, content description, clickable. */
        fun describeViews(root: View): String = buildString {
            fun visit(view: View, depth: Int) {
                if (view.visibility != View.VISIBLE) return
                append("  ".repeat(depth)).append(view.javaClass.simpleName)
                // Empty texts are left out of the line.
                if (view is TextView && view.text.isNotEmpty()) append(" \"").append(view.text).append('"')
                view.contentDescription?.let { append(" desc=\"").append(it).append('"') }
                if (view.isClickable) append(" clickable")
                appendLine()
                if (view is ViewGroup) for (i in 0 until view.childCount) visit(view.getChildAt(i), depth + 1)
            }
            visit(root, 0)
        }

        /**
         * Starts ShareReceiveActivity with ACTION_SEND as a sharing app would: `-Dshare.text=...` or
         * `-Dextra.<key>=...` (e.g. `-Dextra.android.intent.extra.TEXT=...`) as string extras, or
         * `-Dshare.vcard=<path>` as a text/x-vcard EXTRA_STREAM served on a content URI. Returns the
         * intent it started (component and share_forward_text).
         */
        fun shareToReceiver(context: Context): String {
            // text/plain by default; a vCard share replaces the type.
            val intent = android.content.Intent(android.content.Intent.ACTION_SEND).setType("text/plain")
            System.getProperties().stringPropertyNames().filter { it.startsWith("extra.") }
                .forEach { intent.putExtra(it.removePrefix("extra."), System.getProperty(it)) }
            System.getProperty("share.text")?.let { intent.putExtra(android.content.Intent.EXTRA_TEXT, it) }
            System.getProperty("share.vcard")?.let { path ->
                val uri = android.net.Uri.parse("content://com.lannedor.test.share/" + java.io.File(path).name)
                shadowOf(context.contentResolver).registerInputStreamSupplier(uri) { java.io.FileInputStream(path) }
                intent.setType("text/x-vcard").putExtra(android.content.Intent.EXTRA_STREAM, uri)
            }
            @Suppress("UNCHECKED_CAST")
            val activityClass = Class.forName("com.lannedor.app.share.ShareReceiveActivity") as Class<android.app.Activity>
            val activity = org.robolectric.Robolectric.buildActivity(activityClass, intent).setup().get()
            // Only 4 rounds (about 100 ms) are run before the started intent is read.
            settle(4)
            val started = shadowOf(activity).nextStartedActivity
            return buildString {
                appendLine("Shared: ${intent.type} ${intent.extras?.keySet()?.sorted()}")
                appendLine("Finished: ${activity.isFinishing}")
                // Flags print as 0x0 when nothing was started.
                appendLine("Started: ${started?.component?.className} flags=0x${Integer.toHexString(started?.flags ?: 0)}")
                appendLine("share_forward_text:")
                appendLine(started?.getStringExtra("share_forward_text"))
            }
        }

        /**
         * Rings the screening service with an incoming call from [uri] (overlays allowed), writes the
         * overlay window and returns the response and the overlay's views.
         */
        fun screenCall(context: Context, uri: String): String {
            // Overlays are allowed before the service is created.
            ShadowSettings.setCanDrawOverlays(true)
            val service = Robolectric.buildService(com.lannedor.app.telephony.CallerCallScreeningService::class.java).create().get()
            service.onScreenCall(org.robolectric.shadows.CallDetailsBuilder.newBuilder().setHandle(Uri.parse(uri))
                .setCallDirection(android.telecom.Call.Details.DIRECTION_INCOMING).build())
            settle()
            // When the service never responded, this prints "none".
            val response = shadowOf(service).lastRespondToCallInput.orElse(null)?.callResponse
            // The overlays are the views the service added to the window manager.
            val overlays = org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowWindowManagerImpl>(
                context.getSystemService(Context.WINDOW_SERVICE)).views
            return buildString {
                appendLine("Response: " + (response?.let { "disallow=${it.disallowCall} reject=${it.rejectCall} silence=${it.silenceCall}" } ?: "none"))
                appendLine("Overlay:")
                overlays.forEach { append(describeViews(it)) }
            }
        }

        /** The launcher shortcuts and the badge count the application published. */
        fun describeApplication(context: Context): String {
            val shortcuts = context.getSystemService(ShortcutManager::class.java)!!.dynamicShortcuts
            val badge = shadowOf(context.getSystemService(NotificationManager::class.java)!!).allNotifications
                .sumOf { it.number }
            return buildString {
                appendLine("Shortcuts:")
                shortcuts.forEach { appendLine("  ${it.shortLabel} -> ${it.intent?.data}") }
                appendLine("Launcher badge: $badge")
            }
        }
    }
}
