/*
 * A global loot modifier that adds one triple-barreled crossbow to any loot it is applied to,
 * whenever its loot conditions pass. Which drops it affects is set by the conditions decoded
 * through CODEC.
 */
package net.zaldabex.triplebarreledcrossbow.event;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.zaldabex.triplebarreledcrossbow.TripleBarreledCrossbow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.common.loot.LootModifier;

public class BastionCrossbowLootModifier extends LootModifier {
    /**
     * The codec reads only the shared conditions and priority fields, matching the constructor's
     * two arguments.
     */
    public static final MapCodec<BastionCrossbowLootModifier> CODEC = RecordCodecBuilder.mapCodec(inst -> LootModifier.codecStart(inst).apply(inst, BastionCrossbowLootModifier::new));

    public BastionCrossbowLootModifier(LootItemCondition[] conditionsIn, int priority) {
        super(conditionsIn, priority);
    }

    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // Appending keeps the table's normal loot; each application adds exactly one crossbow.
        generatedLoot.add(new ItemStack(TripleBarreledCrossbow.TRIPLE_BARRELED_CROSSBOW.get()));
        return generatedLoot;
    }

    @Override
    public MapCodec<? extends IGlobalLootModifier> codec() {
        return CODEC;
    }
}
