/*
 * Adds a collapsible search box to the class_429 screen that filters its category buttons by the
 * typed text and can also look inside each category's settings. On each init, initSearchBar
 * records the buttons and their original labels, places the toggle and the box, and reapplies any
 * query kept from before. Each edit runs onSearchUpdate, which shows direct matches, tags deep
 * matches with the found setting in brackets and hides the rest. wrapButtonActions then replaces
 * each tagged button with one whose click stores the setting in SharedSearchState and opens the
 * matching category screen, where the other mixins mark it.
 */
package com.torrerix.search.mixin;

import com.torrerix.search.SharedSearchState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_364;
import net.minecraft.class_404;
import net.minecraft.class_4185;
import net.minecraft.class_4189;
import net.minecraft.class_426;
import net.minecraft.class_429;
import net.minecraft.class_437;
import net.minecraft.class_440;
import net.minecraft.class_443;
import net.minecraft.class_446;
import net.minecraft.class_458;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_429.class)
public abstract class OptionsScreenMixin extends class_437 {
    @Unique
    private class_342 searchBox;
    @Unique
    private class_4185 searchButton;
    /**
     * Lives on the screen instance, so it survives repeated method_25426 calls and lets
     * initSearchBar rebuild the box in the same open or closed state.
     */
    @Unique
    private boolean searchExpanded = false;
    /**
     * The buttons that filtering may hide or relabel. replaceWithHighlightLogic swaps a
     * replacement in at the same index, so this list keeps tracking the widgets actually shown.
     */
    @Unique
    private final List<class_339> optionButtons = new ArrayList<>();
    /**
     * Label each button had at init. Matching always runs against these, so a bracket tag added by
     * an earlier search never feeds into the next one.
     */
    @Unique
    private final Map<class_339, class_2561> originalButtonLabels = new HashMap<>();
    /**
     * The raw query as typed, before trimming, kept so a later init can refill the box and rerun
     * the filter.
     */
    @Unique
    private String currentSearchQuery = "";

    // Maps "video settings..." -> "FPS" (What we should highlight)
    @Unique
    private final Map<String, String> categoryToSearchedSetting = new HashMap<>();

    protected OptionsScreenMixin(class_2561 title) {
        super(title);
    }

    @Inject(method = "method_25426", at = @At("TAIL"))
    private void initSearchBar(CallbackInfo ci) {
        // Both collections are rebuilt from the current children on every init, so widgets from an
        // earlier init are dropped.
        optionButtons.clear();
        originalButtonLabels.clear();

        for (class_364 element : this.method_25396()) {
            if (element instanceof class_339 widget) {
                // A widget counts as the Done button when it sits below height - 40 and its left
                // edge lies strictly within 50 of the centre. For example, width 400 and height
                // 240 mean y > 200 and 150 < x < 250. That button is never filtered.
                boolean isDoneButton = widget.method_46427() > this.field_22790 - 40
                        && widget.method_46426() > this.field_22789 / 2 - 50
                        && widget.method_46426() < this.field_22789 / 2 + 50;
                if (!isDoneButton) {
                    optionButtons.add(widget);
                    originalButtonLabels.put(widget, widget.method_25369());
                }
            }
        }

        int buttonSize = 20;
        // Top-right corner with a 5-pixel margin; for example, width 400 gives x 375.
        int buttonX = this.field_22789 - buttonSize - 5;
        int buttonY = 5;

        // The click handler reads this.searchBox, which is only assigned further down. This works
        // because the lambda runs on a click, after init has finished.
        this.searchButton = class_4185.method_46430(class_2561.method_43470("🔍"), button -> {
                    this.searchExpanded = !this.searchExpanded;
                    this.searchBox.field_22764 = this.searchExpanded;
                    if (this.searchExpanded) {
                        this.searchBox.method_25365(true);
                        this.method_25395(this.searchBox);
                    } else {
                        // Closing empties the box, the stored query and the mapping, then restores
                        // every button, so a reopened box starts blank.
                        this.searchBox.method_1852("");
                        this.currentSearchQuery = "";
                        this.categoryToSearchedSetting.clear(); // Clear memory on close
                        restoreAllButtons();
                    }
                }).method_46434(buttonX, buttonY, buttonSize, buttonSize)
                .method_46431();

        this.method_37063(this.searchButton);

        int searchWidth = 150;
        int searchHeight = 20;
        // The box ends 5 pixels left of the toggle; for example, buttonX 375 gives searchX 375 -
        // 150 - 5 = 220.
        int searchX = buttonX - searchWidth - 5;
        int searchY = 5;

        this.searchBox = new class_342(
                this.field_22793,
                searchX,
                searchY,
                searchWidth,
                searchHeight,
                class_2561.method_43470("Search...")
        );
        // Registers onSearchUpdate as the box's change listener, so filtering runs on every edit.
        this.searchBox.method_1863(this::onSearchUpdate);
        this.searchBox.method_47404(class_2561.method_43470("Search settings..."));
        // A new box takes its field_22764 visibility from the stored expanded state instead of
        // always starting hidden.
        this.searchBox.field_22764 = this.searchExpanded;

        // After a re-init, the kept query is put back into the box, but only while the box is
        // expanded.
        if (this.searchExpanded && !this.currentSearchQuery.isEmpty()) {
            this.searchBox.method_1852(this.currentSearchQuery);
        }

        this.method_37063(this.searchBox);
        // Reapplies the filter to the freshly collected buttons, which carry none of the earlier
        // tags or hiding.
        if (!this.currentSearchQuery.isEmpty()) {
            onSearchUpdate(this.currentSearchQuery);
        }
    }

    @Unique
    private void restoreAllButtons() {
        // Emptying the mapping here means the next wrapButtonActions call finds nothing to
        // replace.
        categoryToSearchedSetting.clear();
        for (class_339 widget : optionButtons) {
            // Every recorded button is shown again and gets its init label back, which undoes both
            // hiding and bracket tags.
            widget.field_22764 = true;
            if (originalButtonLabels.containsKey(widget)) {
                widget.method_25355(originalButtonLabels.get(widget));
            }
        }
    }

    @Unique
    private void onSearchUpdate(String query) {
        this.currentSearchQuery = query;
        // Matching uses the trimmed, lower-cased query, while the raw text is what gets stored.
        String lowerQuery = query.toLowerCase().trim();

        // The mapping is rebuilt from scratch on each update, so a category only carries a setting
        // that the current query found.
        categoryToSearchedSetting.clear();

        if (lowerQuery.isEmpty()) {
            restoreAllButtons();
            return;
        }

        for (class_339 widget : optionButtons) {
            // Matching against the init label means an earlier " [setting]" suffix can't produce a
            // hit.
            String originalText = originalButtonLabels.get(widget).getString();
            String lowerText = originalText.toLowerCase();

            boolean directMatch = lowerText.contains(lowerQuery);
            String deepMatchFound = null;

            // Deep search runs only when the label itself misses, so a direct hit never gets a
            // bracket tag.
            if (!directMatch) {
                deepMatchFound = performDeepSearch(lowerText, lowerQuery);
            }

            if (directMatch) {
                widget.field_22764 = true;
                widget.method_25355(originalButtonLabels.get(widget));
            }
            else if (deepMatchFound != null) {
                // MATCH FOUND IN SUB-SETTING
                // Store category label -> matched setting
                widget.field_22764 = true;
                // For example, label "Video Settings..." with found setting T shows as "Video
                // Settings... [T]". The key stored is the lower-cased init label, which
                // wrapButtonActions later looks for inside the current label.
                widget.method_25355(class_2561.method_43470(originalText + " [" + deepMatchFound + "]"));
                categoryToSearchedSetting.put(lowerText, deepMatchFound);
            }
            else {
                // A non-matching button is hidden and also loses any earlier tag, so showing it
                // again later needs no relabel.
                widget.field_22764 = false;
                widget.method_25355(originalButtonLabels.get(widget));
            }
        }
        // Wraps the bracketed buttons now, so a click right after typing stores the setting.
        wrapButtonActions(null);
    }

    /**
     * Also runs at the end of every init, after initSearchBar. It first clears any setting a
     * category click stored, so each init of this screen drops a pending highlight.
     */
    @Inject(method = "method_25426", at = @At("RETURN"))
    private void wrapButtonActions(CallbackInfo ci) {
        SharedSearchState.searchedSetting = null;

        // The loop iterates over a copy, because replaceWithHighlightLogic removes and adds
        // children while the loop is running.
        List<class_364> children = new ArrayList<>(this.method_25396());
        for (class_364 child : children) {
            if (child instanceof class_4185 btn) {
                // Only class_4185 buttons are eligible. The current label is used, and a tagged
                // label still contains its category key.
                String buttonText = btn.method_25369().getString().toLowerCase().trim();

                for (Map.Entry<String, String> entry : categoryToSearchedSetting.entrySet()) {
                    String categoryKey = entry.getKey().toLowerCase().trim();
                    if (buttonText.contains(categoryKey)) {
                        // Pass the value (e.g., "FPS") to the replacement logic
                        replaceWithHighlightLogic(btn, entry.getValue());
                        // Each button is replaced at most once per pass, using the first mapping
                        // entry whose key it contains.
                        break;
                    }
                }
            }
        }
    }

    @Unique
    private void replaceWithHighlightLogic(class_4185 original, String targetSetting) {
        // Position, size and the current tagged label are copied, so the replacement appears in
        // the removed button's place.
        int x = original.method_46426();
        int y = original.method_46427();
        int w = original.method_25368();
        int h = original.method_25364();
        class_2561 msg = original.method_25369();

        // The original's own click action is not carried over, so a click on the replacement only
        // goes through handleCategoryButtonClick.
        this.method_37066(original);

        // msg and targetSetting are captured when the button is built. At click time, comparing
        // the label's text against msg shows whether this search result is still the one
        // displayed; if a later edit relabelled the button, null is stored so no screen highlights
        // stale text.
        class_4185 newBtn = class_4185.method_46430(msg, btn -> {
            // This runs when btn is clicked - TARGET THE SUB-SETTING HERE
            // Only while the search still brackets the setting on this button.
            SharedSearchState.searchedSetting = btn.method_25369().getString().equals(msg.getString()) ? targetSetting : null;
            System.out.println("STDOUT: Navigating to category for setting: " + targetSetting);
            // Routed by the category's own label, as the bracketed setting may name another category.
            handleCategoryButtonClick(originalButtonLabels.get(btn).getString());
        }).method_46434(x, y, w, h).method_46431();

        this.method_37063(newBtn);
        // The replacement takes the original's place in filtering and restoring.
        optionButtons.set(optionButtons.indexOf(original), newBtn);
        // The init label moves to the new key, which both the click handler and restoreAllButtons
        // look up. Left under the removed button, the click handler's lookup would find nothing.
        originalButtonLabels.put(newBtn, originalButtonLabels.remove(original));
    }

    @Unique
    private void handleCategoryButtonClick(String buttonText) {
        // Routing goes by substring of the lower-cased label and the first match wins, in this
        // order. A label that matches none of them opens nothing. Each new screen receives this
        // screen as its first argument.
        String lowerText = buttonText.toLowerCase();
        try {
            if (lowerText.contains("video")) {
                this.field_22787.method_1507(new class_446(this, this.field_22787, this.field_22787.field_1690));
            }
            else if (lowerText.contains("sound") || lowerText.contains("music")) {
                this.field_22787.method_1507(new class_443(this, this.field_22787.field_1690));
            }
            else if (lowerText.contains("controls")) {
                this.field_22787.method_1507(new class_458(this, this.field_22787.field_1690));
            }
            else if (lowerText.contains("language")) {
                this.field_22787.method_1507(new class_426(this, this.field_22787.field_1690, this.field_22787.method_1526()));
            }
            else if (lowerText.contains("chat")) {
                this.field_22787.method_1507(new class_404(this, this.field_22787.field_1690));
            }
            else if (lowerText.contains("skin")) {
                this.field_22787.method_1507(new class_440(this, this.field_22787.field_1690));
            }
            else if (lowerText.contains("accessibility")) {
                this.field_22787.method_1507(new class_4189(this, this.field_22787.field_1690));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Unique
    private String performDeepSearch(String categoryName, String query) {
        // The first category word found in the lower-cased label, checked in this order, decides
        // which table is searched. A label with none of these words returns null, so its button is
        // hidden.
        if (categoryName.contains("video")) return searchVideoOptions(query);
        if (categoryName.contains("controls") || categoryName.contains("key")) return searchControls(query);
        if (categoryName.contains("accessibility")) return searchAccessibility(query);
        if (categoryName.contains("sound") || categoryName.contains("audio") || categoryName.contains("music")) return searchSounds(query);
        if (categoryName.contains("skin")) return searchSkinCustomization(query);
        if (categoryName.contains("chat")) return searchChatSettings(query);
        if (categoryName.contains("language")) return searchLanguage(query);
        return null;
    }

    @Unique
    private String searchVideoOptions(String query) {
        // Translation keys resolved through method_43471 at search time, so matching follows
        // whatever text the current language gives.
        String[] videoTerms = {
                "options.fullscreen", "options.graphics", "options.renderDistance", "options.framerateLimit", "options.fov", "options.gamma",
                "options.renderClouds", "options.ao", "options.biomeBlendRadius", "options.entityDistanceScaling", "options.guiScale", "options.particles",
                "options.maxFps", "options.difficulty", "options.viewBobbing", "options.attack.indicator", "options.autosaveIndicator", "options.entityShadows",
                "options.mainHand", "options.screenEffectScale", "options.fovEffectScale", "options.darknessEffectScale", "options.glintSpeed", "options.glintStrength",
                "options.damageTiltStrength", "options.highContrast", "options.hideLightningFlashes", "options.prioritizeChunkUpdates", "options.simulationDistance",
                "options.toggleCrouch", "options.toggleSprint", "options.darkMojangStudiosBackground", "options.hideBundleTutorial", "options.vsync",
                "options.mipmapLevels", "options.fullscreen.resolution", "options.realmsNotifications"
        };

        for (String term : videoTerms) {
            try {
                // The first term whose translated text contains the query is returned in its
                // original case, so list order decides which setting is shown when several match.
                String translated = class_2561.method_43471(term).getString(); // method_43471 = translatable
                if (translated.toLowerCase().contains(query)) {
                    return translated;
                }
            } catch (Exception e) {}
        }
        return null;
    }

    @Unique
    private String searchControls(String query) {
        // Key bindings are checked first and can return before the fixed terms are tried. This
        // step is skipped when the client or its options are not available.
        if (this.field_22787 != null && this.field_22787.field_1690 != null) {
            for (class_304 key : this.field_22787.field_1690.field_1839) {
                try {
                    // method_1428 supplies each binding's key, which is resolved to display text
                    // like the table terms.
                    String keyName = class_2561.method_43471(key.method_1428()).getString();
                    if (keyName.toLowerCase().contains(query)) return keyName;
                } catch (Exception e) {}
            }
        }

        // Checked only after no key binding matched.
        String[] controlTerms = {
                "options.mouse_settings", "options.mouseSpeed", "options.invertMouse", "options.discreteMouseScroll",
                "options.touchscreen", "options.rawMouseInput", "options.sensitivity"
        };
        for (String term : controlTerms) {
            try {
                String translated = class_2561.method_43471(term).getString();
                if (translated.toLowerCase().contains(query)) return translated;
            } catch (Exception e) {}
        }
        return null;
    }

    @Unique
    private String searchAccessibility(String query) {
        // Several keys here also appear in the video table, so the same setting can be tagged
        // under either category.
        String[] accessibilityTerms = {
                "options.narrator", "options.showSubtitles", "options.backgroundForChatOnly", "options.chatTextOpacity",
                "options.accessibility.text_background", "options.accessibility.text_background_opacity", "options.chatLineSpacing",
                "options.autoJump", "options.operatorItemsTab", "options.menuBackgroundBlurriness", "options.accessibility.high_contrast",
                "options.accessibility.panorama_speed", "options.hideLightningFlashes", "options.darknessEffectScale",
                "options.damageTiltStrength", "options.screenEffectScale", "options.fovEffectScale"
        };
        for (String term : accessibilityTerms) {
            try {
                String translated = class_2561.method_43471(term).getString();
                if (translated.toLowerCase().contains(query)) return translated;
            } catch (Exception e) {}
        }
        return null;
    }

    @Unique
    private String searchSounds(String query) {
        // Reached only for labels containing "sound", "audio" or "music" whose own text missed the
        // query.
        String[] soundTerms = {
                "options.sounds", "soundCategory.master", "soundCategory.music", "soundCategory.record", "soundCategory.weather",
                "soundCategory.block", "soundCategory.hostile", "soundCategory.neutral", "soundCategory.player", "soundCategory.ambient",
                "soundCategory.voice", "options.directionalAudio", "options.showSubtitles"
        };
        for (String term : soundTerms) {
            try {
                String translated = class_2561.method_43471(term).getString();
                if (translated.toLowerCase().contains(query)) return translated;
            } catch (Exception e) {}
        }
        return null;
    }

    @Unique
    private String searchSkinCustomization(String query) {
        // Only the model-part toggles are searchable for this category.
        String[] skinTerms = {
                "options.modelPart.cape", "options.modelPart.jacket", "options.modelPart.left_sleeve", "options.modelPart.right_sleeve",
                "options.modelPart.left_pants_leg", "options.modelPart.right_pants_leg", "options.modelPart.hat"
        };
        for (String term : skinTerms) {
            try {
                String translated = class_2561.method_43471(term).getString();
                if (translated.toLowerCase().contains(query)) return translated;
            } catch (Exception e) {}
        }
        return null;
    }

    @Unique
    private String searchChatSettings(String query) {
        // options.narrator and the text background opacity key also appear in the accessibility
        // table.
        String[] chatTerms = {
                "options.chat.title", "options.chat.visibility", "options.chat.color", "options.chat.links", "options.chat.links.prompt",
                "options.chat.opacity", "options.accessibility.text_background_opacity", "options.chat.scale", "options.chat.line_spacing",
                "options.chat.delay", "options.chat.width", "options.chat.height.focused", "options.chat.height.unfocused",
                "options.narrator", "options.autoSuggestions", "options.hideMatchedNames", "options.reducedDebugInfo", "options.onlyShowSecureChat"
        };
        for (String term : chatTerms) {
            try {
                String translated = class_2561.method_43471(term).getString();
                if (translated.toLowerCase().contains(query)) return translated;
            } catch (Exception e) {}
        }
        return null;
    }

    @Unique
    private String searchLanguage(String query) {
        // There is no table here: only queries containing "lang", which "language" also contains,
        // match, and they return the fixed word "Language".
        if (query.contains("language") || query.contains("lang")) return "Language";
        return null;
    }
}
