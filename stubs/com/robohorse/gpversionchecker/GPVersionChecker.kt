// Stand-in for GPVersionChecker (com.robohorse.gpversionchecker), which no public registry serves. The library
// asks Google Play for a newer version of the app; there is no Google Play here, so the check finds nothing.
package com.robohorse.gpversionchecker

import android.app.Activity

class GPVersionChecker private constructor(val activity: Activity) {
    class Builder(private val activity: Activity) {
        fun create(): GPVersionChecker = GPVersionChecker(activity)
    }
}
