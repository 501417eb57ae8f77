package com.lannedor.app

import androidx.compose.runtime.Composable
import app.theme.AppTheme

/** The activity's theme: the app theme following the system's night mode, at the normal text size. */
@Composable
fun LannedorTheme(content: @Composable () -> Unit) = AppTheme(content = content)
