package net.fendator.legendarymod.effect.custom;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * A marker: ModEvents and ClientEvents check for it to hide the holder, keep mobs from targeting
 * it and strengthen its Shadow Dagger hit.
 */
public class TrueInvisibility extends MobEffect {
    /**
     * It overrides nothing, so only the category and colour passed at registration matter.
     */
    public TrueInvisibility(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
    }
}
