// Stand-in for Minecraft (stubs/), not the game: the client, and the game loop that reads
// click LABEL, type TEXT and resize W H lines and prints the current screen after each.
package net.minecraft;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

public class class_310 {
    public final class_315 field_1690 = new class_315();
    final class_327 textRenderer = new class_327();
    private final class_1076 languageManager = new class_1076();
    private class_437 screen;
    private int width = 427;
    private int height = 240;

    public void method_1507(class_437 screen) {
        this.screen = screen;
        if (screen != null) {
            screen.init(this, width, height);
        }
    }

    public class_1076 method_1526() {
        return languageManager;
    }

    public void run(InputStream in, PrintStream out) throws IOException {
        method_1507(new class_429(null, field_1690));
        screen.print(out);
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        // A null screen ends this loop and the game, while Minecraft's client keeps running and
        // shows the world or the title screen.
        for (String line; screen != null && (line = reader.readLine()) != null; ) {
            String[] words = line.split(" ", 2);
            String argument = words.length > 1 ? words[1] : "";
            switch (words[0]) {
                case "click" -> screen.click(argument);
                case "type" -> screen.type(argument);
                case "resize" -> {
                    String[] size = argument.trim().split(" +");
                    width = Integer.parseInt(size[0]);
                    height = Integer.parseInt(size[1]);
                    screen.init(this, width, height);
                }
                default -> out.println("? click LABEL, type TEXT or resize W H");
            }
            if (screen != null) {
                screen.print(out);
            }
        }
    }
}
