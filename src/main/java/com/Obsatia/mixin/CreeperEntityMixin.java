/*
 * Hooks class_1548 so that its goal setup, tick, explosion and fall handling follow the config,
 * and implements ICreeper through the shadowed tracker key field_7224 and the field_7228 counter.
 * The goal changes apply whenever method_5959 runs, using the config as it is at that moment, so a
 * later reload does not change goals already added. The tick, explosion and fall hooks read the
 * config on every call.
 */
package com.Obsatia.mixin;

import com.Obsatia.CreeperEvolution;
import com.Obsatia.config.ConfigManager;
import com.Obsatia.duck.ICreeper;
import com.llamalad7.mixinextras.injector.v2.WrapWithCondition;

import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1352;
import net.minecraft.class_1355;
import net.minecraft.class_1359;
import net.minecraft.class_1400;
import net.minecraft.class_1548;
import net.minecraft.class_1937;
import net.minecraft.class_2940;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1548.class)
public abstract class CreeperEntityMixin extends class_1308 implements ICreeper {
    @Shadow @Final
    private static class_2940<Boolean> field_7224;
    @Shadow private int field_7228;

    protected CreeperEntityMixin(class_1299<? extends class_1308> entityType, class_1937 world) {
        super(entityType, world);
    }

    /**
     * Disable Ocelot and cat fleeing
     */
    @WrapWithCondition(method = "method_5959()V", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1355;method_6277(ILnet/minecraft/class_1352;)V", ordinal = 2))
    private boolean disableOcelotFlee(class_1355 instance, int priority, class_1352 goal) {
        // Returning false skips the third method_6277 call (ordinal 2) in method_5959, so that
        // goal is not added while noFleeing is on.
        return !ConfigManager.getInstance().noFleeing;
    }

    @WrapWithCondition(method = "method_5959()V", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1355;method_6277(ILnet/minecraft/class_1352;)V", ordinal = 3))
    private boolean disableCatFlee(class_1355 instance, int priority, class_1352 goal) {
        // Does the same for the fourth method_6277 call (ordinal 3).
        return !ConfigManager.getInstance().noFleeing;
    }

    /**
     * Add pouncing goal
     * Add targeting of other living entities
     **/
    @Inject(method = "method_5959()V", at = @At("TAIL"))
    private void addGoals(CallbackInfo ci) {
        // Adds a class_1359 goal to field_6201 at priority 3, with 0.4F as its value.
        if(ConfigManager.getInstance().pouncing)
            this.field_6201.method_6277(3, new class_1359(this, 0.4F));

        // This constructor call runs in the handler rather than in method_5959's own code, so
        // modifyGoalArgs does not touch it. Its visibility flag comes straight from config, and
        // CreeperEvolution.canTarget filters the candidates.
        if(ConfigManager.getInstance().targetPassives)
            this.field_6185.method_6277(1, new class_1400<>(this, class_1309.class, ConfigManager.getInstance().checkVisibility, CreeperEvolution::canTarget));
    }

    /**
     * Modify target goals to check for visibility or not
     */
    @ModifyArg(method = "method_5959()V", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1400;<init>(Lnet/minecraft/class_1308;Ljava/lang/Class;Z)V"), index = 2)
    private boolean modifyGoalArgs(boolean checkVisibility) {
        // Changes argument index 2 of each three-argument class_1400 constructor in method_5959 to
        // false when checks are off; otherwise the original value passes through.
        if(!ConfigManager.getInstance().checkVisibility) return false;
        return checkVisibility;
    }

    /**
     * Ignite Creepers when powered
     */
    @Inject(method = "method_5773()V", at = @At("TAIL"))
    private void redstoneIgnite(CallbackInfo ci) {
        if(!ConfigManager.getInstance().extraIgnitionSources)
            return;

        // Runs at the end of every method_5773 call, so method_7004 is called again on each tick
        // while method_49803 holds at method_24515().
        if (this.method_37908().method_49803(this.method_24515())) {
            method_7004();
        }
    }

    /**
     * Removes explosion grief when noGrief is enabled
     */
    @ModifyArg(method = "method_7006()V", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1937;method_8437(Lnet/minecraft/class_1297;DDDFLnet/minecraft/class_1937$class_7867;)Lnet/minecraft/class_1927;"), index = 5)
    private class_1937.class_7867 noCreeperGrief(class_1937.class_7867 explosionSourceType) {
        // Index 5 is the class_7867 argument of method_8437 inside method_7006. Only that argument
        // changes; position and power stay as computed.
        if (ConfigManager.getInstance().noGrief)
           return class_1937.class_7867.field_40888;
       return explosionSourceType;
    }

    /**
     * Prevent fall damage
     */
    @Inject(method = "method_5747(FFLnet/minecraft/class_1282;)Z", at = @At(value = "HEAD"), cancellable = true)
    private void noFallDamage(float fallDistance, float damagePerDistance, class_1282 damageSource, CallbackInfoReturnable<Boolean> cir) {
        // Cancelling at HEAD skips the whole method body, so none of its fall logic runs for this
        // entity.
        if(ConfigManager.getInstance().noFallDamage)
            cir.cancel();
    }

    /**
     * Duck interface
     */
    @Override
    public boolean creeperEvolution$isCharged() {
        // The charged state lives in field_6011 under key field_7224 instead of in a new field;
        // the setter below writes to the same key.
        return field_6011.method_12789(field_7224);
    }

    @Override
    public void creeperEvolution$setCharged(boolean value) {
        field_6011.method_12778(field_7224, value);
    }

    @Override
    public void creeperEvolution$setFuseTime(int fuseTime) {
        // Overwrites field_7228 directly; MobEntityMixin sets it at spawn with a value from
        // method_39332(1, 30).
        field_7228 = fuseTime;
    }

    /**
     * Shadowed so that redstoneIgnite can call it on this instance.
     */
    @Shadow
    public abstract void method_7004();
}
