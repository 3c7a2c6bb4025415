/*
 * Registers two Fabric callbacks: the command callback installs the reload command, and the
 * server-side ALLOW_DAMAGE callback can block damage.
 */
package com.Obsatia.init;

import com.Obsatia.command.ReloadCommand;
import com.Obsatia.config.ConfigManager;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.class_1548;
import net.minecraft.class_1657;

public class ModEvents {
    public static void register() {
        CommandRegistrationCallback.EVENT.register((commandDispatcher, commandRegistryAccess, registrationEnvironment) -> {
            ReloadCommand.register(commandDispatcher);
        });

        ServerLivingEntityEvents.ALLOW_DAMAGE.register((livingEntity, damageSource, amount) -> {
            // Returning false blocks the damage. Only a class_1657 hit by a class_1548 method_5526
            // entity is affected, and only while noPlayerDamage is on; all other damage goes
            // through.
            if(damageSource.method_5526() instanceof class_1548 && livingEntity instanceof class_1657){
                return !ConfigManager.getInstance().noPlayerDamage;
            }
            return true;
        });
    }
}
