/*
 * Registers the mod's three commands when RegisterCommandsEvent fires. The @Mod.EventBusSubscriber
 * annotation lets this static @SubscribeEvent method be found without an instance. Each command
 * class adds its own tree to the same dispatcher.
 */
package net.fendator.legendarymod.command;

import com.mojang.brigadier.CommandDispatcher;

import net.fendator.legendarymod.command.custom.ItemCraftLimitCommand;
import net.fendator.legendarymod.command.custom.ResetCooldownsCommand;
import net.fendator.legendarymod.command.custom.ResetWeaponsCraftCommand;
import net.minecraft.commands.CommandSourceStack;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class ModCommands {

    @SubscribeEvent
    public static void onCommandsRegister(RegisterCommandsEvent event) {

        CommandDispatcher<CommandSourceStack> commandDispatcher = event.getDispatcher();
        event.getBuildContext();


        ResetCooldownsCommand.register(commandDispatcher);
        ResetWeaponsCraftCommand.register(commandDispatcher);
        ItemCraftLimitCommand.register(commandDispatcher);
    }
}
