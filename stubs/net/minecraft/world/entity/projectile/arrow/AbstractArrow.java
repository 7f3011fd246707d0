// Stand-in for Minecraft's AbstractArrow: flies, falls, hits the first entity near its path or
// sticks in the ground, and is picked up from there.
package net.minecraft.world.entity.projectile.arrow;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Entity {
    private Entity owner;
    private double baseDamage = 2.0;
    private boolean inGround;
    public Pickup pickup = Pickup.DISALLOWED;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
    }

    public void setOwner(Entity owner) {
        this.owner = owner;
    }

    public void setBaseDamage(double baseDamage) {
        this.baseDamage = baseDamage;
    }

    public void setInGround(boolean inGround) {
        this.inGround = inGround;
    }

    public boolean isInGround() {
        return this.inGround;
    }

    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        Vec3 spread = new Vec3(this.random.nextGaussian(), this.random.nextGaussian(), this.random.nextGaussian()).scale(0.0075 * inaccuracy);
        Vec3 motion = new Vec3(x, y, z).normalize().add(spread.x, spread.y, spread.z).scale(velocity);
        this.setDeltaMovement(motion.x, motion.y, motion.z);
    }

    @Override
    public void tick() {
        super.tick();
        if (this.inGround) {
            for (Entity entity : this.level().getEntities().getAll()) {
                if (entity instanceof Player player && player.position().distanceTo(this.position()) < 1.5 && this.pickup == Pickup.ALLOWED) {
                    player.getInventory().add(this.getDefaultPickupItem());
                    this.discard();
                    return;
                }
            }
            return;
        }
        Vec3 from = this.position();
        Vec3 motion = this.getDeltaMovement();
        Vec3 to = from.add(motion.x, motion.y, motion.z);
        Entity hit = null;
        double nearest = Double.MAX_VALUE;
        for (Entity entity : this.level().getEntities().getAll()) {
            if (entity == this || entity == this.owner || entity.isRemoved() || entity instanceof AbstractArrow) {
                continue;
            }
            // The entity's middle, one block up, is near the path when within one block of it.
            Vec3 middle = entity.position().add(0.0, 1.0, 0.0);
            double along = Math.max(0.0, Math.min(1.0, middle.subtract(from).dot(motion) / motion.dot(motion)));
            Vec3 closest = from.add(motion.x * along, motion.y * along, motion.z * along);
            if (closest.distanceTo(middle) < 1.0 && along < nearest) {
                nearest = along;
                hit = entity;
            }
        }
        if (hit != null) {
            this.onHitEntity(new EntityHitResult(hit));
        } else if (to.y <= 0.0) {
            this.onHitBlock(new BlockHitResult(new Vec3(to.x, 0.0, to.z)));
        } else {
            this.setPos(to.x, to.y, to.z);
            this.setDeltaMovement(motion.x, motion.y - 0.05, motion.z);
        }
    }

    /**
     * A living target takes ceil(speed x base damage) and the arrow is gone.
     */
    protected void onHitEntity(EntityHitResult result) {
        if (result.getEntity() instanceof LivingEntity target) {
            target.hurt((float) Math.ceil(this.getDeltaMovement().length() * this.baseDamage));
            this.discard();
        }
    }

    protected void onHitBlock(BlockHitResult result) {
        Vec3 location = result.getLocation();
        this.setPos(location.x, location.y, location.z);
        this.setDeltaMovement(0.0, 0.0, 0.0);
        this.inGround = true;
    }

    protected abstract ItemStack getDefaultPickupItem();

    public enum Pickup {
        DISALLOWED,
        ALLOWED
    }
}
