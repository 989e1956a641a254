// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.projectile.ThrownTrident: plain; 8 trident damage on the first entity hit, then it bounces back and stays.
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class ThrownTrident extends AbstractArrow {
    private ItemStack tridentItem;
    private boolean dealtDamage;

    public ThrownTrident(EntityType<? extends ThrownTrident> type, Level level) {
        super(type, level);
        tridentItem = new ItemStack(BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation("trident")));
    }
    public ThrownTrident(Level level, LivingEntity shooter, ItemStack stack) {
        super(EntityType.TRIDENT, shooter, level);
        tridentItem = stack.m_41777_();
    }

    protected ItemStack m_7941_() { return tridentItem.m_41777_(); }
    public boolean m_37593_() { return tridentItem.m_41790_(); }
    public boolean m_150194_() { return EnchantmentHelper.m_44936_(tridentItem); }

    @Nullable protected EntityHitResult m_6351_(Vec3 from, Vec3 to) { return dealtDamage ? null : super.m_6351_(from, to); }

    protected void m_5790_(EntityHitResult hit) {
        Entity target = hit.m_82443_(), owner = m_19749_();
        dealtDamage = true;
        // Only 8 damage is dealt, with no enchantment bonus such as impaling as vanilla adds, and
        // there is no channeling lightning or loyalty return.
        if (target.m_6469_(m_269291_().m_269525_(this, owner == null ? this : owner), 8) && target instanceof LivingEntity l) m_7761_(l);
        m_20256_(m_20184_().m_82542_(-0.01, -0.1, -0.01));
    }
}
