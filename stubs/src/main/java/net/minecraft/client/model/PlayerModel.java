// Stand-in for Minecraft 1.20.1 net.minecraft.client.model.PlayerModel: plain, only what legendarymod uses.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class PlayerModel<T extends LivingEntity> extends HumanoidModel<T> {
    /**
     * Root and slim flag are ignored here, unlike Minecraft.
     */
    public PlayerModel(ModelPart root, boolean slim) { super(root); }
}
