// Stand-in for Minecraft 1.20.1 net.minecraft.commands.CommandSourceStack: plain, only what legendarymod uses.
package net.minecraft.commands;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import java.util.function.Supplier;
import javax.annotation.Nullable;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
/**
 * Both broadcastToAdmins and this stub's sends differ only where noted below; permission checks
 * compare levels as the game does.
 */
public class CommandSourceStack {
    private final ServerLevel level;
    @Nullable private final Entity entity;
    private final int permissionLevel;
    private final List<Component> successes = new CopyOnWriteArrayList<>();
    private final List<Component> failures = new CopyOnWriteArrayList<>();
    private Consumer<Component> feedback = c -> {};
    public CommandSourceStack(ServerLevel level, @Nullable Entity entity, int permissionLevel) {
        this.level = level;
        this.entity = entity;
        this.permissionLevel = permissionLevel;
    }
    public CommandSourceStack withFeedback(Consumer<Component> feedback) {
        this.feedback = feedback;
        return this;
    }
    @Nullable public Entity getEntity() { return entity; }
    public List<Component> getSuccesses() { return successes; }
    public List<Component> getFailures() { return failures; }
    public boolean m_6761_(int level) {
        return permissionLevel >= level;
    }
    public ServerLevel m_81372_() {
        return level;
    }
    // As in the game, feedback also goes to the executing entity (a player sees it in chat).
    public void m_288197_(Supplier<Component> message, boolean broadcastToAdmins) {
        // broadcastToAdmins is ignored here; in the game, true can also relay the message to
        // operators.
        send(message.get(), successes);
    }
    public void m_81352_(Component message) {
        send(message, failures);
    }
    private void send(Component message, List<Component> list) {
        list.add(message);
        if (entity != null) entity.m_213846_(message);
        feedback.accept(message);
    }
}
