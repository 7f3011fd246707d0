// Stand-in for NeoForge's LootModifier.
package net.neoforged.neoforge.common.loot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootModifier implements IGlobalLootModifier {
    protected final LootItemCondition[] conditions;
    protected final int priority;

    protected LootModifier(LootItemCondition[] conditionsIn, int priority) {
        this.conditions = conditionsIn;
        this.priority = priority;
    }

    public static <T extends LootModifier> RecordCodecBuilder.P2<LootItemCondition[], Integer> codecStart(RecordCodecBuilder.Instance<T> instance) {
        // The instance is ignored and each field is read straight from the JSON, unlike NeoForge,
        // which builds the fields through the instance with a conditions codec.
        return new RecordCodecBuilder.P2<>(json -> json.getAsJsonArray("conditions").asList().stream().map(LootModifier::decodeCondition).toArray(LootItemCondition[]::new),
            json -> json.has("priority") ? json.get("priority").getAsInt() : 1000);
    }

    // Only the condition type the mod's data uses is known: neoforge:loot_table_id.
    private static LootItemCondition decodeCondition(JsonElement element) {
        JsonObject condition = element.getAsJsonObject();
        if (!"neoforge:loot_table_id".equals(condition.get("condition").getAsString())) {
            throw new IllegalArgumentException("Unknown loot condition: " + condition);
        }
        Identifier lootTableId = Identifier.parse(condition.get("loot_table_id").getAsString());
        return context -> lootTableId.equals(context.getQueriedLootTableId());
    }

    @Override
    public final ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        for (LootItemCondition condition : this.conditions) {
            if (!condition.test(context)) {
                return generatedLoot;
            }
        }
        return this.doApply(generatedLoot, context);
    }

    protected abstract ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context);
}
