// Stands in for com.tbruyelle.rxpermissions2.RxPermissions (RxPermissions, not served): runtime permission
// requests as an Observable of Permission results, one per asked permission.
package com.tbruyelle.rxpermissions2;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {
    static final String TAG = RxPermissions.class.getSimpleName();
    private final FragmentManager fragmentManager;
    private RxPermissionsFragment fragment;

    public RxPermissions(@NonNull FragmentActivity activity) {
        fragmentManager = activity.getSupportFragmentManager();
    }

    public RxPermissions(@NonNull Fragment fragment) {
        fragmentManager = fragment.getChildFragmentManager();
    }

    private synchronized RxPermissionsFragment getFragment() {
        if (fragment == null) {
            Fragment existing = fragmentManager.findFragmentByTag(TAG);
            if (existing instanceof RxPermissionsFragment) {
                fragment = (RxPermissionsFragment) existing;
            } else {
                fragment = new RxPermissionsFragment();
                fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
            }
        }
        return fragment;
    }

    public boolean isGranted(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || getFragment().isGranted(permission);
    }

    public Observable<Boolean> request(final String... permissions) {
        return requestEach(permissions).toList().map(results -> {
            for (Permission p : results) {
                if (!p.granted) return false;
            }
            return true;
        }).toObservable();
    }

    public Observable<Permission> requestEach(final String... permissions) {
        if (permissions == null || permissions.length == 0) {
            throw new IllegalArgumentException("RxPermissions.requestEach requires at least one input permission");
        }
        return Observable.defer(() -> {
            RxPermissionsFragment f = getFragment();
            List<Observable<Permission>> results = new ArrayList<>(permissions.length);
            List<String> toRequest = new ArrayList<>();
            for (String permission : permissions) {
                if (isGranted(permission)) {
                    results.add(Observable.just(new Permission(permission, true, false)));
                    continue;
                }
                PublishSubject<Permission> subject = f.getSubjectByPermission(permission);
                if (subject == null) {
                    toRequest.add(permission);
                    subject = PublishSubject.create();
                    f.setSubjectForPermission(permission, subject);
                }
                results.add(subject);
            }
            if (!toRequest.isEmpty()) {
                f.requestPermissions(toRequest.toArray(new String[0]));
            }
            return Observable.concat(Observable.fromIterable(results));
        });
    }
}
