package checks;

public final class Preconditions
{
    private Preconditions() {
    }

    /**
     * Returns the value when it is above zero; otherwise throws IllegalArgumentException naming the
     * parameter.
     */
    public static int verifyPositive(int value, String paramName) {
        if (value <= 0) {
            throw new IllegalArgumentException(paramName + " > 0 required but it was " + value);
        }
        return value;
    }
}
