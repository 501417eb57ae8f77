package app.contacts.permissions

import app.blocking.CallHistoryRecord
import app.blocking.CallGroup

/** Tags a call_history row with the name the call log cached for its number ("" when none). */
class CallLogMapper : (CallHistoryRecord) -> CallLogMapper.TaggedCall {
    override fun invoke(record: CallHistoryRecord) = TaggedCall(record.name.orEmpty(), record)

    class TaggedCall(val tag: String, private val record: CallHistoryRecord) {
        fun toDomain() = CallGroup.Call(record.number, record.type)
    }
}
