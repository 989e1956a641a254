// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.block.state.properties.IntegerProperty: plain.
package net.minecraft.world.level.block.state.properties;

import com.google.common.collect.ContiguousSet;
import java.util.Collection;

public class IntegerProperty extends Property<Integer> {
    private final Collection<Integer> values;

    /**
     * Unlike the game, bad bounds such as min < 0 pass.
     */
    protected IntegerProperty(String name, int min, int max) { super(name); values = ContiguousSet.closed(min, max); }

    public static IntegerProperty m_61631_(String name, int min, int max) { return new IntegerProperty(name, min, max); }
    public Collection<Integer> getPossibleValues() { return values; }
}
