// Stand-in for XXPermissions (6.x–8.x API): the result callback of XXPermissions.request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {

    /** granted: the permissions held; all: whether every requested permission is held. */
    void hasPermission(List<String> granted, boolean all);

    /** denied: the permissions refused; never: whether one of them is refused for good. */
    void noPermission(List<String> denied, boolean never);
}
