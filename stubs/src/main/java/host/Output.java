// Stand-in for the host (Minecraft with NeoForge), not served here: where the console prints
// what the player would see. Tests read the same lines.
package host;

import java.util.ArrayList;
import java.util.List;

public final class Output {
    private static final List<String> LINES = new ArrayList<>();
    public static boolean echo = true;

    private Output() {}

    public static synchronized void line(String text) {
        LINES.add(text);
        if (echo) {
            System.out.println(text);
        }
    }

    /** Every line printed so far, and forgets them. */
    public static synchronized List<String> take() {
        List<String> copy = new ArrayList<>(LINES);
        LINES.clear();
        return copy;
    }
}
