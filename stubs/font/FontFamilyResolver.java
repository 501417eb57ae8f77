package font;

/** Stand-in for Compose UI text's FontFamily.Resolver (marker only: no caller uses it through this type). */
public interface FontFamilyResolver {
}
