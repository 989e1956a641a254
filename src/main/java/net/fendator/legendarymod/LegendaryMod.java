/*
 * Entry point of the mod: Forge constructs the @Mod class, and the constructor hands the mod event
 * bus to each registry holder, hooks the setup and creative-tab listeners, and registers the
 * common config spec from Config. Later lifecycle events then run in turn. commonSetup subscribes
 * the game-bus handler objects and sets up networking, addCreative fills two vanilla tabs, and on
 * the client the nested ClientModEvents binds renderers and a model layer. onServerStarting calls
 * ModWorldData.resetCache on each server start, and id builds resource locations in this mod's
 * namespace.
 */
package net.fendator.legendarymod;

import com.mojang.logging.LogUtils;

import java.util.stream.Collectors;

import net.fendator.legendarymod.block.ModBlocks;
import net.fendator.legendarymod.capability.ModWorldData;
import net.fendator.legendarymod.effect.ModEffects;
import net.fendator.legendarymod.entity.ModEntities;
import net.fendator.legendarymod.entity.ModModelLayers;
import net.fendator.legendarymod.entity.custom.EnderSpearModel;
import net.fendator.legendarymod.entity.renderer.EnderArrowRenderer;
import net.fendator.legendarymod.entity.renderer.EnderCrystalRenderer;
import net.fendator.legendarymod.entity.renderer.EnderSpearRenderer;
import net.fendator.legendarymod.entity.renderer.RendererNull;
import net.fendator.legendarymod.entity.renderer.SummonedSkeletonRenderer;
import net.fendator.legendarymod.event.ClientEvents;
import net.fendator.legendarymod.event.ModEvents;
import net.fendator.legendarymod.item.ModItems;
import net.fendator.legendarymod.loot.ModLootModifiers;
import net.fendator.legendarymod.network.ModMessages;
import net.fendator.legendarymod.particle.ModParticles;
import net.fendator.legendarymod.recipe.ModRecipes;
import net.fendator.legendarymod.sound.ModSounds;
import net.fendator.legendarymod.utils.ModItemProperties;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.client.renderer.entity.WolfRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.InterModProcessEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;

@Mod(LegendaryMod.MOD_ID)
public class LegendaryMod
{
    public static final String MOD_ID = "legendarymod";
    private static final Logger LOGGER = LogUtils.getLogger();

    public LegendaryMod()
    {
        // The mod-specific bus carries registry and lifecycle events, unlike
        // MinecraftForge.EVENT_BUS, which carries game events.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Each holder gets the mod bus in the constructor because Forge posts registration events
        // after construction, and a holder attached later would miss them.
        ModItems.register(modEventBus);

        ModBlocks.register(modEventBus);

        ModEntities.register(modEventBus);

        ModLootModifiers.register(modEventBus);

        ModEffects.register(modEventBus);

        ModParticles.register(modEventBus);

        ModSounds.register(modEventBus);

        ModRecipes.register(modEventBus);

        modEventBus.addListener(this::commonSetup);

        // Subscribes the @SubscribeEvent methods of this instance, here onServerStarting, to the
        // game bus.
        MinecraftForge.EVENT_BUS.register(this);

        modEventBus.addListener(this::addCreative);

        // Registering Config.SPEC as a COMMON config is what lets Forge load the file and post the
        // ModConfigEvent that fills the static fields of Config.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    /**
     * Runs during FMLCommonSetupEvent, after registries are filled: it subscribes new ClientEvents
     * and ModEvents instances to the game bus and then calls ModMessages.register.
     */
    private void commonSetup(final FMLCommonSetupEvent event)
    {
        MinecraftForge.EVENT_BUS.register(this);
        MinecraftForge.EVENT_BUS.register(new ClientEvents());
        MinecraftForge.EVENT_BUS.register(new ModEvents());

        ModMessages.register();
    }

    /**
     * Called as each creative tab is built; each comparison matches one vanilla tab key and
     * appends mod items, so the order of accept calls is the order they appear in that tab.
     */
    private void addCreative(BuildCreativeModeTabContentsEvent event)
    {
        if (event.getTabKey() == CreativeModeTabs.f_256797_)
        {
            event.accept(ModItems.WARDEN_SWORD);
            event.accept(ModItems.SOUL_REAPER);
            event.accept(ModItems.LOST_SOUL);

            event.accept(ModItems.SCULK_WAND);

            event.accept(ModItems.NETHER_HAMMER);
            event.accept(ModItems.NETHER_SWORD);
            event.accept(ModItems.NETHER_HALBERD);
            event.accept(ModItems.NETHER_SHIELD);

            event.accept(ModItems.ENDER_SWORD);
            event.accept(ModItems.ENDER_BOW);
            event.accept(ModItems.ENDER_SCYTHE);
            event.accept(ModItems.ENDER_SPEAR);

            event.accept(ModItems.PILLAGER_CROSSBOW);
            event.accept(ModItems.PILLAGER_DAGGER);

            event.accept(ModItems.VILLAGER_BOOK);

            event.accept(ModItems.GOLEM_GLOVE);
        }
        if (event.getTabKey() == CreativeModeTabs.f_256968_)
        {
            event.accept(ModItems.WARDEN_HEART);
            event.accept(ModItems.EMPTY_SOULS_BOTTLE);
            event.accept(ModItems.SOULS_BOTTLE);

            event.accept(ModItems.GREAT_EMERALD);
            event.accept(ModItems.COMPLETED_GREAT_EMERALD);
        }
    }

    /**
     * Reached through the game-bus registration of this instance; it calls ModWorldData.resetCache
     * whenever a server starts.
     */
    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event)
    {
        ModWorldData.resetCache();
    }

    /**
     * Client-only subscriber on the mod bus: Dist.CLIENT keeps this class from being loaded on a
     * dedicated server, where the renderer classes it refers to are absent.
     */
    @Mod.EventBusSubscriber(modid = LegendaryMod.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents
    {
        /**
         * Pairs each entity type with a renderer factory through EntityRenderers.m_174036_; each
         * .get() needs the entity registry already filled, which holds by client setup. Several
         * entities share RendererNull, and the summoned wolf reuses the vanilla WolfRenderer.
         */
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event)
        {
            EntityRenderers.m_174036_(ModEntities.SCULK_WAND_PROJECTILE.get(), ThrownItemRenderer::new);
            EntityRenderers.m_174036_(ModEntities.ENDER_ARROW.get(), EnderArrowRenderer::new);
            EntityRenderers.m_174036_(ModEntities.ENDER_SPEAR_ENTITY.get(), EnderSpearRenderer::new);
            EntityRenderers.m_174036_(ModEntities.SUMMONED_SKELETON.get(), SummonedSkeletonRenderer::new);
            EntityRenderers.m_174036_(ModEntities.ENDER_CRYSTAL.get(), EnderCrystalRenderer::new);

            EntityRenderers.m_174036_(ModEntities.FIRE_FAULT.get(), RendererNull::new);
            EntityRenderers.m_174036_(ModEntities.STAR_RAIN.get(), RendererNull::new);
            EntityRenderers.m_174036_(ModEntities.BLACK_HOLE.get(), RendererNull::new);
            EntityRenderers.m_174036_(ModEntities.TRAP.get(), RendererNull::new);
            EntityRenderers.m_174036_(ModEntities.SAFE_ZONE.get(), RendererNull::new);
            EntityRenderers.m_174036_(ModEntities.EXPLOSION.get(), RendererNull::new);

            EntityRenderers.m_174036_(ModEntities.SUMMONED_WOLF.get(), WolfRenderer::new);

            ModItemProperties.addCustomItemProperties();
        }

        /**
         * Maps ModModelLayers.ENDER_SPEAR_LAYER to the definition built by
         * EnderSpearModel.createBodyLayer, so a model baked from that layer key has geometry.
         */
        @SubscribeEvent
        public static void onRegisterLayers(EntityRenderersEvent.RegisterLayerDefinitions event)
        {
            event.registerLayerDefinition(ModModelLayers.ENDER_SPEAR_LAYER, EnderSpearModel::createBodyLayer);
        }
    }

    /**
     * Calls the supplier of each inter-mod message to get its payload and logs all of them as a
     * single list.
     */
    private void processIMC(final InterModProcessEvent event)
    {
        LOGGER.info("Got IMC {}", event.getIMCStream().
                map(m->m.messageSupplier().get()).
                collect(Collectors.toList()));
    }

    /**
     * Builds a ResourceLocation in this mod's namespace; for example, id("ender_spear") gives
     * legendarymod:ender_spear.
     */
    public static ResourceLocation id(@NotNull String path) {
        return new ResourceLocation(MOD_ID, path);
    }
}
