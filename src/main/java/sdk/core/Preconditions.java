package sdk.core;

import java.util.Objects;

final public class Preconditions {
    /**
     * Throws NullPointerException at the first null element; an empty argument list passes without
     * any check.
     */
    public static void requireAllNotNull(Object... values) {
        for (Object value : values) {
            Objects.requireNonNull(value);
        }
    }

    /**
     * Package-private guard that throws IllegalArgumentException with no message when the
     * expression is false.
     */
    static void checkArgument(boolean expression){
        if(!expression){
            throw new IllegalArgumentException();
        }
    }

    /**
     * Same as the single-argument form, but the message is passed through as given and may be
     * null.
     */
    static void checkArgument(boolean expression, String message){
        if(!expression){
            throw new IllegalArgumentException(message);
        }
    }
    /**
     * Ensure that an object reference passed as a parameter to the calling method is not null.
     *
     * @param reference an object reference
     * @return the non-null reference that was validated
     * @throws NullPointerException if {@code reference} is null
     */
    public static <T> T checkNotNull(T reference) {
        return Objects.requireNonNull(reference);
    }

    /**
     * Ensure that an object reference passed as a parameter to the calling method is not null.
     *
     * @param reference    an object reference
     * @param errorMessage the exception message to use if the check fails
     * @return the non-null reference that was validated
     * @throws NullPointerException if {@code reference} is null
     */
    public static <T> T checkNotNullWithMessage(T reference, String errorMessage) {
        return Objects.requireNonNull(reference, errorMessage);
    }
}
