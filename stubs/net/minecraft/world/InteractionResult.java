// Stand-in for Minecraft's InteractionResult: the answers the mod gives to a use.
package net.minecraft.world;

public enum InteractionResult {
    PASS,
    CONSUME
}
