package app.di

import android.app.Application
import app.hilt.ComponentHolder
import com.lannedor.app.LannedorApplication

/**
 * The application's generated base, as Hilt's Gradle plugin would have made it: holds the singleton
 * component and injects the application before its own onCreate body runs.
 */
abstract class ApplicationBase : Application(), ComponentHolder {
	private val component by lazy { AppComponent(this) }

	override fun generatedComponent(): Any = component

	override fun onCreate() {
		component.injectLannedorApplication(this as LannedorApplication)
		super.onCreate()
	}
}
