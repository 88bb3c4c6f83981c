/*
 * Marks matching settings on the class_4189 screen, which the options screen's search opens for
 * labels containing "accessibility". After method_60325 runs, each widget whose lower-cased label
 * contains the lower-cased searched setting is relabelled. The new label adds a § formatting
 * prefix and arrow markers. The shared value is only read here, never cleared.
 */
package com.torrerix.search.mixin;

import com.torrerix.search.SharedSearchState;

import net.minecraft.class_2561;
import net.minecraft.class_339;
import net.minecraft.class_364;
import net.minecraft.class_4189;
import net.minecraft.class_437;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_4189.class)
public abstract class AccessibilitySettingsScreenMixin extends class_437 {

    protected AccessibilitySettingsScreenMixin(class_2561 title) {
        super(title);
    }

    @Inject(method = "method_60325", at = @At("TAIL"))
    private void highlightAccessibility(CallbackInfo ci) {
        // Null means no category click stored a setting, so the whole pass is skipped.
        if (SharedSearchState.searchedSetting == null) return;

        String target = SharedSearchState.searchedSetting.toLowerCase();
        // method_25396 is children()
        for (class_364 element : this.method_25396()) {
            if (element instanceof class_339 widget) {
                // method_25369 is getMessage()
                if (widget.method_25369().getString().toLowerCase().contains(target)) {
                    // The new label is a literal built from the current text, so a target found
                    // mid-word still marks the whole label.
                    widget.method_25355(class_2561.method_43470("§b>>> " + widget.method_25369().getString() + " <<<"));
                }
            }
        }
    }
}
