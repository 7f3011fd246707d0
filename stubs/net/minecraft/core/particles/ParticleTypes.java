// Stand-in for Minecraft's ParticleTypes: the particles the mod adds.
package net.minecraft.core.particles;

public enum ParticleTypes {
    ENCHANTED_HIT,
    BUBBLE
}
