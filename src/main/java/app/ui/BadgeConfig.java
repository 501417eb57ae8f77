package app.ui;

/**
 * Holds a single shared composable lambda instance built once at class load.
 */
public abstract class BadgeConfig {
    public static final R.a_2 style;

    static {
        Object content = ViewModelComposableKt.getViewModelComposable();
        style = new R.a_2(-284584103, content, false);
    }
}
