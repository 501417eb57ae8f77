/*
 * Click handlers written as Function0 objects. Three of them copy text to the system clipboard and
 * confirm with a short toast, and one stops a job and detaches a content observer. The amount and
 * code copiers write true to their badge state only when a non-blank value reached the clipboard,
 * and false otherwise. The message copier instead closes the menu before copying.
 */
package app.messages

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.database.ContentObserver
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.contacts.permissions.MonetaryAmountInfo
import app.blocking.SmsMessage
import app.blocking.SmsThreadRepository
import com.lannedor.app.R
import kotlinx.coroutines.Job

class ClipboardCopyAction(
    private val context: Context,
    private val menuShown: MutableState<Boolean>,
    private val message: SmsMessage,
) : Function0<Unit> {
    override fun invoke() {
        // The menu is closed before copying.
        menuShown.value = false
        val clipboard = context.getSystemService(ClipboardManager::class.java)
        val clip = ClipData.newPlainText("message", message.body)
        // A null ClipboardManager skips the copy, and the toast below is shown in either case.
        clipboard?.setPrimaryClip(clip)

        Toast.makeText(context, context.getString(R.string.message_copied), Toast.LENGTH_SHORT).show()
    }
}

class CopyAmountAction(
    private val context: Context,
    private val showCopyBadge: MutableState<Boolean>,
    private val amountInfo: MonetaryAmountInfo,
) : Function0<Unit> {
    override fun invoke() {
        val amount = amountInfo.amount
        showCopyBadge.value = run {
            // A blank amount such as "  " copies nothing and sets the badge to false.
            if (!amount.isBlank()) {
                val clipboard =
                    context.getSystemService(ClipboardManager::class.java) ?: return@run false
                val clip = ClipData.newPlainText("amount", amount)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(context, context.getString(R.string.amount_copied, amount), Toast.LENGTH_SHORT)
                    .show()
                true
            } else {
                false
            }
        }
    }
}

class CopyCodeAction(
    private val context: Context,
    private val showCopyBadge: MutableState<Boolean>,
    private val code: String,
) : Function0<Unit> {
    override fun invoke() {
        showCopyBadge.value = run {
            if (!code.isBlank()) {
                val clipboard =
                    context.getSystemService(ClipboardManager::class.java) ?: return@run false
                val clip = ClipData.newPlainText("verification_code", code)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(context, context.getString(R.string.code_copied, code), Toast.LENGTH_SHORT)
                    .show()
                true
            } else {
                false
            }
        }
    }
}

class UnregisterObserverAction(
    private val job: Job,
    private val smsRepository: SmsThreadRepository,
    private val observer: ContentObserver,
) : Function0<Unit> {
    override fun invoke() {
        // Stops the job and detaches the observer from the repository's resolver
        job.cancel(null)
        // The repository's content resolver is used here, so the observer must have been
        // registered on that same resolver.
        smsRepository.contentResolver.unregisterContentObserver(observer)
    }
}
