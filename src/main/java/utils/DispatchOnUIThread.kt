package utils

import android.os.Handler
import android.os.Looper

/** Runs work on the main (UI) thread. */
val dispatchOnUIThread = Handler(Looper.getMainLooper())
