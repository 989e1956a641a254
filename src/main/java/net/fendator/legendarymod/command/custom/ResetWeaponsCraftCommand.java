/*
 * Adds the command legendaryweapons craft reset, which clears crafted records in ModWorldData
 * either all at once or for a single item. The item form accepts any resource location and
 * suggests the ids from legendary(). It acts only when the id resolves to an item in that list;
 * any other id gets an error message and result 0. Both paths use the same overworld-wide data as
 * ItemCraftLimitCommand and report back to the source.
 */
package net.fendator.legendarymod.command.custom;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.util.ArrayList;
import java.util.List;

import net.fendator.legendarymod.capability.ModWorldData;
import net.fendator.legendarymod.item.ModItems;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.ResourceLocationArgument;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ResetWeaponsCraftCommand {

    /**
     * On every request it offers the ids of all 16 items, turning each Item back into its registry
     * id with m_7981_.
     */
    private static final SuggestionProvider<CommandSourceStack> LEGENDARY_ITEMS_SUGGESTION =
            (context, builder) -> {
                for (Item item : legendary()) {
                    ResourceLocation itemId = BuiltInRegistries.f_257033_.m_7981_(item);
                    builder.suggest(itemId.toString());
                }
                return builder.buildFuture();
            };

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("legendaryweapons")
                .requires((commandSource) -> {
                    // Only sources that pass m_6761_(2) can run any branch; the literal all and
                    // the item argument are siblings under reset.
                    return commandSource.m_6761_(2);
                }).then(Commands.m_82127_("craft")
                        .then(Commands.m_82127_("reset")
                                .then(Commands.m_82127_("all").executes((commandSourceStackCommandContext -> {return runResetAll(commandSourceStackCommandContext.getSource());})))
                                        .then(Commands.m_82129_("item", ResourceLocationArgument.m_106984_()).suggests(LEGENDARY_ITEMS_SUGGESTION).executes((commandSourceStackCommandContext -> {
                                            ResourceLocation itemId = ResourceLocationArgument.m_107011_(commandSourceStackCommandContext, "item");
                                            // The null check and the membership test decide
                                            // together: an id such as minecraft:stone resolves to
                                            // an Item, but it fails contains on the fresh list and
                                            // reaches the error below.
                                            Item item = BuiltInRegistries.f_257033_.m_7745_(itemId);
                                            if (item != null && legendary().contains(item)) {
                                                return runReset(commandSourceStackCommandContext.getSource(), item);
                                            } else {
                                                commandSourceStackCommandContext.getSource().m_81352_(Component.m_237113_("'" + itemId + "' is not a legendary weapon!"));
                                                // Returning 0 marks that the command changed
                                                // nothing.
                                                return 0;
                                            }
                                        })))

        )));
    }

    /**
     * Builds a new list of the 16 legendary items on each call.
     */
    public static List<Item> legendary() {
        List<Item> list = new ArrayList<>();
        list.add(ModItems.WARDEN_SWORD.get());
        list.add(ModItems.SOUL_REAPER.get());
        list.add(ModItems.LOST_SOUL.get());
        list.add(ModItems.SCULK_WAND.get());
        list.add(ModItems.NETHER_HAMMER.get());
        list.add(ModItems.NETHER_SWORD.get());
        list.add(ModItems.NETHER_HALBERD.get());
        list.add(ModItems.NETHER_SHIELD.get());
        list.add(ModItems.ENDER_SWORD.get());
        list.add(ModItems.ENDER_BOW.get());
        list.add(ModItems.ENDER_SCYTHE.get());
        list.add(ModItems.ENDER_SPEAR.get());
        list.add(ModItems.PILLAGER_CROSSBOW.get());
        list.add(ModItems.PILLAGER_DAGGER.get());
        list.add(ModItems.VILLAGER_BOOK.get());
        list.add(ModItems.GOLEM_GLOVE.get());
        return list;
    }

    /**
     * Clears every record, not just the 16 listed items, because removeAllLegendaryWeaponsCrafted
     * replaces the whole list.
     */
    public static int runResetAll(CommandSourceStack source) throws CommandSyntaxException {
        ModWorldData data = ModWorldData.get(source.m_81372_());
        data.removeAllLegendaryWeaponsCrafted();
        source.m_288197_(() -> {
            return Component.m_237113_("reset all recipes");
        }, true);
        return 1;
    }

    public static int runReset(CommandSourceStack source, Item item) throws CommandSyntaxException {
        ModWorldData data = ModWorldData.get(source.m_81372_());
        // The data is marked changed and the success message is sent even if this item had no
        // record.
        data.removeLegendaryWeaponsCrafted(item);
        source.m_288197_(() -> {
            // The message uses the Item's toString, not the id string the user typed.
            return Component.m_237113_("reset " + item + " recipe");
        }, true);
        return 1;
    }
}
