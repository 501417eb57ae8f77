package app.action

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import app.prefs.AppPreferences
import com.lannedor.app.MainActivity
import hiltgen.GeneratedEntryPoint

/** Hilt's generated injection listener: injects the activity once its context is available. */
class ContextAvailableInjector(private val activity: MainActivity, private val kind: Int) : OnContextAvailableListener {
	override fun onContextAvailable(context: Context) {
		// The flag makes injection run once, even if the listener fires again for a later context.
		if (!activity.injected) {
			activity.injected = true
			val component = (activity.generatedComponent() as GeneratedEntryPoint).appComponent
			// This cast throws if the provider returns something other than AppPreferences.
			activity.appPreferences = component.appPreferencesProvider.get() as AppPreferences
		}
	}
}
