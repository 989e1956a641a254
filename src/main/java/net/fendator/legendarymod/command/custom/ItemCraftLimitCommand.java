/*
 * Adds the command itemcraftlimit with the literals enable and disable, open only to sources that
 * pass m_6761_(2). Both branches call runSet, which stores the flag in the shared ModWorldData and
 * reports the new state.
 */
package net.fendator.legendarymod.command.custom;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fendator.legendarymod.capability.ModWorldData;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;

public class ItemCraftLimitCommand {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("itemcraftlimit")
                .requires((commandSource) -> {
                    return commandSource.m_6761_(2);
                }).then(Commands.m_82127_("enable").executes((commandSourceStackCommandContext -> {
                    return runSet(commandSourceStackCommandContext.getSource(), true);
                }))).then(Commands.m_82127_("disable").executes((commandSourceStackCommandContext -> {
                    return runSet(commandSourceStackCommandContext.getSource(), false);
                })))
        );
    }

    public static int runSet(CommandSourceStack source, boolean enable) throws CommandSyntaxException {
        // ModWorldData.get resolves to overworld-wide data whatever dimension the source is in, so
        // the flag applies to the whole world.
        ModWorldData data = ModWorldData.get(source.m_81372_());
        data.setItemcraftlimit(enable);
        // The feedback is built lazily by the supplier, with the literal text picked by enable.
        source.m_288197_(() -> {
            return enable ? Component.m_237113_("item craft limit enable") : Component.m_237113_("item craft limit disable");
        }, true);
        // Returns 1 as the command result for the single change made.
        return 1;
    }
}
