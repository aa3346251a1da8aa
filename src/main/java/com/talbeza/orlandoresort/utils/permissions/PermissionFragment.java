/*
 * Headless fragment that asks for a set of runtime permissions as soon as it is attached and sorts
 * the answer into three lists for one callback. newInstance stores the array under
 * "ARG_PERMISSION", onAttach reads it back and starts the request, and results count only for this
 * instance's request code.
 */
package com.talbeza.orlandoresort.utils.permissions;

import android.app.Activity;
import android.os.Bundle;

import com.talbeza.orlandoresort.controller.userinterface.global.BaseFragment;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

public class PermissionFragment extends BaseFragment {

    private int requestCode;
    private String[] permissions;
    private PermissionsCallback callback;

    public PermissionFragment() {

        // Random code from 0 to 253; results that carry any other code are ignored in
        // onRequestPermissionsResult.
        requestCode = new SecureRandom().nextInt(254);
    }

    public static PermissionFragment newInstance(String[] permissions) {

        PermissionFragment fragment = new PermissionFragment();

        Bundle bundle = new Bundle();
        bundle.putStringArray("ARG_PERMISSION", permissions);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {

        super.onAttach(activity);

        this.permissions = getArguments().getStringArray("ARG_PERMISSION");
        startPermissionRequest();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Retained across configuration changes, so the callback set by the caller survives a
        // rotation.
        setRetainInstance(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults) {

        if (requestCode == this.requestCode) {

            List<String> grantedList = new ArrayList<>();
            List<String> deniedList = new ArrayList<>();
            List<String> refusedList = new ArrayList<>();

            for (int i = 0; i < permissions.length; i++) {

                if (grantResults[i] == 0) {

                    grantedList.add(permissions[i]);
                    continue;
                }

                // A denial whose rationale should not be shown lands in both refused and denied,
                // so refused is a subset of denied; results [0, -1] for [CAMERA, LOCATION] give
                // granted [CAMERA], denied and refused [LOCATION].
                if (!shouldShowRequestPermissionRationale(permissions[i])) {

                    refusedList.add(permissions[i]);
                }

                deniedList.add(permissions[i]);
            }

            if (callback != null) {

                callback.onPermissionsResult(grantedList, deniedList, refusedList);
            }
        }
    }

    public void setCallback(PermissionsCallback callback) {

        this.callback = callback;
    }

    public void startPermissionRequest() {

        requestPermissions(this.permissions, requestCode);
    }
}
