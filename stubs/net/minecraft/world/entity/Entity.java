// Stand-in for Minecraft's Entity, with NeoForge's persistent data.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final EntityType<?> type;
    private final Level level;
    private final CompoundTag persistentData = new CompoundTag();
    protected final RandomSource random = RandomSource.create();
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private boolean removed;
    public int invulnerableTime;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public void tick() {
        this.invulnerableTime = Math.max(0, this.invulnerableTime - 1);
    }

    public boolean is(TagKey<EntityType<?>> tag) {
        return this.type.is(tag);
    }

    public boolean is(EntityType<?> type) {
        return this.type == type;
    }

    public Level level() {
        return this.level;
    }

    public Vec3 position() {
        return this.position;
    }

    public double getX() {
        return this.position.x;
    }

    public double getY() {
        return this.position.y;
    }

    public double getZ() {
        return this.position.z;
    }

    /**
     * Adds 1.62 for every entity, where Minecraft uses each entity's own eye height.
     */
    public double getEyeY() {
        return this.position.y + 1.62;
    }

    public void setPos(double x, double y, double z) {
        this.position = new Vec3(x, y, z);
    }

    public Vec3 getDeltaMovement() {
        return this.deltaMovement;
    }

    public void setDeltaMovement(double x, double y, double z) {
        this.deltaMovement = new Vec3(x, y, z);
    }

    // Every entity faces +z, level.
    public float getYRot() {
        return 0.0F;
    }

    public float getXRot() {
        return 0.0F;
    }

    public double getRandomX(double scale) {
        return this.getX() + (this.random.nextDouble() - 0.5) * scale;
    }

    /**
     * Assumes a height of 2 for every entity, where Minecraft scales by the entity's bounding-box
     * height.
     */
    public double getRandomY() {
        return this.getY() + this.random.nextDouble() * 2.0;
    }

    public double getRandomZ(double scale) {
        return this.getZ() + (this.random.nextDouble() - 0.5) * scale;
    }

    public RandomSource getRandom() {
        return this.random;
    }

    public CompoundTag getPersistentData() {
        return this.persistentData;
    }

    public void discard() {
        this.removed = true;
    }

    public boolean isRemoved() {
        return this.removed;
    }
}
