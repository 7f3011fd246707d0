/*
 * Checks that loading reports only this mod's id and that every holder the mod declares then
 * resolves to a value.
 */
package net.zaldabex.triplebarreledcrossbow;

import static net.zaldabex.triplebarreledcrossbow.TripleBarreledCrossbow.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.function.Supplier;

import org.junit.jupiter.api.Test;

import net.neoforged.fml.ModLoader;

class TripleBarreledCrossbowTest {
    @Test
    void loadsTheModAndResolvesEveryHolder() throws Exception {
        // Loading has to come first, since the holders bind only during it.
        assertEquals(List.of(MODID), ModLoader.loadMods());
        for (Supplier<?> holder : List.of(TRIPLE_BARRELED_CROSSBOW, CROSSBOW_BOLT, AMETHYST_BOLT, ECHO_BOLT, PRISMARINE_BOLT, CROSSBOW_BOLT_ENTITY,
                AMETHYST_CROSSBOW_BOLT_ENTITY, PRISMARINE_CROSSBOW_BOLT_ENTITY, ECHO_CROSSBOW_BOLT_ENTITY, DISENCHANT, BASTION_CROSSBOW)) {
            assertNotNull(holder.get());
        }
    }
}
