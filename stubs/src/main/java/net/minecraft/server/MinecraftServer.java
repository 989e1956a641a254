// Stand-in for Minecraft 1.20.1 net.minecraft.server.MinecraftServer: plain; the overworld, its players, the commands, the recipes and the loot. The host's server extends it.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;
import javax.annotation.Nullable;
import net.minecraft.commands.Commands;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.players.PlayerList;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootModifierManager;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerStartingEvent;

public abstract class MinecraftServer {
    public final ServerLevel overworld;
    private final Commands commands = new Commands();
    private final RecipeManager recipeManager = new RecipeManager();
    private final PlayerList playerList = new PlayerList(this);
    private final LootModifierManager lootModifiers = new LootModifierManager();

    // A world's saved data (DimensionDataStorage.save()) reopens it; an empty tag makes a new world.
    protected MinecraftServer(CompoundTag savedData) { overworld = new ServerLevel(this, new DimensionDataStorage(savedData)); }

    public ServerLevel m_129783_() { return overworld; }
    public Commands getCommands() { return commands; }
    public RecipeManager getRecipeManager() { return recipeManager; }
    public PlayerList m_6846_() { return playerList; }

    // Start-up as Forge runs it: the data (item tags, recipes, global loot modifiers) is loaded, the commands are registered through RegisterCommandsEvent, then ServerStartingEvent.
    protected void initServer() {
        // An item tag's listed ids join it (unknown ids are skipped).
        readData("tags/items").forEach((id, json) -> {
            TagKey<Item> tag = TagKey.m_203882_(Registries.f_256913_, id);
            for (JsonElement e : json.getAsJsonArray("values")) {
                // Entries must be plain item ids here: a "#tag" reference throws and an {"id",
                // "required"} object fails, though the game accepts both.
                ResourceLocation item = new ResourceLocation(e.getAsString());
                if (BuiltInRegistries.f_257033_.containsKey(item)) tag.add(BuiltInRegistries.f_257033_.m_7745_(item));
            }
        });
        readData("recipes").forEach((id, json) -> recipeManager.addRecipe(RecipeManager.fromJson(id, json)));
        lootModifiers.load(readData("loot_modifiers"));
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.getDispatcher()));
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(this));
    }

    // The JSON files under data/<namespace>/<folder>/ in the classpath's directories, by id <namespace>:<path without .json>.
    private static Map<ResourceLocation, JsonObject> readData(String folder) {
        Map<ResourceLocation, JsonObject> out = new HashMap<>();
        try {
            for (URL u : Collections.list(MinecraftServer.class.getClassLoader().getResources("data"))) {
                if (!u.getProtocol().equals("file")) continue;
                try (Stream<Path> namespaces = Files.list(Path.of(u.toURI()))) {
                    for (Path ns : (Iterable<Path>) namespaces::iterator) {
                        Path dir = ns.resolve(folder);
                        if (!Files.isDirectory(dir)) continue;
                        try (Stream<Path> files = Files.walk(dir)) {
                            for (Path f : (Iterable<Path>) files::iterator) {
                                if (!f.toString().endsWith(".json")) continue;
                                String path = dir.relativize(f).toString().replace(File.separatorChar, '/');
                                // A later directory's file with the same id replaces the earlier
                                // one; the game merges tag files unless "replace" is set.
                                out.put(new ResourceLocation(ns.getFileName().toString(), path.substring(0, path.length() - 5)), JsonParser.parseString(Files.readString(f)).getAsJsonObject());
                            }
                        }
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new RuntimeException(e);
        }
        return out;
    }

    // A loot table rolls nothing of its own here; the global loot modifiers are applied to it, as Forge does.
    public ObjectArrayList<ItemStack> rollLoot(ResourceLocation table, @Nullable Entity entity) {
        ObjectArrayList<ItemStack> loot = new ObjectArrayList<>();
        LootContext context = new LootContext(table, entity);
        for (IGlobalLootModifier m : lootModifiers.getAllLootMods()) loot = m.apply(loot, context);
        return loot;
    }

    // Forge posts the server tick event before and after the world's tick.
    public void tickServer() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        overworld.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
    }
}
