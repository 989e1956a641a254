// Stand-in for Minecraft 1.20.1 net.minecraft.world.damagesource.DamageType: plain, only what legendarymod uses.
package net.minecraft.world.damagesource;
/**
 * This has only the message id and exhaustion, while the game's record also has scaling, effects
 * and death message type.
 */
public record DamageType(String msgId, float exhaustion) {
}
