package app.ui;

/**
 * Holds a single shared composable lambda instance built once at class load.
 */
public abstract class SettingsRouteContent {
    public static final R.a_2 content;

    static {
        // Read once in the static initializer, so every use of content shares this object.
        Object screen = ViewModelComposableKt.getViewModelComposable();
        content = new R.a_2(-284584103, screen, false);
    }
}
