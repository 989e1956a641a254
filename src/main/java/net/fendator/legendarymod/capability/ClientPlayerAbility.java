/*
 * Static client-side cooldown tables with 20 slots in cooldown and 5 in cooldown1, the same sizes
 * PlayerAbility starts with. There are no bounds checks, so an id outside these ranges throws
 * ArrayIndexOutOfBoundsException.
 */
package net.fendator.legendarymod.capability;

public class ClientPlayerAbility {

    public static int[] cooldown = new int[]{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
    public static int[] cooldown1 = new int[]{0,0,0,0,0};

    public static void setCooldown(int id, int cooldownTimer) {
        cooldown[id] = cooldownTimer;
    }

    public static void setCooldown1(int id, int cooldownTimer) {
        cooldown1[id] = cooldownTimer;
    }

    public static int getCooldown(int id) {
        return cooldown[id];
    }

    public static int getCooldown1(int id) {
        return cooldown1[id];
    }
}
