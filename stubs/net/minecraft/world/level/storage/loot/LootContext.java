// Stand-in for Minecraft's LootContext.
package net.minecraft.world.level.storage.loot;

import net.minecraft.resources.Identifier;

/**
 * Holds only the queried table id, while Minecraft's LootContext also carries the level,
 * parameters and random source.
 */
public class LootContext {
    private final Identifier queriedLootTableId;

    public LootContext(Identifier queriedLootTableId) {
        this.queriedLootTableId = queriedLootTableId;
    }

    public Identifier getQueriedLootTableId() {
        return this.queriedLootTableId;
    }
}
