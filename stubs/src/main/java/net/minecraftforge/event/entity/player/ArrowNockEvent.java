// Stand-in for Forge 1.20.1 net.minecraftforge.event.entity.player.ArrowNockEvent: plain, only what legendarymod uses.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ArrowNockEvent extends PlayerEvent {
    private final ItemStack bow;
    private final boolean hasAmmo;
    private InteractionResultHolder<ItemStack> action;

    public ArrowNockEvent(Player player, ItemStack item, InteractionHand hand, Level level, boolean hasAmmo) {
        super(player);
        this.bow = item;
        this.hasAmmo = hasAmmo;
    }
    public boolean hasAmmo() { return hasAmmo; }
    /**
     * This is always null, because this stub has no setAction, which Forge listeners use to supply
     * a result.
     */
    public InteractionResultHolder<ItemStack> getAction() { return action; }
}
