// Replacement for compose-permissions (dev.jianastrero.compose_permissions), which no public registry serves:
// composePermission(permission) tells whether the app holds that permission, asked anew on each read.
package dev.jianastrero.compose_permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat

class ComposePermission(private val context: Context, val permission: String) {
    val isGranted: Boolean
        get() = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}

@Composable
fun composePermission(permission: String): ComposePermission {
    val context = LocalContext.current
    return remember(context, permission) { ComposePermission(context, permission) }
}
