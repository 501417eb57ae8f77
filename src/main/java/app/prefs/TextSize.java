/*
 * Lists two text sizes: Normal has ordinal 0 and Small has ordinal 1.
 */
package app.prefs;

public enum TextSize
{
    Normal,
    Small;
}
