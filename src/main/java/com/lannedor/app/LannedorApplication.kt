/*
 * Starts the favorite-shortcut updater and the launcher-badge coordinator at process creation,
 * giving both one process-wide coroutine scope on the main thread.
 */
package com.lannedor.app

import app.di.ApplicationBase
import badge.LauncherBadgeCoordinator
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import shortcuts.FavoriteShortcutUpdater

@HiltAndroidApp
class LannedorApplication : ApplicationBase() {
    @Inject
    lateinit var favoriteShortcutUpdater: FavoriteShortcutUpdater

    @Inject
    lateinit var launcherBadgeCoordinator: LauncherBadgeCoordinator

    /**
     * SupervisorJob keeps one failed child from cancelling the other, and the empty handler drops
     * uncaught errors instead of crashing the process.
     */
    private val applicationScope = CoroutineScope(
        SupervisorJob() + Dispatchers.Main + CoroutineExceptionHandler { _, _ -> }
    )

    override fun onCreate() {
        super.onCreate()
        favoriteShortcutUpdater.start(applicationScope)
        launcherBadgeCoordinator.start(applicationScope)
    }
}
