/*
 * Defines the standard bolt, which has base damage 2.0. On hitting a living entity it clears the
 * target's hurt cooldown, cancels the target's armor only for the length of the hit, and then
 * vanishes. It keeps a copy of the firing weapon, so isTripleBarreled can report whether it was
 * fired from the triple-barreled crossbow item. Hits on non-living entities are marked as
 * in-ground before the default handling runs.
 */
package net.zaldabex.triplebarreledcrossbow.entity;

import net.zaldabex.triplebarreledcrossbow.ITripleBarreledArrow;
import net.zaldabex.triplebarreledcrossbow.TripleBarreledCrossbow;
import net.zaldabex.triplebarreledcrossbow.item.TripleBarreledCrossbowItem;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

public class CrossbowBoltEntity extends AbstractArrow implements ITripleBarreledArrow {
    /**
     * A fixed id lets the same transient modifier be removed right after the hit.
     */
    private static final Identifier ARMOR_BYPASS_ID = Identifier.fromNamespaceAndPath("triplebarreledcrossbow", "armor_bypass");
    private ItemStack weapon = ItemStack.EMPTY;

    public CrossbowBoltEntity(EntityType<? extends CrossbowBoltEntity> type, Level level) {
        super(type, level);
    }

    public CrossbowBoltEntity(Level level, LivingEntity shooter, ItemStack weaponStack) {
        super(TripleBarreledCrossbow.CROSSBOW_BOLT_ENTITY.get(), level);
        this.setOwner(shooter);
        this.setPos(shooter.getX(), shooter.getEyeY() - 0.1, shooter.getZ());
        this.setBaseDamage(2.0);
        this.pickup = Pickup.ALLOWED;
        this.weapon = weaponStack.copy();
    }

    @Override
    public boolean isTripleBarreled() {
        // Bolts built with the type-only constructor keep an empty weapon, so they report false.
        return !this.weapon.isEmpty() && this.weapon.getItem() instanceof TripleBarreledCrossbowItem;
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        if (result.getEntity() instanceof LivingEntity target) {
            // Clearing the hurt cooldown lets each bolt in a rapid volley deal its damage, instead
            // of being ignored while the target is still invulnerable from the previous bolt.
            target.invulnerableTime = 0;
            // Temporarily zero the target's armor for the duration of the hit
            AttributeInstance armorAttribute = target.getAttribute(Attributes.ARMOR);
            AttributeModifier modifier = null;
            boolean bypassApplied = false;
            if (armorAttribute != null) {
                // ADD_MULTIPLIED_TOTAL with -1.0 scales the final armor by (1 + -1) = 0, so an
                // armor value of 20 becomes 0.
                modifier = new AttributeModifier(ARMOR_BYPASS_ID, -1.0, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
                armorAttribute.addTransientModifier(modifier);
                bypassApplied = true;
            }
            super.onHitEntity(result);
            // The modifier is removed after super, so the armor loss lasts only for this hit;
            // without this the target would keep zero armor.
            if (bypassApplied && armorAttribute != null) {
                armorAttribute.removeModifier(modifier);
            }
            // Velocity is cleared before discarding, so no leftover motion remains on the removed
            // entity.
            this.setDeltaMovement(0.0, 0.0, 0.0);
            this.discard();
        } else {
            this.setInGround(true);
            super.onHitEntity(result);
        }
    }

    @Override
    protected ItemStack getDefaultPickupItem() {
        return new ItemStack(TripleBarreledCrossbow.CROSSBOW_BOLT.get());
    }

    @Override
    public void tick() {
        super.tick();
    }
}
