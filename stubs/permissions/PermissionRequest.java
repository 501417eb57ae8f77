package permissions;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for an R8-merged lambda class (kind is R8's case number). AppConfig uses case 4 as the
 * initializer of a lazy value; that case's body is not in the tree, so it gives an empty value.
 */
public final class PermissionRequest implements Function0<Object> {
    public final int kind;

    public PermissionRequest(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return null;
    }
}
