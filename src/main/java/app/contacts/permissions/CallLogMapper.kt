package app.contacts.permissions

import app.blocking.BlockedNumberRecord
import app.blocking.CallGroup

/** Tags a call_history row with the name the call log cached for its number ("" when none). */
class CallLogMapper : (BlockedNumberRecord) -> CallLogMapper.TaggedCall {
    override fun invoke(record: BlockedNumberRecord) = TaggedCall(record.name.orEmpty(), record)

    class TaggedCall(val tag: String, private val record: BlockedNumberRecord) {
        fun toDomain() = CallGroup.Call(record.number, record.type)
    }
}
