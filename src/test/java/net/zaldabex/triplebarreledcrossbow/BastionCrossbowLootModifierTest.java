/*
 * Checks that the bastion loot modifier appends one triple-barreled crossbow to the bastion
 * treasure chest's loot, after the stacks already there, and leaves another bastion chest's loot
 * as it was.
 */
package net.zaldabex.triplebarreledcrossbow;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModLoader;

class BastionCrossbowLootModifierTest {
    @Test
    void bastionTreasureGainsTheCrossbowBesideItsStacksAndOtherChestsDoNot() throws Exception {
        ModLoader.loadMods();
        ItemStack bolts = new ItemStack(TripleBarreledCrossbow.CROSSBOW_BOLT.get(), 4);
        // With no colon, parse gives the minecraft namespace, so this is
        // minecraft:chests/bastion_treasure.
        List<ItemStack> treasure = ModLoader.modifyLoot(Identifier.parse("chests/bastion_treasure"), ObjectArrayList.of(bolts));
        assertEquals(2, treasure.size());
        // The original stack object itself stays first, not a copy of it.
        assertSame(bolts, treasure.get(0));
        assertEquals(TripleBarreledCrossbow.TRIPLE_BARRELED_CROSSBOW.get(), treasure.get(1).getItem());
        assertEquals(List.of(bolts), ModLoader.modifyLoot(Identifier.parse("chests/bastion_other"), ObjectArrayList.of(bolts)));
    }
}
