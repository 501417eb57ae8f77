// Stands in for R8's name of Play services' GoogleApiManager: a() is reportSignOut(), which tells
// the (here absent) connected APIs that the user signed out.
package R1;

public final class d_2 {
    public static void a() {
    }
}
