/*
 * Wraps a target object, an integer kind and an argument into a no-argument function, so one class
 * can serve as many different UI callbacks. On each call, invoke casts target and arg to the types
 * that kind expects and performs one action. The actions are navigating, passing a field to a
 * callback, closing dialogs, sharing a contact, launching view-model coroutines, building table
 * lookups and unregistering content observers. Kinds 2, 6 and 10 return a value and the rest
 * return Unit. If target or arg has the wrong runtime type for the kind, the cast throws
 * ClassCastException when invoke runs.
 */
package app.ui

import app.R
import app.blocking.ContactAddress
import app.blocking.CallLogDataSource
import app.blocking.UnreadSmsObserver
import app.blocking.ContactDetail
import app.blocking.ContactPhoneEntry
import app.blocking.CallLogOrSmsObserver
import app.blocking.SmsMessage
import app.blocking.SmsThreadRepository
import app.calls.state.OptionItem
import app.contacts.ContactDetailViewModel
import app.contacts.ContactSectionAnchor
import app.contacts.DeleteContactAction
import app.contacts.ContactDetailUiState
import app.enums.EnumTable
import app.enums.EnumTableDescriptor
import app.enums.TableDescriptor
import app.list.LetterGridState
import app.navigation.Routes
import app.ui.NavigationAction as NavOptionsAction
import app.onboarding.googleSignInCoroutine
import app.onboarding.SignInViewModel as OnboardingViewModel
import app.parsing.AliasNames
import app.parsing.FormatParser
import app.parsing.support.ParserHelper
import app.settings.DeleteAccountJob
import app.settings.SettingsViewModel
import app.tables.ParsedTable
import app.tables.TableKind
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.launch

/**
 * The three values are fixed at construction, so every invoke repeats the same action and an
 * instance can be called any number of times.
 */
class ActionRunner(
    val target: Any,
    val kind: Int,
    val arg: Any
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val route = arg as Routes
                (target as NavController).navigate(route.route, NavOptionsAction(target, 4))
                return Unit
            }

            1 -> {
                (target as Function1<String, Unit>).invoke((arg as ContactPhoneEntry).number)
                return Unit
            }

            2 -> {
                // Header of the last anchor at or before the last visible item.
                val state = target as LetterGridState
                // With no sections the index falls back to 0. For anchors at list indexes 0, 12
                // and 30 and a last visible index of 20, the header of the anchor at 12 is
                // returned. The result is null when no anchor qualifies.
                val visibleIndex = (state.state.sections.lastOrNull()?.index ?: 0)
                return (arg as List<ContactSectionAnchor>)
                    .lastOrNull { it.listIndex <= visibleIndex }
                    ?.header
            }

            3 -> {
                // While a delete is in progress, the dismiss request is ignored and the dialog
                // flag stays unchanged.
                if ((target as ContactDetailUiState).isDeleting) return Unit
                (arg as MutableState<Boolean>).value = false
                return Unit
            }

            4 -> {
                val detail = arg as ContactDetail
                val context = target as Context
                val share = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    // The display name comes first, then each phone number, email, formatted
                    // address and note on its own line. Empty lists add nothing, and a null note
                    // is skipped.
                    val text = buildString {
                        append(detail.displayName)
                        for (number in detail.phoneNumbers) {
                            append('\n')
                            append(number)
                        }
                        for (email in detail.emails) {
                            append('\n')
                            append(email)
                        }
                        for (address in detail.addresses) {
                            append('\n')
                            append(address.formattedAddress)
                        }
                        if (detail.note != null) {
                            append('\n')
                            append(detail.note)
                        }
                    }
                    putExtra(Intent.EXTRA_TEXT, text)
                }
                // The chooser, titled from the share_contact string, lets the user pick the
                // receiving app.
                context.startActivity(Intent.createChooser(share, context.getString(R.string.share_contact)))
                return Unit
            }

            5 -> {
                (arg as MutableState<Boolean>).value = false
                // The dialog flag is cleared before the delete starts. Running in viewModelScope
                // ties the coroutine to the view model's lifetime.
                val vm = target as ContactDetailViewModel
                vm.viewModelScope.launch { DeleteContactAction(vm).run() }
                return Unit
            }

            6 -> {
                // One non-optional element per enum constant.
                val enumTable = target as EnumTable
                val values = enumTable.values
                // The descriptor is named by arg and sized to the number of constants.
                val descriptor: TableDescriptor = EnumTableDescriptor(arg as String, values.size)
                for (value in values) {
                    descriptor.put(value.name, false)
                }
                return descriptor
            }

            7 -> {
                (target as Function1<Int?, Unit>).invoke((arg as OptionItem).id)
                return Unit
            }

            8 -> {
                // An empty or whitespace-only body leaves the flag as it is.
                if (!(target as SmsMessage).body.isBlank()) {
                    (arg as MutableState<Boolean>).value = true
                }
                return Unit
            }

            9 -> {
                (target as Function1<Long?, Unit>).invoke((arg as SmsMessage).threadId)
                return Unit
            }

            10 -> {

                val parserConfig = arg as FormatParser
                val keys = java.util.LinkedHashMap<String, Int>()
                // Lowercasing happens only when case is ignored and the table is an enum.
                // Otherwise column labels are not added, and alias names keep their case.
                val flatten = parserConfig.config.ignoreCase && (target as ParsedTable).kind() == TableKind.ENUM
                // The table is prepared before its count and fields are read.
                ParserHelper.prepare(target as ParsedTable, parserConfig)
                val columnCount = (target as ParsedTable).count()

                for (columnIndex in 0 until columnCount) {
                    val columnAccess = (target as ParsedTable).fields(columnIndex)
                    var declaredMapping: AliasNames? = null

                    // Only a single alias annotation is taken into account.
                    for (accessOption in columnAccess) {
                        if (accessOption is AliasNames) {
                            // A second alias annotation clears the mapping and stops the scan, so
                            // a column with two or more gets no alias names.
                            if (declaredMapping != null) {
                                declaredMapping = null
                                break
                            }
                            declaredMapping = accessOption
                        }
                    }

                    val declaredNames = declaredMapping?.names()
                    if (declaredNames != null) {
                        for (declaredName in declaredNames) {
                            // Locale.ROOT makes lowercasing independent of the device locale, so
                            // "TITLE" always becomes "title".
                            val mappedName = if (flatten) declaredName.lowercase(java.util.Locale.ROOT) else declaredName
                            ParserHelper.put(keys, target as ParsedTable, mappedName, columnIndex)
                        }
                    }

                    // The column label is added only in flattened mode, after that column's alias
                    // names.
                    val columnLabel = if (flatten) (target as ParsedTable).label(columnIndex).lowercase(java.util.Locale.ROOT) else null
                    if (columnLabel != null) {
                        ParserHelper.put(keys, target as ParsedTable, columnLabel, columnIndex)
                    }
                }

                // Keys are inserted column by column, aliases before labels. An empty result is
                // returned as an empty map instead of the LinkedHashMap.
                return if (keys.isEmpty()) {
                    mapOf<String, Int>()
                } else {
                    keys
                }
            }

            11 -> {
                val vm = target as OnboardingViewModel
                val context = arg as Context
                // Sign-in runs in the view model's scope, with the context passed in from arg.
                vm.viewModelScope.launch { vm.googleSignInCoroutine(context) }
                return Unit
            }

            12 -> {
                (target as Function1<String, Unit>).invoke((arg as ContactAddress).formattedAddress)
                return Unit
            }

            13 -> {
                (arg as MutableState<Boolean>).value = false
                val vm = target as SettingsViewModel
                // DeleteAccountJob itself is the coroutine block, launched after the confirmation
                // flag is cleared.
                vm.viewModelScope.launch(block = DeleteAccountJob(vm))
                return Unit
            }

            14 -> {
                (target as CallLogDataSource).contentResolver.unregisterContentObserver(arg as CallLogOrSmsObserver)
                return Unit
            }

            else -> {
                (target as SmsThreadRepository).contentResolver.unregisterContentObserver(arg as UnreadSmsObserver)
                return Unit
            }
        }

    }
}
