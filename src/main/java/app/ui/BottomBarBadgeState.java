package app.ui;

/**
 * Value object for the two bottom-bar counts; equality covers both fields.
 */
public final class BottomBarBadgeState {
    public final int missedCalls;
    public final int unreadMessages;

    public BottomBarBadgeState(int missedCalls, int unreadMessages) {
        this.missedCalls = missedCalls;
        this.unreadMessages = unreadMessages;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BottomBarBadgeState)) {
            return false;
        }
        BottomBarBadgeState bottomBarBadgeState = (BottomBarBadgeState) other;
        if (this.missedCalls != bottomBarBadgeState.missedCalls) {
            return false;
        }
        return this.unreadMessages == bottomBarBadgeState.unreadMessages;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combine, e.g. missedCalls 2 and unreadMessages 3 give 2*31+3 =
        // 65.
        return (Integer.hashCode(this.missedCalls) * 31) + Integer.hashCode(this.unreadMessages);
    }

    @Override
    public final String toString() {
        return "BottomBarBadgeState(missedCalls=" + this.missedCalls + ", unreadMessages=" + this.unreadMessages + ")";
    }
}
