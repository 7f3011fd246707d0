/*
 * Declares every registry entry the mod adds and binds each register to the mod event bus when
 * NeoForge builds the mod. The static holders exist from class load but resolve only after their
 * register has run on that bus, so calling get() on one earlier fails. Other code reaches the
 * crossbow, the bolts, the entity types, the sound and the loot codec through these holders.
 * findAmmo lets the crossbow choose its ammunition from the player's hands and inventory.
 */
package net.zaldabex.triplebarreledcrossbow;

import java.util.List;
import java.util.stream.Stream;

import com.mojang.serialization.MapCodec;

import net.zaldabex.triplebarreledcrossbow.entity.AmethystCrossbowBoltEntity;
import net.zaldabex.triplebarreledcrossbow.entity.CrossbowBoltEntity;
import net.zaldabex.triplebarreledcrossbow.entity.EchoCrossbowBoltEntity;
import net.zaldabex.triplebarreledcrossbow.entity.PrismarineCrossbowBoltEntity;
import net.zaldabex.triplebarreledcrossbow.event.BastionCrossbowLootModifier;
import net.zaldabex.triplebarreledcrossbow.item.AmethystBoltItem;
import net.zaldabex.triplebarreledcrossbow.item.CrossbowBoltItem;
import net.zaldabex.triplebarreledcrossbow.item.TripleBarreledCrossbowItem;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/**
 * The mod's entry point: registers the crossbow, its four bolts and their entities, the disenchant
 * sound and the bastion loot modifier.
 */
@Mod(TripleBarreledCrossbow.MODID)
public class TripleBarreledCrossbow {
    /**
     * Namespace for every entry below and for the disenchant sound's id.
     */
    public static final String MODID = "triplebarreledcrossbow";

    /**
     * One register per target registry; each one does nothing until the constructor hands it the
     * event bus.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(BuiltInRegistries.ITEM, MODID);
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(BuiltInRegistries.ENTITY_TYPE, MODID);
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(BuiltInRegistries.SOUND_EVENT, MODID);
    public static final DeferredRegister<MapCodec<? extends IGlobalLootModifier>> LOOT_MODIFIER_SERIALIZERS = DeferredRegister.create(NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS, MODID);

    public static final DeferredHolder<Item, TripleBarreledCrossbowItem> TRIPLE_BARRELED_CROSSBOW = ITEMS.register("triple_barreled_crossbow", () -> new TripleBarreledCrossbowItem(new Item.Properties()));
    public static final DeferredHolder<Item, CrossbowBoltItem> CROSSBOW_BOLT = ITEMS.register("crossbow_bolt", () -> new CrossbowBoltItem(new Item.Properties()));
    public static final DeferredHolder<Item, AmethystBoltItem> AMETHYST_BOLT = ITEMS.register("amethyst_bolt", () -> new AmethystBoltItem(new Item.Properties()));
    /**
     * Echo and prismarine bolts reuse the plain CrossbowBoltItem class, so only these registry
     * entries tell them apart from the plain bolt.
     */
    public static final DeferredHolder<Item, CrossbowBoltItem> ECHO_BOLT = ITEMS.register("echo_bolt", () -> new CrossbowBoltItem(new Item.Properties()));
    public static final DeferredHolder<Item, CrossbowBoltItem> PRISMARINE_BOLT = ITEMS.register("prismarine_bolt", () -> new CrossbowBoltItem(new Item.Properties()));

    /**
     * These ids repeat the item ids, which is allowed because items and entity types live in
     * separate registries; the two-argument constructor is the factory the type calls whenever it
     * makes the entity itself.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<CrossbowBoltEntity>> CROSSBOW_BOLT_ENTITY = ENTITY_TYPES.register("crossbow_bolt", () -> EntityType.Builder.<CrossbowBoltEntity>of(CrossbowBoltEntity::new, MobCategory.MISC).build("crossbow_bolt"));
    public static final DeferredHolder<EntityType<?>, EntityType<AmethystCrossbowBoltEntity>> AMETHYST_CROSSBOW_BOLT_ENTITY = ENTITY_TYPES.register("amethyst_crossbow_bolt", () -> EntityType.Builder.<AmethystCrossbowBoltEntity>of(AmethystCrossbowBoltEntity::new, MobCategory.MISC).build("amethyst_crossbow_bolt"));
    public static final DeferredHolder<EntityType<?>, EntityType<PrismarineCrossbowBoltEntity>> PRISMARINE_CROSSBOW_BOLT_ENTITY = ENTITY_TYPES.register("prismarine_crossbow_bolt", () -> EntityType.Builder.<PrismarineCrossbowBoltEntity>of(PrismarineCrossbowBoltEntity::new, MobCategory.MISC).build("prismarine_crossbow_bolt"));
    public static final DeferredHolder<EntityType<?>, EntityType<EchoCrossbowBoltEntity>> ECHO_CROSSBOW_BOLT_ENTITY = ENTITY_TYPES.register("echo_crossbow_bolt", () -> EntityType.Builder.<EchoCrossbowBoltEntity>of(EchoCrossbowBoltEntity::new, MobCategory.MISC).build("echo_crossbow_bolt"));

    /**
     * A variable-range event, so how far it carries follows the volume it is played at.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> DISENCHANT = SOUND_EVENTS.register("disenchant", () -> SoundEvent.createVariableRangeEvent(Identifier.fromNamespaceAndPath(MODID, "disenchant")));

    /**
     * Registers the codec under bastion_crossbow, so loot modifier data naming that type decodes
     * into a BastionCrossbowLootModifier.
     */
    public static final DeferredHolder<MapCodec<? extends IGlobalLootModifier>, MapCodec<BastionCrossbowLootModifier>> BASTION_CROSSBOW = LOOT_MODIFIER_SERIALIZERS.register("bastion_crossbow", () -> BastionCrossbowLootModifier.CODEC);

    /**
     * NeoForge passes the mod's own bus here; a register left off it never fills its holders.
     */
    public TripleBarreledCrossbow(IEventBus modEventBus) {
        ITEMS.register(modEventBus);
        ENTITY_TYPES.register(modEventBus);
        SOUND_EVENTS.register(modEventBus);
        LOOT_MODIFIER_SERIALIZERS.register(modEventBus);
    }

    /**
     * Returns the first stack of any of the four bolts in the player's hands, then inventory, or
     * ItemStack.EMPTY when there is none.
     */
    public static ItemStack findAmmo(Player player) {
        // Built on each call rather than once, because the holders can only be read after
        // registration.
        List<Item> bolts = List.of(CROSSBOW_BOLT.get(), AMETHYST_BOLT.get(), ECHO_BOLT.get(), PRISMARINE_BOLT.get());
        // Main hand, then off hand, then inventory slots in order; the first non-empty bolt stack
        // wins. With the crossbow in the main hand the filter skips it, so a bolt in the off hand
        // beats one in slot 0. Inventory stacks come back as the very objects the list holds, so
        // shrinking the result takes bolts from the player.
        return Stream.concat(Stream.of(InteractionHand.values()).map(player::getItemInHand), player.getInventory().items.stream())
            .filter(stack -> !stack.isEmpty() && bolts.contains(stack.getItem()))
            .findFirst()
            .orElse(ItemStack.EMPTY);
    }
}
