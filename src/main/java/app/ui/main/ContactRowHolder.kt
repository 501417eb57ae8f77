package app.ui.main

import app.callblock.CallerDetailViewModel

/** What the caller-detail content is drawn from: its view model, the message action and the back action. */
data class ContactRowHolder(
    val first: CallerDetailViewModel,
    val second: Function1<Any?, Unit>,
    val third: Function0<Unit>,
)
