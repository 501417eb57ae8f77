// Stand-in for Hilt's GeneratedComponentManagerHolder (invented name app.hilt.ComponentHolder): a
// real GeneratedComponentManager, so that Hilt's EntryPoints find the holder's component.
package app.hilt

import dagger.hilt.internal.GeneratedComponentManager

interface ComponentHolder : GeneratedComponentManager<Any> {
    override fun generatedComponent(): Any
}
