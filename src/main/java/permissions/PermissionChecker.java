/*
 * Static helper that asks the platform whether a set of runtime permissions is already held,
 * without requesting any.
 */
package permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.List;

/**
 * Runtime permission checks.
 */
public final class PermissionChecker {

    private PermissionChecker() {
    }

    /**
     * True only when every permission of the list is granted.
     */
    public static boolean isGranted(Context context, List<String> permissions) {
        // Stops at the first missing permission; an empty list returns true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
