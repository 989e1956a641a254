// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.TieredItem: plain, the tier gives the default durability.
package net.minecraft.world.item;

public class TieredItem extends Item {
    public TieredItem(Tier tier, Item.Properties p) { super(p.maxDamage == 0 ? p.m_41499_(tier.getUses()) : p); }
}
