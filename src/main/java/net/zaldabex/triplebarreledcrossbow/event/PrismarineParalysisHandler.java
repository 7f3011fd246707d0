package net.zaldabex.triplebarreledcrossbow.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

// Listens for server ticks and unfreezes mobs that were paralyzed by a prismarine crossbow bolt
// once their paralysis end tick has been reached, removing the tag and restoring AI.
@EventBusSubscriber(modid = "triplebarreledcrossbow")
public class PrismarineParalysisHandler {
    private static final String TAG_PARALYZE_END_TICK = "ParalyzeEndTick";

    @SubscribeEvent
    // Handles server tick events to process paralysis logic
    public static void onServerTick(ServerTickEvent.Post event) {
        for (ServerLevel level : event.getServer().getAllLevels()) {
            // Only loaded entities are visited, so an unloaded mob stays frozen until it is loaded
            // again.
            Iterable<Entity> entities = level.getEntities().getAll();
            if (entities == null) continue;
            List<Entity> entityList = new ArrayList<>();
            entities.forEach(entityList::add);
            entityList.stream()
                .filter(entity -> entity instanceof Mob mob && mob.getPersistentData().contains(TAG_PARALYZE_END_TICK))
                .forEach(entity -> {
                    Mob mob = (Mob) entity;
                    // Default 0 is always reached, so a tag that is not a long releases the mob
                    // immediately.
                    long endTick = mob.getPersistentData().getLongOr(TAG_PARALYZE_END_TICK, 0L);
                    // Uses >=, so a mob whose end tick passed while it was out of reach is freed
                    // on the first tick it is seen.
                    if (level.getGameTime() >= endTick) {
                        // Removing the tag stops further checks on this mob.
                        mob.getPersistentData().remove(TAG_PARALYZE_END_TICK);
                        mob.setNoAi(false);
                    }
                });
        }
    }
}
