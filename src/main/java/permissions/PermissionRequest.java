/*
 * Callers add permission names to the live list from getPermissions and then call request. request
 * takes the three handlers out of the PermissionCallback and passes them, together with the list,
 * to PermissionRequester in a single call.
 */
package permissions;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.ahzy.permission.PermissionCallback;
import com.ahzy.permission.PermissionRequester;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Collects the permissions to ask for and sends one request for them through PermissionRequester.
 */
public class PermissionRequest {
    @Nullable
    private final FragmentActivity activity;
    private final List<String> permissions = new ArrayList<>();

    public PermissionRequest(@Nullable FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns the list itself, not a copy, so adding to it changes what request sends.
     */
    public List<String> getPermissions() {
        return permissions;
    }

    /**
     * Without a never-ask-again action, that case counts as not handled (denied).
     */
    public void request(PermissionCallback callback) {
        Function0<Boolean> onNeverAskAgain = callback.getOnNeverAskAgain();
        if (onNeverAskAgain == null) {
            onNeverAskAgain = () -> false;
        }
        // The denied and granted handlers are passed on exactly as they are, even when null.
        Function0<Unit> onDenied = callback.getOnDenied();
        Function0<Unit> onGranted = callback.getOnGranted();
        PermissionRequester.request(activity, permissions, onDenied, onNeverAskAgain, onGranted);
    }
}
