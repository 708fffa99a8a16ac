package r.z.d;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stand-in for kotlin's shrunk Intrinsics: each null check is handed on to kotlin-stdlib.
 */
public final class j_2 {
    private j_2() {
    }

    /** A parameter that must not be null. */
    public static void c(Object value, String name) {
        Intrinsics.checkParameterIsNotNull(value, name);
    }

    /** An expression's value that must not be null. */
    public static void b(Object value, String expression) {
        Intrinsics.checkExpressionValueIsNotNull(value, expression);
    }

    /** Throws a kotlin NullPointerException. */
    public static void f() {
        Intrinsics.throwNpe();
    }
}
