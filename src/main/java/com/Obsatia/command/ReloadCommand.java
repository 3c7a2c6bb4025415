/*
 * Registers the command "ce reload" for sources that pass method_9259(2); running it re-reads the
 * config file. execute returns 1 and sends the key creeperevolution.reload on success, or returns
 * 0 and sends creeperevolution.reload.error on failure.
 */
package com.Obsatia.command;

import com.Obsatia.config.ConfigManager;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;

public class ReloadCommand {
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(
                class_2170.method_9247("ce")
                        .requires(serverCommandSource -> serverCommandSource.method_9259(2))
                        .then(class_2170.method_9247("reload").executes(ReloadCommand::execute))
        );
    }

    private static int execute(CommandContext<class_2168> context) {
        // Catching here keeps a bad file from failing the command. The previous config stays
        // active, because load assigns instance only after a complete parse.
        try {
            ConfigManager.load();
            context.getSource().method_9226(() -> class_2561.method_43471("creeperevolution.reload"), false);
        } catch (Exception e) {
            context.getSource().method_9213(class_2561.method_43471("creeperevolution.reload.error"));
            return 0;
        }
        return 1;
    }
}
