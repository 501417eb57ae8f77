package app.contacts

import app.contacts.text.numbersEquivalent
import app.prefs.RemoveStringFromKeySet

/**
 * The favourite toggle: starring stars the contact through its first number and an empty list
 * throws; unstarring unstars every number given. The app's favourite numbers follow, so the
 * screen's favourite flag (PreferenceCollector) does too.
 */
internal suspend fun SetNumbersFavorite(viewModel: ContactDetailViewModel, makeFavorite: Boolean, numbers: List<String>) {
    val preferences = viewModel.contactRepository.appPreferences
    if (makeFavorite) {
        viewModel.contactRepository.setStarred(numbers.first(), true)
        preferences.addFavorites(numbers.toSet())
        return
    }
    numbers.forEach { number ->
        viewModel.contactRepository.setStarred(number, false)
    }
    preferences.getFavoritePhoneNumbers()
        .filter { favorite -> numbers.any { numbersEquivalent(favorite, it) } }
        .forEach { favorite -> preferences.runEdit(RemoveStringFromKeySet(favorite, null)) }
}
