// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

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
}
