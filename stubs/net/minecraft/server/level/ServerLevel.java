// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    @Override
    public boolean isClientSide() {
        return false;
    }

    public void tick() {
        this.gameTime++;
        this.getEntities().getAll().forEach(Entity::tick);
        this.entities.removeIf(Entity::isRemoved);
    }

    /**
     * Only records the type; Minecraft sends packets to nearby players.
     */
    public void sendParticles(ParticleTypes particle, double x, double y, double z, int count, double xOffset, double yOffset, double zOffset, double speed) {
        this.addedParticles.add(particle);
    }
}
