// Stand-in for Minecraft 1.20.1 net.minecraft.server.MinecraftServer: plain; the overworld, its players, the commands and the recipes. The host's server extends it.
package net.minecraft.server;

import net.minecraft.commands.Commands;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.tags.TagLoader;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.server.ServerStartingEvent;

public abstract class MinecraftServer {
    public final ServerLevel overworld;
    private final Commands commands = new Commands();
    private final RecipeManager recipeManager = new RecipeManager();
    private final PlayerList playerList = new PlayerList(this);

    // A world's saved data (DimensionDataStorage.save()) reopens it; an empty tag makes a new world.
    protected MinecraftServer(CompoundTag savedData) { overworld = new ServerLevel(this, new DimensionDataStorage(savedData)); }

    public ServerLevel m_129783_() { return overworld; }
    public Commands getCommands() { return commands; }
    public RecipeManager getRecipeManager() { return recipeManager; }
    public PlayerList m_6846_() { return playerList; }

    // Start-up as Forge runs it: the data files' item tags, the commands through RegisterCommandsEvent, then ServerStartingEvent.
    protected void initServer() {
        TagLoader.loadItemTags();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.getDispatcher()));
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(this));
    }

    public void tickServer() { overworld.tick(); }
}
