/*
 * Two filter choices, All and Unread, with an empty constructor.
 */
package app.messages;

public enum FilterMode {
    All,
    Unread;

    FilterMode() {
    }
}
