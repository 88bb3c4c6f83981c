package com.torrerix.search;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.Launcher;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.Mixins;

/** Each test starts the stand-in game with the mod loaded, as the start command does, and reads its last screen. */
class SearchableOptionsTest {
    private static final List<String> CATEGORIES = List.of("Skin Customization...", "Music & Sounds...",
            "Video Settings...", "Controls...", "Language...", "Chat Settings...", "Accessibility Settings...");

    /**
     * Runs one whole game on the given lines and returns its final printed screen; the input ends
     * after the last line, so the game loop stops there even while a screen is still open.
     */
    private static String play(String... lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Both the PrintStream and the decoding below use UTF-8, so the 🔍 label and the § colour
        // codes come back intact from the byte buffer.
        Launcher.launch(new ByteArrayInputStream(String.join("\n", lines).getBytes(StandardCharsets.UTF_8)),
                new PrintStream(out, true, StandardCharsets.UTF_8));
        String printed = out.toString(StandardCharsets.UTF_8);
        // run prints the first screen before reading any command, so a header always exists; for
        // "click 🔍", "type fov" three screens are printed and lastIndexOf cuts at the third.
        return printed.substring(printed.lastIndexOf("== "));
    }

    /** Types the query, then opens the options screen again so that the kept query wraps the buttons. */
    private static String search(String query, String... then) throws Exception {
        // "resize 427 240" keeps class_310's starting size, so positions do not move, and only
        // re-runs init on the open screen after the query is typed; the commands in then follow
        // it.
        List<String> lines = new ArrayList<>(List.of("click 🔍", "type " + query, "resize 427 240"));
        lines.addAll(List.of(then));
        return play(lines.toArray(String[]::new));
    }

    /**
     * The match includes the bar after the label, so "Video Settings..." does not match a line
     * labelled "Video Settings... [FOV]"; the failure message prints the whole screen.
     */
    private static void assertShown(String screen, String... labels) {
        for (String label : labels) {
            assertTrue(screen.contains("shown  | " + label + " |"), label + " shown in\n" + screen);
        }
    }

    /**
     * Same exact-line rule as assertShown; a label that is not on the screen fails both, so each
     * call also proves the widget exists.
     */
    private static void assertHidden(String screen, String... labels) {
        for (String label : labels) {
            assertTrue(screen.contains("hidden | " + label + " |"), label + " hidden in\n" + screen);
        }
    }

    @Test
    void loadingAppliesAllSevenMixins() throws Exception {
        // With no commands, play returns the screen printed at start, the Options screen, so the 🔍
        // button must be there before any input.
        assertShown(play(), "🔍");
        for (String mixin : List.of("OptionsScreen", "GameOptionsScreen", "VideoSettingsScreen", "SoundSettingsScreen",
                "SkinSettingsScreen", "ChatSettingsScreen", "AccessibilitySettingsScreen")) {
            assertFalse(Mixins.getMixinsForClass("com/torrerix/search/mixin/" + mixin + "Mixin").isEmpty(), mixin);
        }
    }

    @Test
    void searchButtonTogglesTheBox() throws Exception {
        // The field's x follows the screen width: 247 here at width 427, and 320 at width 500 in
        // queryIsKeptWhenTheScreenInitialisesAgain, both width - 180.
        assertTrue(play("click 🔍").contains("shown  | Search... | 247,5 w150 | text \"\" focused"));
        // Closing after a query and a re-init must empty the text and bring every category back.
        String closed = play("click 🔍", "type fov", "resize 427 240", "click 🔍");
        assertTrue(closed.contains("hidden | Search... | 247,5 w150 | text \"\""), closed);
        assertShown(closed, CATEGORIES.toArray(String[]::new));
    }

    @Test
    void typingHidesCategoriesWithoutTheQuery() throws Exception {
        // class_310 splits only at the first space, so the typed text is " SKIN " with both spaces
        // and upper case, and the test expects the match to ignore them.
        String screen = play("click 🔍", "type  SKIN ");
        assertShown(screen, "Skin Customization...", "Done");
        assertHidden(screen, "Music & Sounds...", "Video Settings...", "Language...", "Accessibility Settings...");
    }

    @Test
    void deepSearchNamesTheFirstMatchingSetting() throws Exception {
        // No re-init happens here, so the labels must already change while the text is being set.
        String screen = play("click 🔍", "type fov");
        assertShown(screen, "Video Settings... [FOV]", "Accessibility Settings... [FOV Effects]");
        assertHidden(screen, "Controls...", "Chat Settings...");
    }

    @Test
    void queryIsKeptWhenTheScreenInitialisesAgain() throws Exception {
        String screen = play("click 🔍", "type fov", "resize 500 300");
        // The assertion stops after the text, so focus after the re-init is not checked.
        assertTrue(screen.contains("shown  | Search... | 320,5 w150 | text \"fov\""), screen);
        assertShown(screen, "Video Settings... [FOV]");
        assertHidden(screen, "Skin Customization...");
    }

    @Test
    void settingLabelOpensItsCategory() throws Exception {
        // Each case is the query, the label to press and the simple class name of the screen it
        // must open, e.g. "fov", then "Video Settings... [FOV]", then a final header starting "==
        // class_446:".
        String[][] cases = {{"fov", "Video Settings... [FOV]", "class_446"}, {"vol", "Music & Sounds... [Master Volume]", "class_443"},
                {"jump", "Controls... [Jump]", "class_458"}, {"lang pack", "Language... [Language]", "class_426"},
                {"links", "Chat Settings... [Web Links]", "class_404"}, {"cape", "Skin Customization... [Cape]", "class_440"},
                {"narr", "Accessibility Settings... [Narrator]", "class_4189"}};
        for (String[] c : cases) {
            // startsWith works because play's result always begins at the last "== " header.
            assertTrue(search(c[0], "click " + c[1]).startsWith("== " + c[2] + ":"), c[1]);
        }
        // A press right after typing, before any new init, stores the setting too.
        assertTrue(play("click 🔍", "type fov", "click Video Settings... [FOV]").contains("§6§l> FOV <"));
    }

    @Test
    void videoScreenShowsOnlyTheSetting() throws Exception {
        // Going in, back with Done and in again checks that the chosen setting survives a return
        // to the Options screen.
        String screen = play("click 🔍", "type fov", "click Video Settings... [FOV]", "click Done", "click Video Settings... [FOV]");
        assertTrue(screen.contains("shown  | §6§l> FOV < | 213,40 w160"), screen);
        assertShown(screen, "Done");
        assertHidden(screen, "Render Distance", "Max Framerate");
    }

    @Test
    void settingIsHighlighted() throws Exception {
        String screen = search("jump", "click Controls... [Jump]");
        assertTrue(screen.contains("shown  | §6§l> Jump < | 213,40 w160"), screen);
        assertTrue(screen.contains("shown  | Sneak | 58,64 w150"), screen);
    }

    @Test
    void categoryScreensMarkTheSetting() throws Exception {
        // The expected label is the c[2] text, its own colour marker included, wrapped in §6§l>
        // and <.
        String[][] cases = {{"vol", "Music & Sounds... [Master Volume]", "§d>>> Master Volume <<<"},
                {"cape", "Skin Customization... [Cape]", "§9>>> Cape <<<"}, {"links", "Chat Settings... [Web Links]", "§a>>> Web Links <<<"},
                {"narr", "Accessibility Settings... [Narrator]", "§b>>> Narrator <<<"}};
        for (String[] c : cases) {
            String screen = search(c[0], "click " + c[1]);
            assertTrue(screen.contains("§6§l> " + c[2] + " <"), screen);
        }
    }

    @Test
    void optionsScreenClearsTheStoredSetting() throws Exception {
        // "hat" opens Skin with the setting Hat; Chat Settings... matches by its own label and holds "Chat Text ...".
        String screen = search("hat", "click Skin Customization... [Hat]", "click Done", "click Chat Settings...");
        // Seeing Opacity and Size proves the Chat screen did not keep Hat from the earlier Skin
        // visit.
        assertShown(screen, "Chat Text Opacity", "Chat Text Size");
        // Once the search is closed, the plain label no longer carries the setting.
        assertShown(search("render", "click 🔍", "click Video Settings..."), "Render Distance", "FOV");
    }

    @Test
    void bottomCentreButtonNeverHides() throws Exception {
        // At 300x200, addDone places Done at 300 / 2 - 40 = 110 and 200 - 27 = 173, and a query
        // that matches nothing must still leave it shown.
        String screen = play("resize 300 200", "click 🔍", "type zzz");
        assertTrue(screen.contains("shown  | Done | 110,173 w80"), screen);
        assertHidden(screen, CATEGORIES.toArray(String[]::new));
    }

    @Test
    void keyBindingsComeBeforeMouseTerms() throws Exception {
        // In key order Walk Forwards, Jump and Sneak lack "in", so Sprint is the first key that
        // has it and is named ahead of "Mouse Settings...", which also contains it.
        assertShown(play("click 🔍", "type in"), "Controls... [Sprint]");
        assertShown(play("click 🔍", "type mouse"), "Controls... [Mouse Settings...]");
    }

    @Test
    void languageRuleLooksForTheWordInTheQuery() throws Exception {
        // Neither query is a substring of "Language..." or "Language", yet only the one holding
        // "lang" shows the category.
        assertShown(play("click 🔍", "type lang pack"), "Language... [Language]");
        assertHidden(play("click 🔍", "type lan pack"), "Language...");
    }

    @Test
    void categoryLabelPicksTheScreen() throws Exception {
        assertTrue(search("chat", "click Controls... [Open Chat]").startsWith("== class_458:"));
        assertTrue(search("chat", "click Accessibility Settings... [options.backgroundForChatOnly]").startsWith("== class_4189:"));
    }

    @Test
    void blankQueryShowsEveryCategory() throws Exception {
        // A query of four spaces counts as blank, so nothing is hidden.
        assertShown(play("click 🔍", "type    "), CATEGORIES.toArray(String[]::new));
    }
}
