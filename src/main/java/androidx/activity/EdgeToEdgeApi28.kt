@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package androidx.activity

import android.view.Window
import androidx.annotation.DoNotInline

open class EdgeToEdgeApi28 : EdgeToEdgeApi26() {
    /**
     * Kept out of callers so the API 28 cutout field stays inside this class.
     */
    @DoNotInline
    override fun adjustLayoutInDisplayCutoutMode(window: Window) {
        // Allow the window to extend into the DisplayCutout area on short-edged devices.
        Api28Impl.setCutoutModeShortEdges(window.attributes)
    }
}
