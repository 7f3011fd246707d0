/*
 * Echo bolt projectile: a plain AbstractArrow that adds only its firing setup and drops an echo
 * bolt when picked up.
 */
package net.zaldabex.triplebarreledcrossbow.entity;

import net.zaldabex.triplebarreledcrossbow.TripleBarreledCrossbow;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Bolt fired from an echo load. It hits as a plain arrow.
 */
public class EchoCrossbowBoltEntity extends AbstractArrow {
    private ItemStack weapon = ItemStack.EMPTY;

    public EchoCrossbowBoltEntity(EntityType<? extends EchoCrossbowBoltEntity> type, Level level) {
        super(type, level);
    }

    public EchoCrossbowBoltEntity(Level level, LivingEntity shooter, ItemStack weaponStack) {
        super(TripleBarreledCrossbow.ECHO_CROSSBOW_BOLT_ENTITY.get(), level);
        this.setOwner(shooter);
        this.setPos(shooter.getX(), shooter.getEyeY() - 0.1, shooter.getZ());
        this.pickup = Pickup.ALLOWED;
        // A copy, so later changes to the crossbow stack, such as its shot count, leave this one
        // as it was at firing.
        this.weapon = weaponStack.copy();
    }

    @Override
    protected ItemStack getDefaultPickupItem() {
        return new ItemStack(TripleBarreledCrossbow.ECHO_BOLT.get());
    }
}
