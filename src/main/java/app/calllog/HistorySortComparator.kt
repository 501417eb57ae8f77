/*
 * Orders three item kinds chosen by sortKind. 0 compares contact names after root-locale
 * lowercasing, 1 sorts grouped rows by descending timestamp, and any other value sorts plain rows
 * by descending timestamp. Each branch casts both arguments, so mixing item kinds throws
 * ClassCastException.
 */
package app.calllog

import java.util.Locale

import app.callblock.CallHistoryRowUiState
import app.contacts.model.ContactEntry

class HistorySortComparator(val sortKind: Int,) : Comparator<Any?> {
        override fun compare(o1: Any?, o2: Any?): Int {
            when (sortKind) {
                0 ->  {
                    return (o1 as ContactEntry).name.lowercase(Locale.ROOT)
                        .compareTo((o2 as ContactEntry).name.lowercase(Locale.ROOT))
                }
            }
            if (sortKind == 1) {
                return compareValues(
                    (o2 as GroupedCallHistoryRow).row.entry.timestamp,
                    (o1 as GroupedCallHistoryRow).row.entry.timestamp
                )
            }
            return compareValues(
                (o2 as CallHistoryRowUiState).entry.timestamp,
                (o1 as CallHistoryRowUiState).entry.timestamp
            )

        }


    }
