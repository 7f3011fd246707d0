/*
 * Tests the crossbow item through the ModTest helpers: what one charge takes and stores, one shot
 * per use with its 15-tick gap, each kind's model data and bolt entity, creative against survival
 * ammo use, and picking a landed bolt back up. State is read from the crossbow stack's data
 * components and from the sounds and entities the level records.
 */
package net.zaldabex.triplebarreledcrossbow;

import static net.zaldabex.triplebarreledcrossbow.TripleBarreledCrossbow.*;
import static net.zaldabex.triplebarreledcrossbow.item.TripleBarreledCrossbowItem.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import net.zaldabex.triplebarreledcrossbow.entity.AmethystCrossbowBoltEntity;
import net.zaldabex.triplebarreledcrossbow.entity.CrossbowBoltEntity;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;

class TripleBarreledCrossbowItemTest extends ModTest {
    @Test
    void chargeLoadsThreeBoltsOfTheKindFound() {
        ItemStack bolts = new ItemStack(CROSSBOW_BOLT.get(), 5);
        assertEquals(InteractionResult.CONSUME, this.charge(bolts));
        // Five bolts minus the three loaded leaves two, taken from the very stack added to the
        // inventory.
        assertEquals(2, bolts.getCount());
        assertEquals(3, this.crossbow.get(DataComponents.CHARGED_PROJECTILES).itemCopies().size());
        assertEquals(3, getShotsRemaining(this.crossbow));
        assertTrue(isChargedClient(this.crossbow));
        // The level records sounds in play order, so the charge plays exactly start, middle, end
        // and nothing else.
        assertEquals(List.of(SoundEvents.CROSSBOW_LOADING_START, SoundEvents.CROSSBOW_LOADING_MIDDLE, SoundEvents.CROSSBOW_LOADING_END), this.level.playedSounds);
        // The release fires nothing.
        assertEquals(List.of(), this.arrows());
    }

    @Test
    void firesOneBoltPerUseFifteenTicksApartThenClearsItsState() {
        this.charge(new ItemStack(CROSSBOW_BOLT.get(), 3));
        for (int shotsLeft = 2; shotsLeft >= 0; shotsLeft--) {
            assertEquals(InteractionResult.CONSUME, this.use());
            // Shots count down 2, 1, 0, one per firing use.
            assertEquals(shotsLeft, getShotsRemaining(this.crossbow));
            this.tick(14);
            // Fourteen ticks after a shot is still too soon, so use passes; the next tick makes it
            // fifteen.
            assertEquals(InteractionResult.PASS, this.use());
            this.tick(1);
        }
        assertTrue(this.crossbow.get(DataComponents.CHARGED_PROJECTILES).isEmpty());
        assertNull(this.crossbow.get(DataComponents.CUSTOM_DATA));
        assertNull(this.crossbow.get(DataComponents.CUSTOM_MODEL_DATA));
    }

    @ParameterizedTest
    @CsvSource({"crossbow_bolt, 3, CrossbowBoltEntity", "amethyst_bolt, 13, AmethystCrossbowBoltEntity", "echo_bolt, 23, EchoCrossbowBoltEntity",
        "prismarine_bolt, 33, PrismarineCrossbowBoltEntity"})
    void eachKindSetsItsModelDataAndFiresItsBolt(String bolt, float modelData, String entity) {
        this.charge(new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.fromNamespaceAndPath(MODID, bolt)), 3));
        // Each kind's value drops by one with the shot, so prismarine goes from 33 to 32.
        assertEquals(List.of(modelData), this.crossbow.get(DataComponents.CUSTOM_MODEL_DATA).floats());
        this.use();
        assertEquals(List.of(modelData - 1), this.crossbow.get(DataComponents.CUSTOM_MODEL_DATA).floats());
        assertEquals(entity, this.arrows().get(0).getClass().getSimpleName());
    }

    @Test
    void survivalWithoutBoltsGetsPassAndNoCharge() {
        assertEquals(InteractionResult.PASS, this.use());
        assertFalse(this.player.isUsingItem());
    }

    @Test
    void creativeKeepsItsBoltsAndSurvivalEmptiesAStackOfTwo() {
        ItemStack bolts = new ItemStack(CROSSBOW_BOLT.get(), 2);
        this.player.getAbilities().instabuild = true;
        // With instabuild set, the charge loads without shrinking the stack.
        this.charge(bolts);
        assertEquals(2, bolts.getCount());
        // Unloads the crossbow so that the next charge can load again.
        this.crossbow.remove(DataComponents.CHARGED_PROJECTILES);
        this.player.getAbilities().instabuild = false;
        // Adds nothing new: the survival charge draws on the same two-bolt stack, empties it and
        // loads only two shots.
        this.charge(ItemStack.EMPTY);
        assertEquals(0, bolts.getCount());
        assertEquals(2, getShotsRemaining(this.crossbow));
    }

    @Test
    void boltItemsBuildTheirBoltEntities() {
        assertInstanceOf(CrossbowBoltEntity.class, CROSSBOW_BOLT.get().createArrow(this.level, ItemStack.EMPTY, this.player, this.crossbow));
        assertInstanceOf(AmethystCrossbowBoltEntity.class, AMETHYST_BOLT.get().createArrow(this.level, ItemStack.EMPTY, this.player, this.crossbow));
    }

    @Test
    void aLandedBoltPicksUpAsItsOwnKind() {
        this.charge(new ItemStack(PRISMARINE_BOLT.get(), 3));
        this.use();
        // Twenty ticks let the bolt land; moving the player onto its x and z lets the next tick
        // pick it up.
        this.tick(20);
        this.player.setPos(this.arrows().get(0).getX(), 0.0, this.arrows().get(0).getZ());
        this.tick(1);
        assertEquals(List.of(), this.arrows());
        // The pickup gives a prismarine bolt, not a plain bolt or a vanilla arrow.
        assertEquals(PRISMARINE_BOLT.get(), this.player.getInventory().items.get(1).getItem());
    }
}
