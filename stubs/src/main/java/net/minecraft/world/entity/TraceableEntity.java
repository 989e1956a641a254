// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.TraceableEntity: plain.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

public interface TraceableEntity {
    @Nullable Entity m_19749_();
}
