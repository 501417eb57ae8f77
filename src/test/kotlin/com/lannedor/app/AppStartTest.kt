package com.lannedor.app

import android.app.Application
import android.app.NotificationManager
import android.content.ContentUris
import android.content.ContentValues
import android.content.pm.ShortcutManager
import android.provider.CallLog
import android.provider.ContactsContract
import app.contacts.permissions.PermissionUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import phone.PhoneProviders
import phone.PhoneSeed

/**
 * The application starts its favourite shortcuts and launcher badge, and both follow the phone's data.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Each shortcut is read back as its intent's data, so the expected list holds "tel:" numbers
     * in the order they were published.
     */
    private fun shortcuts() = app.getSystemService(ShortcutManager::class.java)!!.dynamicShortcuts.map { it.intent!!.data.toString() }

    /**
     * Sums the number of every posted notification, so the result is the launcher badge total, not
     * a count of notifications.
     */
    private fun badge() = shadowOf(app.getSystemService(NotificationManager::class.java)!!).allNotifications.sumOf { it.number }

    @Test
    fun publishesShortcutsAndBadgeAndFollowsChanges() {
        // Every permission the app asks for is granted, so the seeded contacts, calls and texts
        // can be read.
        shadowOf(app).grantPermissions(*PermissionUtils.permissionNames)
        PhoneProviders.install()
        PhoneSeed.addContact(app, "Thandi", "0825550101", starred = true)
        val pieter = PhoneSeed.addContact(app, "Pieter", "0835550102")
        PhoneSeed.addCall(app, "0715550123", CallLog.Calls.MISSED_TYPE)
        PhoneSeed.addSms(app, "0825550101", "Are you coming?", read = false)
        AppRun.settle()
        assertEquals(listOf("tel:0825550101"), shortcuts())
        // One missed call plus one unread text gives 2.
        assertEquals(2, badge())

        // Starring Pieter through the contacts provider should add his number as the second
        // shortcut, after Thandi's.
        app.contentResolver.update(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, pieter),
            ContentValues().apply { put(ContactsContract.Contacts.STARRED, 1) }, null, null)
        PhoneSeed.addCall(app, "0715550124", CallLog.Calls.MISSED_TYPE)
        PhoneSeed.addSms(app, "0835550102", "Call me", read = false)
        AppRun.settle()
        assertEquals(listOf("tel:0825550101", "tel:0835550102"), shortcuts())
        // Two missed calls and two unread texts now give 4.
        assertEquals(4, badge())
    }
}
