/*
 * Makes the amethyst bolt an ArrowItem whose createArrow spawns an AmethystCrossbowBoltEntity in
 * place of the default arrow, while the properties pass unchanged to ArrowItem.
 */
package net.zaldabex.triplebarreledcrossbow.item;

import net.zaldabex.triplebarreledcrossbow.entity.AmethystCrossbowBoltEntity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class AmethystBoltItem extends ArrowItem {

    public AmethystBoltItem(Item.Properties properties) {
        super(properties);
    }

    /**
     * Create an AmethystCrossbowBoltEntity
     */
    @Override
    public AbstractArrow createArrow(Level level, ItemStack ammo, LivingEntity shooter, ItemStack weapon) {
        // The ammo stack is not passed on, so the entity is built only from the level, the shooter
        // and the weapon stack.
        return new AmethystCrossbowBoltEntity(level, shooter, weapon);
    }

}
