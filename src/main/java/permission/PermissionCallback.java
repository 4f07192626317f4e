package permission;

import java.util.List;

/** The answer to {@link Permissions#request}: the permissions granted, and those refused. */
public interface PermissionCallback {
    /** @param all true when every asked permission is granted */
    void onGranted(List<String> permissions, boolean all);

    /** @param never true when the user chose not to be asked again for one of them */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
