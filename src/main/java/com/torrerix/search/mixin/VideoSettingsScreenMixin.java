/*
 * Narrows a class_446 screen to the setting stored in SharedSearchState. After method_25426 runs,
 * every widget except the Done button stays visible only if its label contains the setting,
 * ignoring case. The mixin targets class_4667 and checks the runtime type. It also consumes the
 * stored value, so the filter applies to a single init only.
 */
package com.torrerix.search.mixin;

import com.torrerix.search.SharedSearchState;

import net.minecraft.class_2561;
import net.minecraft.class_339;
import net.minecraft.class_364;
import net.minecraft.class_437;
import net.minecraft.class_446;
import net.minecraft.class_4667;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_4667.class)
public abstract class VideoSettingsScreenMixin extends class_437 {

    protected VideoSettingsScreenMixin(class_2561 title) {
        super(title);
    }

    @Inject(method = "method_25426", at = @At("TAIL"))
    private void filterOptions(CallbackInfo ci) {
        // Only run if we are on the Video Screen
        if (!((Object) this instanceof class_446)) return;

        if (SharedSearchState.searchedSetting == null) return;

        String searchedSetting = SharedSearchState.searchedSetting;
        // The value is cleared before filtering, so a later init of this screen finds null and
        // filters nothing.
        SharedSearchState.searchedSetting = null; // Clear state

        // method_25396 is children()
        for (class_364 element : this.method_25396()) {
            if (element instanceof class_339 widget) {
                // method_25369 is getMessage()
                String widgetText = widget.method_25369().getString();

                // Same test as on the options screen: a widget below height - 40 whose left edge
                // lies strictly within 50 of the centre is treated as the Done button and never
                // hidden.
                boolean isDoneButton = widget.method_46427() > this.field_22790 - 40 &&
                        widget.method_46426() > this.field_22789 / 2 - 50 &&
                        widget.method_46426() < this.field_22789 / 2 + 50;

                if (!isDoneButton) {
                    widget.field_22764 = widgetText.toLowerCase().contains(searchedSetting.toLowerCase());
                }
            }
        }
    }
}
