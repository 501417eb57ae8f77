package navigation

/** The bottom-bar tabs under another name (ordinal, titleRes). */
typealias MainTab = app.navigation.Routes
