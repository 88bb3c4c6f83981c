// Stand-in for Minecraft (stubs/), not the game: a text, literal or translated from a small English table.
package net.minecraft;

import java.util.Map;

public class class_2561 {
    private static final Map<String, String> ENGLISH = Map.ofEntries(
            Map.entry("options.title", "Options"),
            Map.entry("gui.done", "Done"),
            Map.entry("options.skinCustomisation", "Skin Customization..."),
            Map.entry("options.sounds", "Music & Sounds..."),
            Map.entry("options.video", "Video Settings..."),
            Map.entry("options.controls", "Controls..."),
            Map.entry("options.language", "Language..."),
            Map.entry("options.chat.title", "Chat Settings..."),
            Map.entry("options.accessibility", "Accessibility Settings..."),
            Map.entry("options.renderDistance", "Render Distance"),
            Map.entry("options.fov", "FOV"),
            Map.entry("options.framerateLimit", "Max Framerate"),
            Map.entry("soundCategory.master", "Master Volume"),
            Map.entry("soundCategory.music", "Music"),
            Map.entry("options.showSubtitles", "Show Subtitles"),
            Map.entry("key.forward", "Walk Forwards"),
            Map.entry("key.jump", "Jump"),
            Map.entry("key.sneak", "Sneak"),
            Map.entry("key.sprint", "Sprint"),
            Map.entry("key.inventory", "Open/Close Inventory"),
            Map.entry("key.chat", "Open Chat"),
            Map.entry("options.mouse_settings", "Mouse Settings..."),
            Map.entry("options.invertMouse", "Invert Mouse"),
            Map.entry("options.language.title", "Language"),
            Map.entry("options.chat.links", "Web Links"),
            Map.entry("options.chat.opacity", "Chat Text Opacity"),
            Map.entry("options.chat.scale", "Chat Text Size"),
            Map.entry("options.modelPart.cape", "Cape"),
            Map.entry("options.modelPart.jacket", "Jacket"),
            Map.entry("options.modelPart.hat", "Hat"),
            Map.entry("options.narrator", "Narrator"),
            Map.entry("options.fovEffectScale", "FOV Effects"));

    private final String string;

    private class_2561(String string) {
        this.string = string;
    }

    public static class_2561 method_43470(String literal) {
        return new class_2561(literal);
    }

    public static class_2561 method_43471(String key) {
        // The text is fixed when it is made, from this small table, and a missing key reads as the
        // key itself; Minecraft's translatable text also falls back to the key but looks it up in
        // the current language each time.
        return new class_2561(ENGLISH.getOrDefault(key, key));
    }

    public String getString() {
        return string;
    }
}
