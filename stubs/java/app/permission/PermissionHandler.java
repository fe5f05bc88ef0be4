/*
 * Stand-in for the permission library the app was written against (package app.permission), which
 * no registry here serves; written for this app, not the real library. It works through the
 * framework's permission calls.
 */
package app.permission;

/** Told when every permission asked for is granted. */
public abstract class PermissionHandler {

    public abstract void onGranted();
}
