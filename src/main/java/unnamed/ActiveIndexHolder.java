/*
 * Holds one process-wide, mutable static index that starts at zero.
 */
package unnamed;

public class ActiveIndexHolder {
    public static int currentIndex = 0;
}
