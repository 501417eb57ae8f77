package app.sync

import app.community.CommunitySyncCoordinator
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** Hands the main screen the singleton sync coordinator, which follows the screen's lifecycle. */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface SyncCoordinatorEntryPoint {
    /**
     * Resolved from SingletonComponent, so a CommunitySyncCoordinator binding must be installed
     * there.
     */
    fun syncCoordinator(): CommunitySyncCoordinator
}
