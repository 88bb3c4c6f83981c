/*
 * Highlights matching settings each time a class_4667 screen finishes its method_25426 init, using
 * the setting a category click stored in SharedSearchState. Every widget whose label contains that
 * setting, ignoring case, is relabelled with a § formatting prefix and markers and then widened
 * symmetrically. The shared value is not cleared here, so each later init of such a screen repeats
 * the highlight until something else resets it.
 */
package com.torrerix.search.mixin;

import com.torrerix.search.SharedSearchState;

import net.minecraft.class_2561;
import net.minecraft.class_339;
import net.minecraft.class_364;
import net.minecraft.class_437;
import net.minecraft.class_4667;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_4667.class)
public abstract class GameOptionsScreenMixin extends class_437 {

    protected GameOptionsScreenMixin(class_2561 title) {
        super(title);
    }

    @Inject(method = "method_25426", at = @At("TAIL"))
    private void applySearchHighlight(CallbackInfo ci) {
        // Both null and empty are skipped, because an empty target would be contained in every
        // label.
        if (SharedSearchState.searchedSetting != null && !SharedSearchState.searchedSetting.isEmpty()) {
            // .method_25396() is the intermediary name for .children()
            String target = SharedSearchState.searchedSetting.toLowerCase();

            for (class_364 element : this.method_25396()) {
                if (element instanceof class_339 button) {

                    // .method_25369() is the intermediary name for .getMessage()
                    String buttonText = button.method_25369().getString().toLowerCase();

                    if (buttonText.contains(target)) {

                        // Create a bright highlight (Gold + Bold)
                        class_2561 highlight =
                                class_2561.method_43470("§6§l> " + button.method_25369().getString() + " <");

                        // .method_25355() is the intermediary name for .setMessage()
                        button.method_25355(highlight);
                        // Moves left by 5 and widens by 10, which keeps the centre. For example, x
                        // 100 and width 150 become x 95 and width 160, with the centre at 175
                        // either way.
                        button.method_46421(button.method_46426() - 5);
                        button.method_25358(button.method_25368() + 10);

                        System.out.println("DEBUG: Highlighted setting " + buttonText);
                    }
                }
            }
        }
    }
}
