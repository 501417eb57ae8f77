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
import android.content.pm.PackageManager
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import app.blocking.ContactBlockRepository
import app.blocking.RegisterUserJob
import app.blocking.updateSpamSettings
import app.di.AppComponent
import app.hilt.ComponentHolder
import app.prefs.AppPreferences
import app.prefs.saveTrueFlag
import java.io.File
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import android.app.NotificationManager
import android.content.Context
import android.content.pm.ShortcutManager
import android.os.Looper
import android.provider.CallLog
import app.contacts.permissions.PermissionUtils
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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
 * MainActivity then takes the user's steps `-Dsteps="a;b;…"` (see [userStep]) and prints the server's
 * users; `-Dfresh=true` starts it as freshly installed (see [startStandIns] for `-Dgoogle`, `-Dsync`).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class AppRun {
    @Test
    fun run() {
        val context: Context = RuntimeEnvironment.getApplication()
        startStandIns(context, setupDone = System.getProperty("fresh") != "true")
        when (val component = System.getProperty("component").orEmpty().ifBlank { "LannedorApplication" }) {
            "ShareReceiveActivity" -> println(shareToReceiver(context))
            "LannedorApplication" -> {
                settle()
                println(describeApplication(context))
            }
            "MainActivity" -> {
                val controller = Robolectric.buildActivity(MainActivity::class.java, intentFromProperties(context, MainActivity::class.java)).setup()
                settle()
                System.getProperty("steps").orEmpty().split(';').filter { it.isNotBlank() }.forEach { step ->
                    userStep(controller, step.trim())
                    println("> $step: ${visibleTexts(controller.get().window.decorView)}\n  server users: ${server.describeUsers()}")
                }
                println(writeWindow(controller.get(), component))
                println("Server users: ${server.describeUsers()}\n" + describeApplication(context))
            }
            "InCallActivity" -> {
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
            if (setupDone) shadowOf(context as Application).grantPermissions(*PermissionUtils.permissionNames, "android.permission.POST_NOTIFICATIONS")
            PhoneProviders.install()
            PhoneSeed.setProfile(context, "Lerato Dlamini", "0825550100")
            PhoneSeed.addContact(context, "Thandi Mokoena", "0825550101", starred = true)
            PhoneSeed.addContact(context, "Pieter van Wyk", "0835550102")
            PhoneSeed.addCall(context, "0715550123", CallLog.Calls.MISSED_TYPE)
            PhoneSeed.addCall(context, "0825550101", CallLog.Calls.INCOMING_TYPE, new = false)
            PhoneSeed.addSms(context, "0825550101", "Your OTP is 489271. Do not share it.", read = false)
            PhoneSeed.addSms(context, "0835550102", "Paid R34.69 at Shop. Avail bal R1 200.00")
            server = LannedorServer()
            server.addSpamReport("0215550199", "Telemarketer", listOf("spam", "sales"))
            System.setProperty("lannedor.api.url", server.start())
            val pages = PelralorPages()
            pages.addNumber("0215550199", "Acme Sales", listOf("Telemarketer"), 8)
            System.setProperty("lannedor.pelralor.url", pages.start())
            // Google sign-in finds the fixed local test account.
            if (System.getProperty("google") == "none") signin.GoogleAccounts.signOut() else signin.GoogleAccounts.signInTestAccount()
            shadowOf(context.getSystemService(RoleManager::class.java)).addAvailableRole(RoleManager.ROLE_DIALER)
            // A user who finished setup: onboarding steps done, the app the default phone app.
            if (!setupDone) return
            val component = (context as ComponentHolder).generatedComponent() as AppComponent
            val preferences = component.appPreferencesProvider.get() as AppPreferences
            runBlocking {
                preferences.saveTrueFlag()
                preferences.markPermissionsIntroComplete(true)
                preferences.markOnboardingComplete(true)
                if (syncOn) {
                    val repository = component.communityRepositoryProvider.get() as ContactBlockRepository
                    RegisterUserJob("Lerato Dlamini", repository, preferences.fetchDeviceToken(), null, null, null)
                    repository.updateSpamSettings(true)
                }
            }
            shadowOf(context.getSystemService(RoleManager::class.java)).addHeldRole(RoleManager.ROLE_DIALER)
        }

        /** Runs the main looper until the app's coroutines (some on IO threads) have settled. */
        fun settle(rounds: Int = 40) {
            repeat(rounds) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(25)
            }
        }

        /** The start intent: extras from `extra.<name>` properties, a `data` property as a VIEW URI. */
        fun intentFromProperties(context: Context, component: Class<*>): Intent {
            val intent = Intent(context, component)
            System.getProperty("data")?.takeIf { it.isNotBlank() }?.let {
                intent.action = Intent.ACTION_VIEW
                intent.data = Uri.parse(it)
            }
            for (name in System.getProperties().stringPropertyNames().filter { it.startsWith("extra.") }) {
                val key = name.removePrefix("extra.")
                val value = System.getProperty(name)
                if (key == "message_thread_id") intent.putExtra(key, value.toLong()) else intent.putExtra(key, value)
            }
            return intent
        }

        /** Writes the activity's window as a PNG and its view tree as text; returns the text. */
        fun writeWindow(activity: Activity, component: String): String {
            val root = activity.window.decorView
            val dir = File("target/app-run").apply { mkdirs() }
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
            view.visibility != View.VISIBLE -> emptyList()
            view is TextView -> listOf(view.text.toString())
            view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
            else -> emptyList()
        }

        /** Clicks the clickable ancestor of the shown text [label] under [root] (or the switch of its row), then settles. */
        fun click(root: View, label: String) {
            fun find(view: View): View? = when {
                view is TextView && view.text.toString() == label && view.visibility == View.VISIBLE -> view
                view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
                else -> null
            }
            var item: View = find(root) ?: error("$label not in ${visibleTexts(root)}")
            while (!item.isClickable) item = (item.parent as ViewGroup).let { row -> (0 until row.childCount).map(row::getChildAt).firstOrNull { it is CompoundButton } ?: row }
            item.performClick()
            settle()
        }

        /** A user's step in [controller]'s activity: `type:<text>` types into the shown text field, anything else taps that text; then [answerSystem]. */
        fun userStep(controller: ActivityController<out Activity>, step: String) {
            val root = controller.get().window.decorView
            fun field(view: View): EditText? = if (view is EditText) view else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { field(g.getChildAt(it)) } }
            if (step.startsWith("type:")) field(root)!!.setText(step.removePrefix("type:")).also { settle() } else click(root, step)
            answerSystem(controller)
        }

        /**
         * Answers what the app asked Android for, as the user would: grants the requested permissions ([grant] false
         * refuses them) or accepts the request to become the default phone app; then the app comes back to the front.
         */
        fun answerSystem(controller: ActivityController<out Activity>, grant: Boolean = true) {
            val activity = controller.get()
            val asked = shadowOf(activity).peekNextStartedActivityForResult()?.intent ?: return
            val permissions = asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")
            val role = asked.getStringExtra("android.intent.extra.ROLE_NAME")
            if (permissions == null && role == null) return
            if (grant && permissions != null) shadowOf(activity.application).grantPermissions(*permissions)
            if (grant && role != null) shadowOf(activity.getSystemService(RoleManager::class.java)).addHeldRole(role)
            val results = permissions?.let { IntArray(it.size) { if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED } }
            val answer = Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", permissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results)
            controller.pause()
            shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, if (grant) Activity.RESULT_OK else Activity.RESULT_CANCELED, answer)
            controller.resume()
            settle()
            if (grant) answerSystem(controller) // the app may go on to its next request
        }

        /** One line per shown view: class, text, content description, clickable. */
        fun describeViews(root: View): String = buildString {
            fun visit(view: View, depth: Int) {
                if (view.visibility != View.VISIBLE) return
                append("  ".repeat(depth)).append(view.javaClass.simpleName)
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
            settle(4)
            val started = shadowOf(activity).nextStartedActivity
            return buildString {
                appendLine("Shared: ${intent.type} ${intent.extras?.keySet()?.sorted()}")
                appendLine("Finished: ${activity.isFinishing}")
                appendLine("Started: ${started?.component?.className} flags=0x${Integer.toHexString(started?.flags ?: 0)}")
                appendLine("share_forward_text:")
                appendLine(started?.getStringExtra("share_forward_text"))
            }
        }

        /**
         * Rings the screening service with an incoming call from [uri] (overlays allowed, the Phone
         * tab's tables read as the app would), writes the overlay window and returns the response
         * and the overlay's views.
         */
        fun screenCall(context: Context, uri: String): String {
            org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true)
            val service = Robolectric.buildService(com.lannedor.app.telephony.CallerCallScreeningService::class.java).create().get()
            runBlocking { service.callHistoryRepository.refresh() }
            service.onScreenCall(org.robolectric.shadows.CallDetailsBuilder.newBuilder().setHandle(Uri.parse(uri))
                .setCallDirection(android.telecom.Call.Details.DIRECTION_INCOMING).build())
            settle()
            val response = shadowOf(service).lastRespondToCallInput.orElse(null)?.callResponse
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
