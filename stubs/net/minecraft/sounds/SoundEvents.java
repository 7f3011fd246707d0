// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

/**
 * Never registered in the sound registry, unlike Minecraft's.
 */
public final class SoundEvents {
    public static final SoundEvent CROSSBOW_LOADING_START = new SoundEvent(Identifier.parse("item.crossbow.loading_start"));
    public static final SoundEvent CROSSBOW_LOADING_MIDDLE = new SoundEvent(Identifier.parse("item.crossbow.loading_middle"));
    public static final SoundEvent CROSSBOW_LOADING_END = new SoundEvent(Identifier.parse("item.crossbow.loading_end"));
    public static final SoundEvent CROSSBOW_SHOOT = new SoundEvent(Identifier.parse("item.crossbow.shoot"));
}
