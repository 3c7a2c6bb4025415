/*
 * Wraps method_5643 on class_1309. Damage aimed at a class_1548 can charge or ignite it instead of
 * hurting it. A class_1657 still alive after damage is passed to
 * CreeperEvolution.maybeDisableShield. The HEAD hook decides before any damage is applied; the
 * TAIL hook runs only on paths that reach the method's final return.
 */
package com.Obsatia.mixin;

import com.Obsatia.CreeperEvolution;
import com.Obsatia.duck.ICreeper;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1548;
import net.minecraft.class_1657;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class LivingEntityMixin extends class_1297 {
    public LivingEntityMixin(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    /**
     * Charge or ignite creepers by damage sources
     */
    @Inject(method = "method_5643(Lnet/minecraft/class_1282;F)Z", at = @At("HEAD"), cancellable = true)
    private void creeperChargeIgnite(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        if(!((Object)this instanceof class_1548 creeper)) return;

        // Charging wins over ignition. In either case, setReturnValue(false) cancels method_5643,
        // so the hit deals no damage to that entity.
        if(CreeperEvolution.isValidCharge(creeper, source)){
            ((ICreeper)creeper).creeperEvolution$setCharged(true);
            cir.setReturnValue(false);
        }
        else if (CreeperEvolution.isValidIgnite(source)) {
            creeper.method_7004();
            cir.setReturnValue(false);
        }
    }

    @Inject(method = "method_5643(Lnet/minecraft/class_1282;F)Z", at = @At("TAIL"))
    private void creeperDisableShield(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        if(!((Object)this instanceof class_1657 player)) return;

        // method_5805 gates the call, so only a player who is still alive after the damage is
        // passed on.
        if(method_5805())
            CreeperEvolution.maybeDisableShield(player, source);
    }
}
