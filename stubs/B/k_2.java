// Stands in for R8's name of Play services' common.logging.Logger: a log tag with message prefixes.
package B;

public final class k_2 {
    public final String tag;
    public final String[] prefixes;

    public k_2(String tag, String[] prefixes) {
        this.tag = tag;
        this.prefixes = prefixes;
    }
}
