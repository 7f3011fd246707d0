/*
 * Shared fixture for the crossbow tests. JUnit builds a new instance per test, so each test gets a
 * fresh server, level, player and crossbow, while the mod loads once per class before any instance
 * exists. The helpers drive the crossbow as a player would: use it, tick the server, hold use
 * through a charge, and list the arrows in the level.
 */
package net.zaldabex.triplebarreledcrossbow;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModLoader;

// The loaded mod, a server, and a survival player at the origin holding the crossbow.
abstract class ModTest {
    final MinecraftServer server = new MinecraftServer();
    final ServerLevel level = this.server.overworld();
    final Player player = EntityTypes.PLAYER.create(this.level);
    final ItemStack crossbow = new ItemStack(TripleBarreledCrossbow.TRIPLE_BARRELED_CROSSBOW.get());

    @BeforeAll
    static void loadMod() throws Exception {
        ModLoader.loadMods();
    }

    @BeforeEach
    void holdCrossbow() {
        this.player.setItemSlot(EquipmentSlot.MAINHAND, this.crossbow);
        this.level.addFreshEntity(this.player);
    }

    InteractionResult use() {
        return this.crossbow.getItem().use(this.level, this.player, InteractionHand.MAIN_HAND);
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            this.server.tickServer();
        }
    }

    // Holds use through the charge with these bolts in the inventory, then releases.
    InteractionResult charge(ItemStack bolts) {
        this.player.getInventory().add(bolts);
        InteractionResult result = this.use();
        // Fifty-nine ticks held is enough to finish the charge, and the release that follows fires
        // nothing.
        this.tick(59);
        this.player.releaseUsingItem();
        return result;
    }

    List<AbstractArrow> arrows() {
        List<AbstractArrow> arrows = new ArrayList<>();
        this.level.getEntities().getAll().forEach(entity -> {
            // A bolt removed by a hit still shows here until the next level tick drops removed
            // entities.
            if (entity instanceof AbstractArrow arrow) {
                arrows.add(arrow);
            }
        });
        return arrows;
    }
}
