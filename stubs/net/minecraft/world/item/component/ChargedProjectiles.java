// Stand-in for Minecraft's ChargedProjectiles.
package net.minecraft.world.item.component;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public record ChargedProjectiles(List<ItemStack> items) {
    public static final ChargedProjectiles EMPTY = new ChargedProjectiles(List.of());

    public static ChargedProjectiles ofNonEmpty(List<ItemStack> items) {
        return new ChargedProjectiles(items.stream().map(ItemStack::copy).toList());
    }

    public boolean isEmpty() {
        return this.items.isEmpty();
    }

    public List<ItemStack> itemCopies() {
        return this.items.stream().map(ItemStack::copy).toList();
    }
}
