package app.calllog

/** Which calls the history shows: all of them, or only the missed ones (call log type 3). */
enum class CallFilter {
    All,
    Missed,
}
