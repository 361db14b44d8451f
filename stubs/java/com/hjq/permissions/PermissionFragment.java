// Stand-in for XXPermissions (6.x–8.x API): the headless Fragment that asks the system for the
// permissions and reports the answer to the OnPermission, then removes itself.
package com.hjq.permissions;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import android.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for every permission through requestPermissions; special permissions such as overlay or
 * install-packages, which XXPermissions grants by opening their settings screens, are passed to
 * the system here like runtime ones.
 */
public class PermissionFragment extends Fragment {

    private static final int REQUEST_CODE = 0x3a1;

    private final List<String> granted = new ArrayList<>();
    private List<String> permissions;
    private boolean constant;
    private OnPermission callback;

    void setRequest(List<String> permissions, boolean constant, OnPermission callback) {
        this.permissions = new ArrayList<>(permissions);
        this.constant = constant;
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (callback == null) {
            // Re-created by the system after the request was lost: nobody waits for an answer.
            remove();
            return;
        }
        requestPermissions(permissions.toArray(new String[0]), REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
        if (requestCode != REQUEST_CODE || callback == null) {
            return;
        }
        List<String> denied = new ArrayList<>();
        boolean never = false;
        boolean askAgain = false;
        for (int i = 0; i < names.length; i++) {
            if (i < results.length && results[i] == PackageManager.PERMISSION_GRANTED) {
                if (!granted.contains(names[i])) {
                    granted.add(names[i]);
                }
            } else {
                denied.add(names[i]);
                if (shouldShowRequestPermissionRationale(names[i])) {
                    askAgain = true;
                } else {
                    never = true;
                }
            }
        }
        if (!denied.isEmpty() && constant && !never && askAgain) {
            requestPermissions(denied.toArray(new String[0]), REQUEST_CODE);
            return;
        }
        OnPermission listener = callback;
        callback = null;
        remove();
        if (!granted.isEmpty()) {
            listener.hasPermission(new ArrayList<>(granted), denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            listener.noPermission(denied, never);
        }
    }

    private void remove() {
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
