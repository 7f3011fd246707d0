// Stand-in for Minecraft's DataComponents.
package net.minecraft.core.component;

import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.component.ChargedProjectiles;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.CustomModelData;

public final class DataComponents {
    public static final DataComponentType<CustomData> CUSTOM_DATA = new DataComponentType<>();
    public static final DataComponentType<CustomModelData> CUSTOM_MODEL_DATA = new DataComponentType<>();
    public static final DataComponentType<ChargedProjectiles> CHARGED_PROJECTILES = new DataComponentType<>();
    // Enchantments as their ids and levels.
    public static final DataComponentType<Map<Identifier, Integer>> ENCHANTMENTS = new DataComponentType<>();
    /**
     * Stored enchantments are a plain id-to-level map here, not Minecraft's ItemEnchantments.
     */
    public static final DataComponentType<Map<Identifier, Integer>> STORED_ENCHANTMENTS = new DataComponentType<>();
}
