/*
 * Hooks the end of method_5943 on class_1308 and acts only when method_5864 is
 * class_1299.field_6046. For those entities it may set the charged flag and a random fuse time
 * through ICreeper. Both steps read the config each time the method runs, so entities set up after
 * a reload use the new values.
 */
package com.Obsatia.mixin;

import com.Obsatia.config.ConfigManager;
import com.Obsatia.duck.ICreeper;

import net.minecraft.class_1266;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1315;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_3730;
import net.minecraft.class_5425;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1308.class)
public abstract class MobEntityMixin extends class_1309 {

    protected MobEntityMixin(class_1299<? extends class_1309> entityType, class_1937 world) {
        super(entityType, world);
    }

    /**
     * Roll for if a creeper spawns charged based on the charged_creeper_spawn_chance config setting.
     * If random_fuse_times is toggled on, also roll the fuse time.
     */
    @Inject(method = "method_5943(Lnet/minecraft/class_5425;Lnet/minecraft/class_1266;Lnet/minecraft/class_3730;Lnet/minecraft/class_1315;Lnet/minecraft/class_2487;)Lnet/minecraft/class_1315;", at = @At("TAIL"))
    private void creeperInitialize(class_5425 world, class_1266 difficulty, class_3730 spawnReason, class_1315 entityData, class_2487 entityNbt, CallbackInfoReturnable<class_1315> cir) {
        // Other entity types return here, before the ICreeper cast below.
        if(method_5864() != class_1299.field_6046)
            return;

        ICreeper iCreeper = (ICreeper) this;

        // With the default chance of 0.1, a method_43057 roll of 0.05 sets the charged flag and a
        // roll of 0.3 does not; each setup makes one roll.
        if(method_6051().method_43057() < ConfigManager.getInstance().chargedCreeperSpawnChance)
            iCreeper.creeperEvolution$setCharged(true);

        // The fuse roll is separate from the charge roll, so one entity can get both changes.
        if(ConfigManager.getInstance().randomFuseTimes)
            iCreeper.creeperEvolution$setFuseTime(method_6051().method_39332(1, 30));
    }
}
