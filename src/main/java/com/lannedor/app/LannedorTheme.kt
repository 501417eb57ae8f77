package com.lannedor.app

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.prefs.TextSize
import app.theme.AppTheme

/**
 * The activity's theme: the stored dark theme and text size, as ThemedRootContent reads them from
 * the activity's preferences (each at its default until the preference flow emits).
 */
@Composable
fun MainActivity.LannedorTheme(content: @Composable () -> Unit) =
    AppTheme(appPreferences.darkMode.collectAsState(false).value, appPreferences.textSize.collectAsState(TextSize.Normal).value, content)
