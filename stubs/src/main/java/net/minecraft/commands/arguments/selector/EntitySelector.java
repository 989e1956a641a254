// Stand-in for Minecraft 1.20.1 net.minecraft.commands.arguments.selector.EntitySelector: plain, only what legendarymod uses.
package net.minecraft.commands.arguments.selector;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
// A player name, or @s / @p (the executing player; @p falls back to the first player).
public class EntitySelector {
    private final String name;
    public EntitySelector(String name) {
        this.name = name;
    }
    public ServerPlayer findSinglePlayer(CommandSourceStack source) throws CommandSyntaxException {
        // Every @ form, even @r, gives the executing player.
        if (name.startsWith("@") && source.getEntity() instanceof ServerPlayer self) return self;
        for (ServerPlayer player : source.m_81372_().m_6907_())
            if (name.equals("@p") || player.m_7755_().getString().equals(name)) return player;
        throw new CommandSyntaxException("No player was found");
    }
}
