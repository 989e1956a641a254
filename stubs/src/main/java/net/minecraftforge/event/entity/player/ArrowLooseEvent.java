// Stand-in for Forge 1.20.1 net.minecraftforge.event.entity.player.ArrowLooseEvent: plain, only what legendarymod uses.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class ArrowLooseEvent extends PlayerEvent {
    private final ItemStack bow;
    private final boolean hasAmmo;
    private int charge;

    public ArrowLooseEvent(Player player, ItemStack bow, Level level, int charge, boolean hasAmmo) {
        super(player);
        this.bow = bow;
        this.charge = charge;
        this.hasAmmo = hasAmmo;
    }
    public boolean hasAmmo() { return hasAmmo; }
    /**
     * This stub has no setCharge, so listeners cannot change the charge as they can in Forge.
     */
    public int getCharge() { return charge; }
}
