/*
 * Static helpers with no instances: callers test hasPermissions, then call requestPermissions,
 * which either asks the system at once or first shows a rationale dialog whose buttons ask or
 * report denial. The host must forward its permission result to the static
 * onRequestPermissionsResult, which splits the answer and dispatches it to the receivers. The host
 * type is found by instanceof checks in doRequestPermissions, shouldShowRationale and getActivity,
 * tried as Activity, then support Fragment, then platform Fragment.
 */
package com.tornerio.permissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions: check them, ask for them (with an explanation first when the system says
 * one is due) and hand the answer to the host. The host is an Activity or a Fragment that
 * implements PermissionCallbacks; when every asked permission is granted, its methods annotated
 * with {@link PermissionRequest} for that request code run as well.
 */
public class AppPermissions {

    private static final String TAG = "AppPermissions";

    /**
     * Receivers get the split lists here, and each list is non-empty when passed because empty
     * ones are skipped.
     */
    public interface PermissionCallbacks {
        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);
    }

    private AppPermissions() {
    }

    /** True when every permission is granted (always before Android 6). */
    public static boolean hasPermissions(Context context, String... perms) {
        // Before Android 6 permissions are granted at install time, so no runtime check is made.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        // An empty perms array skips the loop and returns true.
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks for the permissions. If the system wants an explanation for any of them, the
     * rationale is shown first: OK asks, Cancel reports them as denied to the host.
     */
    public static void requestPermissions(Object host, String rationale, int requestCode,
                                          String... perms) {
        boolean showRationale = false;
        for (String perm : perms) {
            // Short-circuit: once true, shouldShowRationale is no longer called for the remaining
            // permissions.
            showRationale = showRationale || shouldShowRationale(host, perm);
        }
        if (!showRationale) {
            doRequestPermissions(host, perms, requestCode);
            return;
        }
        // getActivity throws IllegalArgumentException for a host that is neither Activity nor
        // Fragment, before any dialog is built.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(host))
                .setMessage(rationale)
                .setPositiveButton(android.R.string.ok,
                        new PermissionRetryListener(host, perms, requestCode));
        // A host without PermissionCallbacks gets a Cancel button that only closes the dialog, so
        // no denial is reported to it.
        if (host instanceof PermissionCallbacks) {
            builder.setNegativeButton(android.R.string.cancel,
                    new PermissionDeniedListener((PermissionCallbacks) host, requestCode, perms));
        } else {
            builder.setNegativeButton(android.R.string.cancel, null);
        }
        builder.create().show();
    }

    static void doRequestPermissions(Object host, String[] perms, int requestCode) {
        // The support Fragment is tested before the platform Fragment; the platform one is used
        // only from API 23, and below that it falls through to the exception.
        if (host instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) host, perms, requestCode);
        } else if (host instanceof Fragment) {
            ((Fragment) host).requestPermissions(perms, requestCode);
        } else if (host instanceof android.app.Fragment && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ((android.app.Fragment) host).requestPermissions(perms, requestCode);
        } else {
            throw new IllegalArgumentException("Host must be an Activity or a Fragment: " + host);
        }
    }

    /**
     * Splits the answer into granted and denied permissions, tells each receiver that is a
     * PermissionCallbacks, and runs its PermissionRequest methods of requestCode when nothing
     * was denied.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions,
                                                  int[] grantResults, Object... receivers) {
        List<String> granted = new ArrayList<String>();
        List<String> denied = new ArrayList<String>();
        // Bounded by both arrays, so extra entries in the longer one are ignored; an empty result,
        // as for a cancelled request, leaves both lists empty and nothing is dispatched.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        // The same two lists go to every receiver, so a receiver that changes them affects those
        // after it.
        for (Object receiver : receivers) {
            if (receiver instanceof PermissionCallbacks) {
                if (!granted.isEmpty()) {
                    ((PermissionCallbacks) receiver).onPermissionsGranted(requestCode, granted);
                }
                if (!denied.isEmpty()) {
                    ((PermissionCallbacks) receiver).onPermissionsDenied(requestCode, denied);
                }
            }
            // Annotated methods run for every receiver, not only PermissionCallbacks ones, and
            // only when at least one permission was granted and none denied.
            if (!granted.isEmpty() && denied.isEmpty()) {
                runAnnotatedMethods(receiver, requestCode);
            }
        }
    }

    private static void runAnnotatedMethods(Object receiver, int requestCode) {
        // getDeclaredMethods covers only the receiver's own class, not inherited methods, and
        // includes private ones, hence setAccessible; the order is not fixed.
        for (Method method : receiver.getClass().getDeclaredMethods()) {
            PermissionRequest annotation = method.getAnnotation(PermissionRequest.class);
            if (annotation == null || annotation.value() != requestCode) {
                continue;
            }
            // A method declared with parameters throws rather than being skipped, and the throw
            // stops any matching methods not yet run.
            if (method.getParameterTypes().length > 0) {
                throw new IllegalStateException("Method " + method.getName()
                        + " annotated with PermissionRequest must take no arguments");
            }
            try {
                method.setAccessible(true);
                method.invoke(receiver);
            } catch (IllegalAccessException e) {
                Log.e(TAG, "cannot run " + method.getName(), e);
            } catch (InvocationTargetException e) {
                Log.e(TAG, "cannot run " + method.getName(), e);
            }
        }
    }

    private static boolean shouldShowRationale(Object host, String perm) {
        if (host instanceof Activity) {
            return ActivityCompat.shouldShowRequestPermissionRationale((Activity) host, perm);
        } else if (host instanceof Fragment) {
            return ((Fragment) host).shouldShowRequestPermissionRationale(perm);
        } else if (host instanceof android.app.Fragment && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return ((android.app.Fragment) host).shouldShowRequestPermissionRationale(perm);
        }
        // Unknown hosts, and platform Fragments before API 23, never lead to a rationale dialog.
        return false;
    }

    private static Activity getActivity(Object host) {
        if (host instanceof Activity) {
            return (Activity) host;
        } else if (host instanceof Fragment) {
            return ((Fragment) host).getActivity();
        } else if (host instanceof android.app.Fragment) {
            return ((android.app.Fragment) host).getActivity();
        }
        throw new IllegalArgumentException("Host must be an Activity or a Fragment: " + host);
    }
}
