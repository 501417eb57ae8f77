package app.calls.audio

import android.media.Ringtone

/** The ringtone playing for an incoming call, null when none plays; answering stops and clears it. */
@Volatile
var ringtone: Ringtone? = null
