/*
 * Defines a projectile that, on hitting a living mob, strips the enchantments from one piece of
 * worn armor, then plays a sound and shows particles. The bolt removes itself after any living
 * hit. The shooter constructor places the bolt just below the shooter's eyes with base damage 1.5
 * and lets it be picked up as an amethyst bolt. The constructor that takes only the type builds a
 * bare instance. Hits on non-living entities fall through to the standard arrow handling.
 */
package net.zaldabex.triplebarreledcrossbow.entity;

import net.zaldabex.triplebarreledcrossbow.TripleBarreledCrossbow;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

public class AmethystCrossbowBoltEntity extends AbstractArrow {
    private ItemStack weapon = ItemStack.EMPTY;

    public AmethystCrossbowBoltEntity(EntityType<? extends AmethystCrossbowBoltEntity> type, Level level) {
        super(type, level);
    }

    public AmethystCrossbowBoltEntity(Level level, LivingEntity shooter, ItemStack weaponStack) {
        super(TripleBarreledCrossbow.AMETHYST_CROSSBOW_BOLT_ENTITY.get(), level);
        this.setOwner(shooter);
        // The spawn point is 0.1 blocks below the shooter's eye height, so the bolt leaves from
        // about face level.
        this.setPos(shooter.getX(), shooter.getEyeY() - 0.1, shooter.getZ());
        this.setBaseDamage(1.5);
        this.pickup = Pickup.ALLOWED;
        // Copying keeps later changes to the shooter's stack out of the stored value.
        this.weapon = weaponStack.copy();
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        if (result.getEntity() instanceof LivingEntity target) {
            // Damage is applied before the armor is stripped, so this hit still meets the armor's
            // enchantments.
            super.onHitEntity(result);
            // Only Mob targets lose enchantments; other living entities, such as players, only
            // take damage.
            if (target instanceof Mob mob) {
                boolean enchantmentRemoved = false;

                // Strip the enchantments of the first enchanted armor piece only
                for (EquipmentSlot slot : EquipmentSlot.values()) {
                    // Only humanoid armor slots count; the break below stops at the first
                    // enchanted piece in EquipmentSlot.values() order.
                    if (slot.getType() == EquipmentSlot.Type.HUMANOID_ARMOR) {
                        ItemStack armor = mob.getItemBySlot(slot);
                        if (!armor.isEmpty() && EnchantmentHelper.hasAnyEnchantments(armor)) {
                            armor.remove(DataComponents.ENCHANTMENTS);
                            armor.remove(DataComponents.STORED_ENCHANTMENTS);
                            enchantmentRemoved = true;
                            break;
                        }
                    }
                }

                if (enchantmentRemoved) {
                    // The null player lets every nearby player hear it; the pitch ranges from 1.2
                    // to under 1.6.
                    this.level().playSound(null, target.getX(), target.getY() + 1.0, target.getZ(), TripleBarreledCrossbow.DISENCHANT.get(), SoundSource.PLAYERS, 1.0F, 1.2F + this.random.nextFloat() * 0.4F);
                    for (int i = 0; i < 12; i++) {
                        // Each of the 12 particles gets a random horizontal velocity in [-1, 1)
                        // and an upward velocity in [0, 1).
                        this.level().addParticle(ParticleTypes.ENCHANTED_HIT, target.getRandomX(0.5), target.getRandomY(), target.getRandomZ(0.5), (this.random.nextDouble() - 0.5) * 2.0, this.random.nextDouble(), (this.random.nextDouble() - 0.5) * 2.0);
                    }
                }
            }

            // Discarding here means a bolt that hits a living entity never stays behind to be
            // picked up.
            this.discard();
        } else {
            super.onHitEntity(result);
        }
    }

    @Override
    protected ItemStack getDefaultPickupItem() {
        return new ItemStack(TripleBarreledCrossbow.AMETHYST_BOLT.get());
    }
}
