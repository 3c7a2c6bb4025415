/*
 * In class_1389's method_6268, replaces the result of the method_6369 call with true while
 * checkVisibility is off, so that branch acts as if the check passed. While checkVisibility is on,
 * the original result is kept.
 */
package com.Obsatia.mixin;

import com.Obsatia.config.ConfigManager;
import com.llamalad7.mixinextras.injector.ModifyExpressionValue;

import net.minecraft.class_1389;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_1389.class)
public class CreeperIgniteGoalMixin {
    /**
     * Skip the line of sight check while igniting when check_visibility is disabled
     */
    @ModifyExpressionValue(method = "method_6268()V", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1413;method_6369(Lnet/minecraft/class_1297;)Z"))
    private boolean ignoreVisibility(boolean original) {
        if (!ConfigManager.getInstance().checkVisibility)
            return true;

        return original;
    }
}
