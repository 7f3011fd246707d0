package net.zaldabex.triplebarreledcrossbow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.util.List;
import java.util.function.Supplier;

import org.junit.jupiter.api.Test;

import net.neoforged.fml.ModLoader;

class TripleBarreledCrossbowTest {
    @Test
    void loadsTheModAndResolvesEveryHolder() throws Exception {
        assertEquals(List.of(TripleBarreledCrossbow.MODID), ModLoader.loadMods());
        for (Supplier<?> holder : List.<Supplier<?>>of(TripleBarreledCrossbow.TRIPLE_BARRELED_CROSSBOW, TripleBarreledCrossbow.CROSSBOW_BOLT, TripleBarreledCrossbow.AMETHYST_BOLT,
                TripleBarreledCrossbow.ECHO_BOLT, TripleBarreledCrossbow.PRISMARINE_BOLT, TripleBarreledCrossbow.CROSSBOW_BOLT_ENTITY,
                TripleBarreledCrossbow.AMETHYST_CROSSBOW_BOLT_ENTITY, TripleBarreledCrossbow.PRISMARINE_CROSSBOW_BOLT_ENTITY,
                TripleBarreledCrossbow.ECHO_CROSSBOW_BOLT_ENTITY, TripleBarreledCrossbow.DISENCHANT, TripleBarreledCrossbow.BASTION_CROSSBOW)) {
            assertNotNull(holder.get());
        }
    }
}
