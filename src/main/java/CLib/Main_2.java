/*
 * Holds two static settings, isPC and level, and an exit method whose body is empty.
 */
package CLib;

public class Main_2 {
    public static boolean isPC = false;
    public static int level;

    public static void exit() {
    }
}
