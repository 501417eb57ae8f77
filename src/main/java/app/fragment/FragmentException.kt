package app.fragment

import app.host.HostFragment

/**
 * Exception raised for the given [fragment].
 */
public class FragmentException(
    public val fragment: HostFragment,
    message: String?,
) : RuntimeException(message)
