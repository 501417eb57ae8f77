package com.lannedor.app

import android.app.Application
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
 * `mvn -B -q test -Dtest=AppRun -Dcomponent=LannedorApplication`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppRun {
    @Test
    fun run() {
        val context: Context = RuntimeEnvironment.getApplication()
        startStandIns(context)
        when (val component = System.getProperty("component").orEmpty().ifBlank { "LannedorApplication" }) {
            "ShareReceiveActivity" -> println(shareToReceiver(context))
            "LannedorApplication" -> {
                settle()
                println(describeApplication(context))
            }
            else -> error("Unknown component $component")
        }
    }

    companion object {
        /** Grants the app's permissions as the user would, installs the phone's providers with seed data and starts the server stand-ins, pointing the app at them. */
        fun startStandIns(context: Context) {
            shadowOf(context as Application).grantPermissions(*PermissionUtils.permissionNames, "android.permission.POST_NOTIFICATIONS")
            PhoneProviders.install()
            PhoneSeed.setProfile(context, "Lerato Dlamini", "0825550100")
            PhoneSeed.addContact(context, "Thandi Mokoena", "0825550101", starred = true)
            PhoneSeed.addContact(context, "Pieter van Wyk", "0835550102")
            PhoneSeed.addCall(context, "0715550123", CallLog.Calls.MISSED_TYPE)
            PhoneSeed.addCall(context, "0825550101", CallLog.Calls.INCOMING_TYPE, new = false)
            PhoneSeed.addSms(context, "0825550101", "Your OTP is 489271. Do not share it.", read = false)
            PhoneSeed.addSms(context, "0835550102", "Paid R34.69 at Shop. Avail bal R1 200.00")
            val server = LannedorServer()
            server.addSpamReport("0215550199", "Telemarketer", listOf("spam", "sales"))
            System.setProperty("lannedor.api.url", server.start())
            val pages = PelralorPages()
            pages.addNumber("0215550199", "Acme Sales", listOf("Telemarketer"), 8)
            System.setProperty("lannedor.pelralor.url", pages.start())
            // Google sign-in finds the fixed local test account.
            signin.GoogleAccounts.signInTestAccount()
        }

        /** Runs the main looper until the app's coroutines (some on IO threads) have settled. */
        fun settle(rounds: Int = 40) {
            repeat(rounds) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(25)
            }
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
