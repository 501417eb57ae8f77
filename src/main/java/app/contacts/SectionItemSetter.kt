/*
 * A callback that writes one text field value into the edit list at index. Mode 0 targets the
 * phone numbers, and any other value targets the emails. The list is copied before the write, and
 * an index outside the list throws.
 */
package app.contacts

import kotlinx.coroutines.flow.update

class SectionItemSetter(
    private val viewModel: ContactDetailViewModel,
    private val index: Int,
    private val mode: Int, // 0 for phone, 1 for email
) : kotlin.jvm.functions.Function1<String, Unit> {
    override fun invoke(value: String) {
        when (mode) {
            0 -> viewModel.uiState.update { current ->
                current.copy(
                    editPhoneNumbers = current.editPhoneNumbers.toMutableList().also { it[index] = value },
                )
            }

            else -> viewModel.uiState.update { current ->
                current.copy(
                    editEmails = current.editEmails.toMutableList().also { it[index] = value },
                )
            }
        }
    }
}
