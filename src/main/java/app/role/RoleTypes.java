/*
 * Maps integer role codes to RoleType: 1, 2 and 3 give ANCHOR, C_FAMILY and P_FAMILY, and any
 * other code gives null. isValidRole tests exactly that null case.
 */
package app.role;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.lizhi.miletro.RoleType;

public class RoleTypes {

    public static RoleType toRoleType(int type) {
        switch (type) {
            case 1:
                return RoleType.ANCHOR;
            case 2:
                return RoleType.C_FAMILY;
            case 3:
                return RoleType.P_FAMILY;
            default:
                return null;
        }
    }

    public static boolean isValidRole(int type) {
        MethodTracer.i(45643);
        boolean valid = toRoleType(type) != null;
        MethodTracer.o(45643);
        return valid;
    }
}
