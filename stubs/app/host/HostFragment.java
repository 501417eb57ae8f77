package app.host;

/** Stand-in for androidx.fragment.app.Fragment (not on the class path), as R8 named it. */
public class HostFragment {
}
