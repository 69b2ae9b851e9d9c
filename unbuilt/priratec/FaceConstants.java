/*
 * Holds one int constant, DEFAULT, set to 0 in a static initializer.
 */
package priratec;

public final class FaceConstants {

    public static final int DEFAULT;

    static {
        DEFAULT = 0;
        new Object() {};
    }
}
