// Stand-in for Minecraft's AbstractArrow.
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

    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        double spread = 0.0075 * inaccuracy;
        Vec3 motion = new Vec3(x, y, z).normalize().add(this.random.nextGaussian() * spread, this.random.nextGaussian() * spread, this.random.nextGaussian() * spread).scale(velocity);
        this.setDeltaMovement(motion.x, motion.y, motion.z);
    }

    // Stuck, a player next to it picks it up. Flying, it hits the first entity whose middle lies
    // within a block of this tick's path, else it falls a little or sticks at y = 0.
    @Override
    public void tick() {
        super.tick();
        if (this.inGround) {
            for (Entity entity : this.level().getEntities().getAll()) {
                // Pickup reach is a 1.5-block gap between positions here, not the hitbox contact
                // Minecraft uses.
                if (entity instanceof Player player && this.pickup == Pickup.ALLOWED && !this.isRemoved() && player.position().distanceTo(this.position()) < 1.5) {
                    player.getInventory().add(this.getDefaultPickupItem());
                    this.discard();
                }
            }
            return;
        }
        Vec3 motion = this.getDeltaMovement();
        Entity hit = null;
        double nearest = 1.0;
        for (Entity entity : this.level().getEntities().getAll()) {
            Vec3 middle = entity.position().add(0.0, 1.0, 0.0).subtract(this.position());
            double along = Math.max(0.0, Math.min(1.0, middle.dot(motion) / motion.dot(motion)));
            if (entity != this && entity != this.owner && !(entity instanceof AbstractArrow) && along <= nearest && middle.distanceTo(motion.scale(along)) < 1.0) {
                nearest = along;
                hit = entity;
            }
        }
        Vec3 to = this.position().add(motion.x, motion.y, motion.z);
        if (hit != null) {
            this.onHitEntity(new EntityHitResult(hit));
        } else if (to.y <= 0.0) {
            // The ground is a flat plane at y = 0, whereas Minecraft traces the arrow's path
            // against real blocks.
            this.onHitBlock(new BlockHitResult(new Vec3(to.x, 0.0, to.z)));
        } else {
            this.setPos(to.x, to.y, to.z);
            // Only gravity changes the motion here, while Minecraft also multiplies it by 0.99
            // each tick for drag.
            this.setDeltaMovement(motion.x, motion.y - 0.05, motion.z);
        }
    }

    // A living target takes ceil(speed x base damage), and the arrow is gone.
    protected void onHitEntity(EntityHitResult result) {
        if (result.getEntity() instanceof LivingEntity target) {
            // There is no critical-hit bonus here, unlike Minecraft's crit arrows.
            target.hurt((float) Math.ceil(this.getDeltaMovement().length() * this.baseDamage));
            this.discard();
        }
    }

    protected void onHitBlock(BlockHitResult result) {
        this.setPos(result.getLocation().x, 0.0, result.getLocation().z);
        this.inGround = true;
    }

    protected abstract ItemStack getDefaultPickupItem();

    public enum Pickup {
        DISALLOWED,
        ALLOWED
    }
}
