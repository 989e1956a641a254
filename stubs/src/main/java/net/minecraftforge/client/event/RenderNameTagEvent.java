// Stand-in for Forge 1.20.1 net.minecraftforge.client.event.RenderNameTagEvent: plain, only what legendarymod uses.
package net.minecraftforge.client.event;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.eventbus.api.Event;

public class RenderNameTagEvent extends Event {
    private final Entity entity;
    private final Component originalContent;
    private Component content;

    /**
     * originalContent has no getter here, unlike Forge's getOriginalContent.
     */
    public RenderNameTagEvent(Entity entity, Component content) { this.entity = entity; this.originalContent = this.content = content; }
    public Entity getEntity() { return entity; }
    public Component getContent() { return content; }
    public void setContent(Component content) { this.content = content; }
}
