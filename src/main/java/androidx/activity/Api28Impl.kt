/*
 * Forwards each call straight to an Android platform setter for view outline shadow colours, the
 * window's display-cutout layout mode or StaticLayout line spacing, and keeps no state between
 * calls.
 */
package androidx.activity

import android.text.StaticLayout
import android.view.View
import android.view.WindowManager

object Api28Impl {
    fun setAmbientShadowColor(color: Int, view: View) {
        view.setOutlineAmbientShadowColor(color)
    }

    fun setCutoutModeAlways(attrs: WindowManager.LayoutParams) {
        // Lets window content extend into a cutout on any edge of the screen.
        attrs.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
    }

    fun setSpotShadowColor(color: Int, view: View) {
        view.setOutlineSpotShadowColor(color)
    }

    fun applyLineSpacingFromFallbacks(
        staticLayoutBuilder: StaticLayout.Builder,
        useFallbacks: Boolean
    ) {
        staticLayoutBuilder.setUseLineSpacingFromFallbacks(useFallbacks)
    }

    fun setCutoutModeShortEdges(attrs: WindowManager.LayoutParams) {
        // Lets window content extend into a cutout only on the screen's short edges.
        attrs.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    }
}
