/*
 * Handles the result of a Dexter multi-permission check made for a fragment. When every required
 * permission name appears among the granted ones, onSuccess runs and nothing else happens.
 * Otherwise the user sees a toast and is sent to this app's system details settings page. The
 * fragment must be attached, because the fallback path calls requireContext. A rationale prompt is
 * never shown; the pending request is cancelled instead.
 */
package app.presentation.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.BaseMultiplePermissionsListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

import app.utils.TimeFormatter;

public final class PermissionsListener extends BaseMultiplePermissionsListener {
    public final ViewModelFragment fragment;
    /**
     * Raw list checked with containsAll against the granted names, so its elements must equal
     * those strings; an empty list passes for any report whose granted list is non-null.
     */
    public final List requiredPermissions;
    public final Function0 onSuccess;

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        super.onPermissionsChecked(report);
        // A null report or a null granted list skips the success check and falls through to the
        // toast and settings path.
        if (report != null) {
            List<PermissionGrantedResponse> grantedResponses = report.getGrantedPermissionResponses();
            if (grantedResponses != null) {
                ArrayList<String> grantedNames = new ArrayList<>(grantedResponses.size());
                for (PermissionGrantedResponse response : grantedResponses) {
                    grantedNames.add(response.getPermissionName());
                }
                if (grantedNames.containsAll(requiredPermissions)) {
                    onSuccess.invoke();
                    return;
                }
            }
        }
        Context context = fragment.requireContext();
        TimeFormatter.showToast(context, "Please, give permission to continue correct work");
        // Send the user to this app's system settings page to grant the permissions manually
        Context settingsContext = fragment.requireContext();
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", settingsContext.getPackageName(), null));
        settingsContext.startActivity(intent);
    }

    public PermissionsListener(ViewModelFragment fragment, List requiredPermissions, Function0 onSuccess) {
        this.fragment = fragment;
        this.requiredPermissions = requiredPermissions;
        this.onSuccess = onSuccess;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> requests, PermissionToken token) {
        if (token != null) {
            token.cancelPermissionRequest();
        }
    }
}
