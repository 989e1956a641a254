// Stand-in for Minecraft 1.20.1 net.minecraft.commands.arguments.EntityArgument: plain, only what legendarymod uses.
package net.minecraft.commands.arguments;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.concurrent.CompletableFuture;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.selector.EntitySelector;
import net.minecraft.server.level.ServerPlayer;
public class EntityArgument implements ArgumentType<EntitySelector> {
    public static EntityArgument m_91466_() {
        return new EntityArgument();
    }
    public static ServerPlayer m_91474_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        return context.getArgument(name, EntitySelector.class).findSinglePlayer(context.getSource());
    }
    /**
     * Reads only a bare name or @ with letters, unlike the game, which also parses selector
     * arguments in brackets and UUIDs.
     */
    @Override public EntitySelector parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        if (reader.canRead() && reader.peek() == '@') reader.skip();
        String name = reader.getString().substring(start, reader.getCursor()) + reader.readUnquotedString();
        if (name.isEmpty() || name.equals("@")) throw new CommandSyntaxException("Invalid name or UUID", reader.getString(), start);
        return new EntitySelector(name);
    }
    /**
     * Suggests only online player names, not the @ selectors the game also offers.
     */
    @Override public <S> CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
        if (context.getSource() instanceof CommandSourceStack source)
            for (ServerPlayer player : source.m_81372_().m_6907_()) {
                String name = player.m_7755_().getString();
                if (name.toLowerCase().startsWith(builder.getRemaining().toLowerCase())) builder.suggest(name);
            }
        return builder.buildFuture();
    }
}
