/*
 * Adds the command resetcooldowns with a player argument, limited to sources that pass m_6761_(2).
 * It sets every cooldown slot of the chosen player to 2. runReset works on the player's
 * PlayerAbility capability and sends no feedback to the source.
 */
package net.fendator.legendarymod.command.custom;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fendator.legendarymod.capability.ClientPlayerAbility;
import net.fendator.legendarymod.capability.PlayerAbilityProvider;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.world.entity.player.Player;

public class ResetCooldownsCommand {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("resetcooldowns")
                .requires((commandSource) -> {
                    return commandSource.m_6761_(2);
                }).then(Commands.m_82129_("player", EntityArgument.m_91466_()).executes((commandSourceStackCommandContext -> {
                    return runReset(commandSourceStackCommandContext.getSource(), EntityArgument.m_91474_(commandSourceStackCommandContext, "player"));
                })))
        );
    }

    public static int runReset(CommandSourceStack source, Player player) throws CommandSyntaxException {

        // If the player has no such capability, ifPresent does nothing and the command still
        // returns 1.
        player.getCapability(PlayerAbilityProvider.PLAYER_ABILITY).ifPresent(ability -> {
            // The loop bounds come from ClientPlayerAbility's arrays of 20 and 5 slots, which
            // match PlayerAbility's starting sizes; the indexes stay in range only while both
            // sizes agree.
            for(int i = 0; i < ClientPlayerAbility.cooldown.length; i++) {
                ability.setCooldown(i, 2);
            }
            for(int i = 0; i < ClientPlayerAbility.cooldown1.length; i++) {
                ability.setCooldown1(i, 2);
            }
        });

        return 1;
    }
}
