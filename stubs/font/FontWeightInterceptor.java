package font;

/** Stand-in for Compose UI text's PlatformResolveInterceptor: changes a requested weight before it is resolved. */
public interface FontWeightInterceptor {
    FontWeight intercept(FontWeight fontWeight);
}
