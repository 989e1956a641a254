// Stand-in for Minecraft 1.20.1 net.minecraft.world.InteractionResultHolder: plain, only what legendarymod uses.
package net.minecraft.world;
public class InteractionResultHolder<T> {
    private final InteractionResult result;
    /**
     * Stored with no getter here; Minecraft's holder returns the object.
     */
    private final T object;
    public InteractionResultHolder(InteractionResult result, T object) {
        this.result = result;
        this.object = object;
    }
    public InteractionResult m_19089_() { return result; }
    public static <T> InteractionResultHolder<T> m_19096_(T object) { return new InteractionResultHolder<>(InteractionResult.CONSUME, object); }
    public static <T> InteractionResultHolder<T> m_19098_(T object) { return new InteractionResultHolder<>(InteractionResult.PASS, object); }
    public static <T> InteractionResultHolder<T> m_19100_(T object) { return new InteractionResultHolder<>(InteractionResult.FAIL, object); }
}
