package net.fendator.legendarymod.network.custom;

import java.util.function.Supplier;

import net.fendator.legendarymod.capability.PlayerAbilityProvider;
import net.fendator.legendarymod.item.ModItems;
import net.fendator.legendarymod.item.pillager_update.PillagerCrossbow;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

/**
 * Client to server: the slice clicked on the arrow wheel picks the crossbow's arrow type.
 */
public class SendArrowPacket {
    /**
     * The slice index as the wheel sent it. It travels as one int, so both constructors and
     * toBytes must keep that same layout.
     */
    private final int slice;

    public SendArrowPacket(int slice) {
        this.slice = slice;
    }

    /**
     * Reads back exactly what toBytes wrote, a single int.
     */
    public SendArrowPacket(FriendlyByteBuf buf) {
        this(buf.readInt());
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(slice);
    }

    public void handle(Supplier<NetworkEvent.Context> context) {
        ServerPlayer player = context.get().getSender();
        // Only the main-hand stack is looked at. A crossbow in the off hand is left unchanged, and
        // no cooldown starts.
        ItemStack stack = player.m_21120_(InteractionHand.MAIN_HAND);
        if (stack.m_150930_(ModItems.PILLAGER_CROSSBOW.get())) {
            // The wheel numbers its slices as the crossbow numbers its arrow types, so the slice is
            // stored as it is.
            PillagerCrossbow.putArrowTypeTag(stack, slice);
            // 40 is PillagerCrossbow.cd1, the wheel's cooldown slot.
            player.getCapability(PlayerAbilityProvider.PLAYER_ABILITY).ifPresent(ability -> ability.addCooldown(17, 40));
        }
    }
}
