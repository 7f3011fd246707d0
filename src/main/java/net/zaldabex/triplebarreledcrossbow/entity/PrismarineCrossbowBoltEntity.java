/*
 * Defines a bolt whose damage depends on the target. Entities tagged aquatic and Drowned take
 * higher base damage, and if they are mobs they are paralyzed for 140 ticks. Paralysis works by
 * disabling the mob's AI and storing an end tick under ParalyzeEndTick in its persistent data.
 * That key is the state shared with the server tick handler, which turns AI back on once the game
 * time reaches it. The bolt discards itself after any living hit.
 */
package net.zaldabex.triplebarreledcrossbow.entity;

import net.zaldabex.triplebarreledcrossbow.TripleBarreledCrossbow;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.EntityTypeTags;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

public class PrismarineCrossbowBoltEntity extends AbstractArrow {
    private ItemStack weapon = ItemStack.EMPTY;

    public PrismarineCrossbowBoltEntity(EntityType<? extends PrismarineCrossbowBoltEntity> type, Level level) {
        super(type, level);
    }

    public PrismarineCrossbowBoltEntity(Level level, LivingEntity shooter, ItemStack weaponStack) {
        super(TripleBarreledCrossbow.PRISMARINE_CROSSBOW_BOLT_ENTITY.get(), level);
        this.setOwner(shooter);
        this.setPos(shooter.getX(), shooter.getEyeY() - 0.1, shooter.getZ());
        this.pickup = Pickup.ALLOWED;
        this.weapon = weaponStack.copy();
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        if (result.getEntity() instanceof LivingEntity target) {
            // Aquatic mobs and Drowned get a base damage of 3.5, others 1.0
            boolean isAquaticOrDrowned = target.is(EntityTypeTags.AQUATIC) || target.is(EntityTypes.DROWNED);
            // Base damage is set per target before super, so the damage calculation uses it.
            this.setBaseDamage(isAquaticOrDrowned ? 3.5 : 1.0);
            super.onHitEntity(result);
            if (isAquaticOrDrowned && target instanceof Mob mob) {
                // 140 ticks is 7 seconds at 20 ticks per second; a hit at game time 1000 stores
                // 1140.
                long endTick = this.level().getGameTime() + 140L;
                mob.getPersistentData().putLong("ParalyzeEndTick", endTick);
                mob.setNoAi(true);
                if (!this.level().isClientSide()) {
                    // sendParticles exists only on ServerLevel, so the cast is guarded by the
                    // client check; a count of 0 turns the offsets into a direction, making each
                    // bubble drift upward at 0.05.
                    for (int i = 0; i < 12; i++) {
                        ((ServerLevel) this.level()).sendParticles(ParticleTypes.BUBBLE, mob.getRandomX(0.5), mob.getRandomY(), mob.getRandomZ(0.5), 0, 0.0, 0.05, 0.0, 1.0);
                    }
                }
            }
            // Removed after any living hit, so these bolts are only recoverable from missed or
            // non-living hits.
            this.discard();
        } else {
            super.onHitEntity(result);
        }
    }

    @Override
    protected void onHitBlock(BlockHitResult result) {
        super.onHitBlock(result);
    }

    @Override
    protected ItemStack getDefaultPickupItem() {
        return new ItemStack(TripleBarreledCrossbow.PRISMARINE_BOLT.get());
    }
}
