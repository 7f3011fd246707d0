// Stand-in for NeoForge's LootTableIdCondition.
package net.neoforged.neoforge.common.loot;

import net.minecraft.resources.Identifier;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public record LootTableIdCondition(Identifier targetLootTableId) implements LootItemCondition {
    @Override
    public boolean test(LootContext context) {
        return this.targetLootTableId.equals(context.getQueriedLootTableId());
    }
}
