/*
 * Tests what each bolt kind does on hitting a target three blocks ahead on +z. aim charges three
 * bolts of one kind, and fire shoots one and ticks once, which is enough for the hit to land. The
 * cases cover the plain bolt's armor bypass and cooldown reset, amethyst disenchanting of mobs
 * only, prismarine damage and 140-tick paralysis of aquatic mobs, and the echo bolt's plain hit.
 */
package net.zaldabex.triplebarreledcrossbow;

import static net.zaldabex.triplebarreledcrossbow.TripleBarreledCrossbow.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import net.zaldabex.triplebarreledcrossbow.entity.CrossbowBoltEntity;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

// A bolt's speed varies with its spread, so the damage checks leave a margin.
class BoltHitTest extends ModTest {
    final Mob zombie = EntityTypes.ZOMBIE.create(this.level);

    void place(LivingEntity target) {
        // Entities face +z at level, so this spot lies straight in the line of fire.
        target.setPos(0.0, 0.0, 3.0);
        this.level.addFreshEntity(target);
    }

    // Charges bolts of this kind with the target in front.
    void aim(Item bolt, LivingEntity target) {
        this.place(target);
        this.charge(new ItemStack(bolt, 3));
    }

    void fire() {
        this.use();
        this.tick(1);
    }

    ItemStack enchanted(EquipmentSlot slot, LivingEntity wearer) {
        ItemStack stack = new ItemStack(new Item(new Item.Properties()));
        stack.set(DataComponents.ENCHANTMENTS, Map.of(Identifier.parse("protection"), 1));
        stack.set(DataComponents.STORED_ENCHANTMENTS, Map.of(Identifier.parse("thorns"), 1));
        wearer.setItemSlot(slot, stack);
        return stack;
    }

    @Test
    void plainBoltClearsTheHitCooldownAndIgnoresArmorForItsHitOnly() {
        this.zombie.getAttribute(Attributes.ARMOR).setBaseValue(20.0);
        this.aim(CROSSBOW_BOLT.get(), this.zombie);
        // Twenty ticks of hit cooldown would normally turn the hit away; the test expects damage
        // anyway, so the bolt must clear it.
        this.zombie.invulnerableTime = 20;
        this.use();
        assertTrue(((CrossbowBoltEntity) this.arrows().get(0)).isTripleBarreled());
        // A bolt built by its entity type, rather than fired from the crossbow, is not
        // triple-barreled.
        assertFalse(new CrossbowBoltEntity(CROSSBOW_BOLT_ENTITY.get(), this.level).isTripleBarreled());
        this.tick(1);
        // From 20 health, at most 13 left means at least 7 damage got through 20 armor.
        assertTrue(this.zombie.getHealth() <= 13.0F);
        // The armor bypass holds for this hit only; the base value of 20 is unchanged afterwards.
        assertEquals(20.0, this.zombie.getAttribute(Attributes.ARMOR).getValue());
        assertEquals(List.of(), this.arrows());
    }

    @Test
    void amethystBoltStripsOnlyTheFirstEnchantedArmorPieceOfAMob() {
        ItemStack sword = this.enchanted(EquipmentSlot.MAINHAND, this.zombie);
        ItemStack legs = this.enchanted(EquipmentSlot.LEGS, this.zombie);
        ItemStack chest = this.enchanted(EquipmentSlot.CHEST, this.zombie);
        this.aim(AMETHYST_BOLT.get(), this.zombie);
        this.fire();
        // Only the legs lose their enchantments: the main-hand sword is passed over, and the legs
        // come before the chest.
        assertTrue(this.zombie.getHealth() < 20.0F && !EnchantmentHelper.hasAnyEnchantments(legs));
        assertTrue(EnchantmentHelper.hasAnyEnchantments(sword) && EnchantmentHelper.hasAnyEnchantments(chest));
        assertTrue(this.level.playedSounds.contains(DISENCHANT.get()) && this.level.addedParticles.contains(ParticleTypes.ENCHANTED_HIT));
    }

    @Test
    void amethystBoltOnlyDamagesATargetThatIsNotAMob() {
        // A player is a LivingEntity but not a Mob, so it takes damage without being disenchanted.
        LivingEntity target = EntityTypes.PLAYER.create(this.level);
        ItemStack chest = this.enchanted(EquipmentSlot.CHEST, target);
        this.aim(AMETHYST_BOLT.get(), target);
        this.fire();
        assertTrue(target.getHealth() < 20.0F && EnchantmentHelper.hasAnyEnchantments(chest));
    }

    @Test
    void prismarineBoltHitsAquaticMobsHarderAndParalysesThemOnly() {
        Mob guardian = EntityTypes.GUARDIAN.create(this.level);
        this.aim(PRISMARINE_BOLT.get(), guardian);
        this.fire();
        assertTrue(guardian.getHealth() <= 10.0F && guardian.isNoAi());
        // The hit landed during fire's tick, so the end tick is that tick's game time plus 140.
        assertEquals(this.level.getGameTime() + 140, guardian.getPersistentData().getLongOr("ParalyzeEndTick", 0L));
        // Removed so the next bolt reaches the zombie; the level drops it on its next tick.
        guardian.discard();
        this.place(this.zombie);
        // With fire's one tick this makes 15 ticks since the last shot, the gap the crossbow needs
        // before another use fires.
        this.tick(14);
        this.fire();
        // A zombie is not aquatic: at most 5 damage, and its AI stays on.
        assertTrue(this.zombie.getHealth() >= 15.0F && !this.zombie.isNoAi());
    }

    @Test
    void paralysisEndsOnTheServerTickAtItsEndTick() {
        Mob drowned = EntityTypes.DROWNED.create(this.level);
        this.aim(PRISMARINE_BOLT.get(), drowned);
        this.fire();
        // If game time after fire is G, the end tick is G+140; these 139 ticks reach G+139, and
        // the drowned is still paralysed.
        this.tick(139);
        assertTrue(drowned.isNoAi());
        // The tick that reaches G+140 clears both the no-AI flag and the stored end tick.
        this.tick(1);
        assertFalse(drowned.isNoAi() || drowned.getPersistentData().contains("ParalyzeEndTick"));
    }

    @Test
    void echoBoltHitsAsAPlainArrowThatArmorCounts() {
        this.zombie.getAttribute(Attributes.ARMOR).setBaseValue(10.0);
        this.aim(ECHO_BOLT.get(), this.zombie);
        this.fire();
        // Health between 15 and 17 means 3 to 5 damage once 10 armor counts.
        assertTrue(this.zombie.getHealth() > 15.0F && this.zombie.getHealth() < 17.0F);
    }
}
