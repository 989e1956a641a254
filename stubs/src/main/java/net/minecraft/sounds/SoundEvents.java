// Stand-in for Minecraft 1.20.1 net.minecraft.sounds.SoundEvents: plain, only what legendarymod uses.
package net.minecraft.sounds;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
public class SoundEvents {
    public static final SoundEvent f_11665_ = register("block.anvil.destroy");
    public static final SoundEvent f_11687_ = register("entity.arrow.shoot");
    public static final SoundEvent f_11770_ = register("item.bottle.fill");
    public static final SoundEvent f_11796_ = register("block.dispenser.dispense");
    public static final SoundEvent f_11840_ = register("item.crossbow.hit");
    public static final SoundEvent f_11841_ = register("item.crossbow.loading_end");
    public static final SoundEvent f_11842_ = register("item.crossbow.loading_middle");
    public static final SoundEvent f_11843_ = register("item.crossbow.loading_start");
    public static final SoundEvent f_11844_ = register("item.crossbow.quick_charge_1");
    public static final SoundEvent f_11845_ = register("item.crossbow.quick_charge_2");
    public static final SoundEvent f_11846_ = register("item.crossbow.quick_charge_3");
    public static final SoundEvent f_11847_ = register("item.crossbow.shoot");
    public static final SoundEvent f_11865_ = register("entity.evoker_fangs.attack");
    public static final SoundEvent f_11894_ = register("entity.ender_dragon.growl");
    public static final SoundEvent f_11913_ = register("entity.generic.explode");
    public static final SoundEvent f_11937_ = register("block.fire.extinguish");
    public static final SoundEvent f_11941_ = register("entity.fishing_bobber.throw");
    public static final SoundEvent f_11988_ = register("block.grass.break");
    public static final SoundEvent f_12057_ = register("entity.iron_golem.attack");
    public static final SoundEvent f_12275_ = register("entity.player.levelup");
    public static final SoundEvent f_12317_ = register("entity.player.attack.sweep");
    public static final Holder.Reference<SoundEvent> f_12490_ = BuiltInRegistries.SOUND_EVENT.m_246971_(
            ResourceKey.m_135785_(Registries.SOUND_EVENT, register("ui.button.click").getLocation()));
    public static final SoundEvent f_12496_ = register("ui.toast.challenge_complete");
    public static final SoundEvent f_12510_ = register("entity.villager.work_armorer");
    public static final SoundEvent f_12514_ = register("item.trident.hit");
    public static final SoundEvent f_12515_ = register("item.trident.hit_ground");
    public static final SoundEvent f_12516_ = register("item.trident.return");
    public static final SoundEvent f_12521_ = register("item.trident.thunder");
    public static final SoundEvent f_12554_ = register("entity.wither.ambient");
    public static final SoundEvent f_12556_ = register("entity.wither.death");
    public static final SoundEvent f_12574_ = register("entity.villager.work_toolsmith");
    public static final SoundEvent f_12575_ = register("entity.villager.work_weaponsmith");
    public static final SoundEvent f_12620_ = register("entity.wolf.howl");
    public static final SoundEvent f_144212_ = register("block.sculk_sensor.clicking");
    public static final SoundEvent f_215768_ = register("entity.warden.nearby_closest");
    public static final SoundEvent f_215771_ = register("entity.warden.sonic_boom");
    public static final SoundEvent f_215772_ = register("entity.warden.sonic_charge");
    private static SoundEvent register(String name) {
        ResourceLocation id = new ResourceLocation(name);
        return BuiltInRegistries.SOUND_EVENT.register(id, SoundEvent.m_262824_(id));
    }
}
