// Stand-in for Minecraft's MinecraftServer, with one level.
package net.minecraft.server;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public class MinecraftServer {
    private final ServerLevel overworld = new ServerLevel();

    public ServerLevel overworld() {
        return this.overworld;
    }

    public Iterable<ServerLevel> getAllLevels() {
        return List.of(this.overworld);
    }

    /**
     * Posts no Pre event, only Post after the level tick.
     */
    public void tickServer() {
        this.overworld.tick();
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(this));
    }
}
