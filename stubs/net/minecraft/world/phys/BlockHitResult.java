// Stand-in for Minecraft's BlockHitResult.
package net.minecraft.world.phys;

/**
 * Holds only a location, while Minecraft's also carries the block position and hit face.
 */
public class BlockHitResult {
    private final Vec3 location;

    public BlockHitResult(Vec3 location) {
        this.location = location;
    }

    public Vec3 getLocation() {
        return this.location;
    }
}
