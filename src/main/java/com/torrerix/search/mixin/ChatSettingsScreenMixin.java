/*
 * Marks matching settings on the class_404 screen, which the options screen's search opens for
 * labels containing "chat". After method_60325 runs, each widget whose lower-cased label contains
 * the lower-cased searched setting gets a § formatting prefix and arrow markers. A null setting
 * skips the pass, and the value is left in place.
 */
package com.torrerix.search.mixin;

import com.torrerix.search.SharedSearchState;

import net.minecraft.class_2561;
import net.minecraft.class_339;
import net.minecraft.class_364;
import net.minecraft.class_404;
import net.minecraft.class_437;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_404.class)
public abstract class ChatSettingsScreenMixin extends class_437 {

    protected ChatSettingsScreenMixin(class_2561 title) {
        super(title);
    }

    @Inject(method = "method_60325", at = @At("TAIL"))
    private void highlightChat(CallbackInfo ci) {
        if (SharedSearchState.searchedSetting == null) return;

        String target = SharedSearchState.searchedSetting.toLowerCase();
        // method_25396 is children()
        for (class_364 element : this.method_25396()) {
            if (element instanceof class_339 widget) {
                // method_25369 is getMessage()
                if (widget.method_25369().getString().toLowerCase().contains(target)) {
                    // The markers wrap the label's full text, so a partial hit such as "line"
                    // inside a longer label marks the whole widget.
                    widget.method_25355(class_2561.method_43470("§a>>> " + widget.method_25369().getString() + " <<<"));
                }
            }
        }
    }
}
