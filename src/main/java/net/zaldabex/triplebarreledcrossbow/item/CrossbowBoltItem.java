/*
 * Makes the plain bolt an ArrowItem whose createArrow yields a CrossbowBoltEntity.
 * TripleBarreledCrossbowItem accepts as held or inventory ammo only stacks whose item is an
 * instance of this class.
 */
package net.zaldabex.triplebarreledcrossbow.item;

import net.zaldabex.triplebarreledcrossbow.entity.CrossbowBoltEntity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class CrossbowBoltItem extends ArrowItem {

    public CrossbowBoltItem(Item.Properties properties) {
        super(properties);
    }

    /**
     * Override createArrow() to return CrossbowBoltEntity
     */
    @Override
    public AbstractArrow createArrow(Level level, ItemStack stack, LivingEntity shooter, ItemStack weapon) {
        // Only the level, shooter and weapon reach the entity, and the stack argument goes unused
        // here.
        return new CrossbowBoltEntity(level, shooter, weapon);
    }

}
