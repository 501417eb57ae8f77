package app.callblock

/** Who made a number's block-list row: the user on this device, or the community spam list. */
enum class BlockedNumberSource {
    MANUAL_NUMBER,
    COMMUNITY,
}
