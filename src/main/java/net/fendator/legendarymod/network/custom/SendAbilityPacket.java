package net.fendator.legendarymod.network.custom;

import java.util.function.Supplier;

import net.fendator.legendarymod.item.custom.EnderBow;
import net.fendator.legendarymod.item.custom.EnderScythe;
import net.fendator.legendarymod.item.custom.EnderSpear;
import net.fendator.legendarymod.item.custom.EnderSword;
import net.fendator.legendarymod.item.custom.LostSoul;
import net.fendator.legendarymod.item.custom.NetherHalberd;
import net.fendator.legendarymod.item.custom.NetherHammer;
import net.fendator.legendarymod.item.custom.NetherShield;
import net.fendator.legendarymod.item.custom.NetherSword;
import net.fendator.legendarymod.item.custom.SculkWand;
import net.fendator.legendarymod.item.custom.ScytheSoulHarvester;
import net.fendator.legendarymod.item.custom.WardenSword;
import net.fendator.legendarymod.item.pillager_update.GolemGlove;
import net.fendator.legendarymod.item.pillager_update.PillagerCrossbow;
import net.fendator.legendarymod.item.pillager_update.PillagerDagger;
import net.fendator.legendarymod.item.pillager_update.VillagerBook;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkEvent;

/**
 * Client to server: run an ability. type 1 is a cooldown slot, type 2 a cooldown1 slot, and id the
 * slot. The sender has already checked its key, item and cooldown; each ability adds its own
 * cooldown.
 */
public class SendAbilityPacket {
    private final int type;
    private final int id;

    public SendAbilityPacket(int type, int id) {
        this.type = type;
        this.id = id;
    }

    public SendAbilityPacket(FriendlyByteBuf buf) {
        // Reads type then id, in the order toBytes writes them.
        this(buf.readInt(), buf.readInt());
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(type);
        buf.writeInt(id);
    }

    public void handle(Supplier<NetworkEvent.Context> context) {
        // A client-to-server packet always has a sender, so player is set here.
        ServerPlayer player = context.get().getSender();
        Level level = player.m_9236_();
        // Taken once when the packet arrives, and passed to the abilities that act on the held
        // item.
        ItemStack mainHand = player.m_21120_(InteractionHand.MAIN_HAND);
        // The cooldowns are the values each item declares in its private cd1/cd2 field. (3, 2),
        // the sneaking trap spell, has no method, so it does nothing, like any unknown pair.
        switch (type * 100 + id) {
            // The last argument must be changed together with the item's own field, because
            // nothing links the two.
            case 100 -> LostSoul.ability1(level, player, 140); // LostSoul.cd1
            case 101 -> LostSoul.ability2(level, player, 1200); // LostSoul.cd2
            case 102 -> WardenSword.ability1(level, player, 1800); // WardenSword.cd1
            case 103 -> ScytheSoulHarvester.ability1(level, player, mainHand, 40); // ScytheSoulHarvester.cd1
            case 104 -> ScytheSoulHarvester.ability2(level, player, mainHand, 1400); // ScytheSoulHarvester.cd2
            case 105 -> SculkWand.ability1(level, player, 1400); // SculkWand.cd1
            case 106 -> SculkWand.ability2(level, player, 2200); // SculkWand.cd2
            case 107 -> NetherSword.ability1(level, player, mainHand, 200); // NetherSword.cd1
            case 108 -> NetherSword.ability2(level, player, mainHand, 2000); // NetherSword.cd2
            case 109 -> NetherShield.ability1(level, player, 1600); // NetherShield.cd1
            case 110 -> NetherHammer.ability1(level, player, 1800); // NetherHammer.cd1
            case 111 -> NetherHalberd.ability1(level, player, 2800); // NetherHalberd.cd1
            case 112 -> EnderSpear.ability1(level, player, 2400); // EnderSpear.cd1
            case 113 -> EnderScythe.ability1(level, player, 1200); // EnderScythe.cd1
            case 114 -> EnderBow.ability1(level, player, mainHand, 1400); // EnderBow.cd1
            case 115 -> EnderBow.ability2(level, player, mainHand, 160); // EnderBow.cd2
            case 116 -> EnderSword.ability1(level, player, mainHand, 2000); // EnderSword.cd1
            // The off-hand stack is the ingredient the crossbow's arrows are made from.
            case 118 -> PillagerCrossbow.ability2(level, player, mainHand, player.m_21120_(InteractionHand.OFF_HAND), 40); // PillagerCrossbow.cd2
            // Type 2 slots start here. Only listed pairs run, so 117 and 203 reach default.
            case 200 -> PillagerDagger.ability1(level, player, mainHand, 1400); // PillagerDagger.cd1
            case 201 -> PillagerDagger.ability2(level, player, mainHand, 1600); // PillagerDagger.cd2
            case 202 -> VillagerBook.ability1(level, player, mainHand, 40); // VillagerBook.cd1
            case 204 -> GolemGlove.ability1(level, player, mainHand, 1600); // GolemGlove.cd1
            // Unlisted pairs are ignored, and the client gets no reply.
            default -> { }
        }
    }
}
