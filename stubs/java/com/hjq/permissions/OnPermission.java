// Stand-in for XXPermissions' old (pre-10) result callback.
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {
    /** all: every asked permission is granted. */
    void hasPermission(List<String> granted, boolean all);

    /** never: some denied permission may not be asked again ("don't ask again"). */
    void noPermission(List<String> denied, boolean never);
}
