// Stand-in for Minecraft's Attributes: the armor attribute the mod lowers.
package net.minecraft.world.entity.ai.attributes;

public enum Attributes {
    ARMOR
}
