/*
 * Keeps world-wide saved data: a list of item ids recorded as crafted, with no duplicates, plus an
 * on/off craft-limit flag. Ids are held as ResourceLocation rather than Item, so m_7176_ can write
 * them as strings and the tag constructor can read them back. Every mutator calls m_77762_ so that
 * the storage knows the data changed. Callers reach the object through get, which loads it once
 * from the overworld's data storage and then returns that same static instance for every level
 * until resetCache clears it.
 */
package net.fendator.legendarymod.capability;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ModWorldData extends SavedData {
    private List<ResourceLocation> legendaryWeaponsCrafted = new ArrayList<>();
    private boolean itemcraftlimit = false;

    private static final String DATA_NAME = "legendarymod_global_data";

    public ModWorldData() {
        super();
    }

    /**
     * Restores both fields from a tag written by m_7176_; if the list key is missing, the list
     * stays empty through the early return in loadItemsFromTag.
     */
    public ModWorldData(CompoundTag tag) {
        this();
        this.itemcraftlimit = tag.m_128471_("itemcraftlimit");
        this.loadItemsFromTag(tag);
    }

    public List<Item> getLegendaryWeaponsCrafted() {
        List<Item> items = new ArrayList<>();
        // Ids that no longer resolve, giving null or Items.f_41852_, are left out of the returned
        // list but remain in the stored one.
        for (ResourceLocation id : legendaryWeaponsCrafted) {
            Item item = BuiltInRegistries.f_257033_.m_7745_(id);
            if (item != null && item != Items.f_41852_) {
                items.add(item);
            }
        }
        return items;
    }

    public boolean hasCrafted(Item item) {
        ResourceLocation itemId = BuiltInRegistries.f_257033_.m_7981_(item);
        return legendaryWeaponsCrafted.contains(itemId);
    }

    public void addLegendaryWeaponsCrafted(Item item) {
        ResourceLocation itemId = BuiltInRegistries.f_257033_.m_7981_(item);
        // The contains check keeps each id at most once and skips m_77762_ when nothing changed.
        if (!legendaryWeaponsCrafted.contains(itemId)) {
            legendaryWeaponsCrafted.add(itemId);
            this.m_77762_();
        }
    }

    public void removeLegendaryWeaponsCrafted(Item item) {
        ResourceLocation itemId = BuiltInRegistries.f_257033_.m_7981_(item);
        // The data is marked changed even when the id was not in the list.
        legendaryWeaponsCrafted.remove(itemId);
        this.m_77762_();
    }

    public void removeAllLegendaryWeaponsCrafted() {
        legendaryWeaponsCrafted = new ArrayList<>();
        this.m_77762_();
    }

    public void setItemcraftlimit(boolean itemcraftlimit){
        this.itemcraftlimit = itemcraftlimit;
        this.m_77762_();
    }

    public boolean getItemcraftlimit() {
        return this.itemcraftlimit;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        ListTag listTag = new ListTag();

        for (ResourceLocation itemId : legendaryWeaponsCrafted) {
            CompoundTag itemTag = new CompoundTag();
            itemTag.m_128359_("item_id", itemId.toString());
            listTag.add(itemTag);
        }

        tag.m_128365_("legendary_weapons_crafted", listTag);
        tag.m_128379_("itemcraftlimit", this.itemcraftlimit);
        return tag;
    }

    private void loadItemsFromTag(CompoundTag tag) {
        // The list is cleared first, so afterwards it holds only what this tag contains.
        legendaryWeaponsCrafted.clear();

        if (!tag.m_128441_("legendary_weapons_crafted")) {
            return;
        }

        // 10 is the compound tag type
        ListTag listTag = tag.m_128437_("legendary_weapons_crafted", 10);

        for (int i = 0; i < listTag.size(); i++) {
            CompoundTag itemTag = listTag.m_128728_(i);

            // Entries without an item_id, or whose string parses to null, are skipped without any
            // message.
            if (itemTag.m_128441_("item_id")) {
                String itemIdString = itemTag.m_128461_("item_id");
                ResourceLocation itemId = ResourceLocation.m_135820_(itemIdString);

                if (itemId != null) {
                    legendaryWeaponsCrafted.add(itemId);
                }
            }
        }
    }

    private static ModWorldData cachedInstance = null;

    public static ModWorldData get(Level level) {
        // Возвращаем кэшированный экземпляр если он есть
        if (cachedInstance != null) {
            return cachedInstance;
        }

        try {
            ServerLevel overworld;

            // Both branches resolve the overworld, so every dimension shares one record; on the
            // client this goes through mc.m_91092_(), and if that is null the exception below is
            // thrown.
            if (level.f_46443_) {
                // На КЛИЕНТЕ
                Minecraft mc = Minecraft.m_91087_();
                if (mc.m_91092_() == null) {
                    throw new IllegalStateException("Cannot get world data: no server instance!");
                }
                overworld = mc.m_91092_().m_129783_();
            } else {
                // На СЕРВЕРЕ
                overworld = level.m_7654_().m_129783_();
            }

            DimensionDataStorage storage = overworld.m_8895_();
            // ModWorldData::new serves as both the tag loader and the empty factory; Java picks
            // the matching constructor from each parameter's functional type.
            ModWorldData data = storage.m_164861_(
                    ModWorldData::new,
                    ModWorldData::new,
                    DATA_NAME
            );

            // Кэшируем экземпляр
            cachedInstance = data;
            return data;

        } catch (Exception e) {
            // On failure the error is logged and a fresh empty instance is returned; it is neither
            // cached nor held by storage, so changes to it are not saved, and the next call tries
            // the lookup again.
            System.err.println("Failed to get ModWorldData: " + e.getMessage());
            e.printStackTrace();
            // Создаем временный экземпляр если не удалось получить основной
            return new ModWorldData();
        }
    }

    /**
     * Until this runs, get keeps returning the first instance it found, even for a different
     * level.
     */
    public static void resetCache() {
        cachedInstance = null;
    }
}
