package shortcuts

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract
import app.blocking.ContactsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * Keeps the launcher's dynamic shortcuts in step with the favourite numbers: one call shortcut per
 * favourite. Starring a contact on the device refreshes the favourites, and so the shortcuts.
 */
class FavoriteShortcutUpdater(
	private val context: Context,
	private val contactsRepository: ContactsRepository,
) {
	fun start(scope: CoroutineScope) {
		// The handler is on the main looper, so onChange runs there and only launches the refresh.
		val observer = object : ContentObserver(Handler(Looper.getMainLooper())) {
			override fun onChange(selfChange: Boolean) {
				scope.launch { contactsRepository.refreshContacts() }
			}
		}
		// With true, changes under any descendant contact URI notify too.
		context.contentResolver.registerContentObserver(ContactsContract.Contacts.CONTENT_URI, true, observer)
		// The first refresh runs now, because the observer only fires on later changes.
		scope.launch { contactsRepository.refreshContacts() }
		scope.launch {
			// distinctUntilChanged skips republishing when the set is unchanged.
			contactsRepository.appPreferences.favoriteNumbers.distinctUntilChanged().collect { publish(it) }
		}
	}

	private fun publish(numbers: Set<String>) {
		// Without a ShortcutManager nothing is published.
		val shortcutManager = context.getSystemService(ShortcutManager::class.java) ?: return
		// Sorting keeps the kept subset stable. With a limit of 4 and 6 favourites, only the first
		// 4 in string order get shortcuts.
		val shortcuts = numbers.sorted().take(shortcutManager.maxShortcutCountPerActivity).map { number ->
			ShortcutInfo.Builder(context, "favorite_$number")
				.setShortLabel(number)
				.setIntent(Intent(Intent.ACTION_CALL, Uri.fromParts("tel", number, null)))
				.build()
		}
		// This replaces every dynamic shortcut, so an empty set removes them all.
		shortcutManager.setDynamicShortcuts(shortcuts)
	}
}
