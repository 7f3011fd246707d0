// Stand-in for NeoForge's mod loader: finds each mod by its neoforge.mods.toml, constructs its @Mod
// class with a mod bus, posts registration there, registers its @EventBusSubscriber classes on the
// game bus, and decodes its global loot modifiers, through which it rolls loot.
package net.neoforged.fml;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class ModLoader {
    private static final List<IGlobalLootModifier> LOOT_MODIFIERS = new ArrayList<>();
    private static List<String> loadedMods;

    // Loads the mods once and answers their ids.
    public static synchronized List<String> loadMods() throws Exception {
        if (loadedMods != null) {
            return loadedMods;
        }
        List<String> modIds = new ArrayList<>();
        ClassLoader classLoader = ModLoader.class.getClassLoader();
        for (URL toml : Collections.list(classLoader.getResources("META-INF/neoforge.mods.toml"))) {
            Path root = Path.of(toml.toURI()).getParent().getParent();
            List<Class<?>> classes = new ArrayList<>();
            for (Path file : Files.walk(root).filter(path -> path.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace('/', '.');
                classes.add(Class.forName(name.substring(0, name.length() - 6), false, classLoader));
            }
            for (Class<?> modClass : classes) {
                if (modClass.isAnnotationPresent(Mod.class)) {
                    IEventBus modBus = BusBuilder.builder().build();
                    // The constructor must take exactly one IEventBus here, whereas NeoForge also
                    // accepts other parameters, such as the mod container.
                    modClass.getConstructor(IEventBus.class).newInstance(modBus);
                    // A single bare RegisterEvent is posted straight after construction, whereas
                    // NeoForge posts one for each registry.
                    modBus.post(new RegisterEvent());
                    modIds.add(modClass.getAnnotation(Mod.class).value());
                }
            }
            for (Class<?> subscriber : classes) {
                if (subscriber.isAnnotationPresent(EventBusSubscriber.class) && modIds.contains(subscriber.getAnnotation(EventBusSubscriber.class).modid())) {
                    NeoForge.EVENT_BUS.register(subscriber);
                }
            }
            Path modifiers = root.resolve("data/neoforge/loot_modifiers/global_loot_modifiers.json");
            if (Files.exists(modifiers)) {
                for (JsonElement entry : readJson(modifiers).getAsJsonArray("entries")) {
                    Identifier id = Identifier.parse(entry.getAsString());
                    JsonObject modifier = readJson(root.resolve("data/" + id.namespace() + "/loot_modifiers/" + id.path() + ".json"));
                    // Each entry's type is looked up and its JSON decoded directly, whereas
                    // NeoForge merges the list across data packs and honours its replace flag.
                    LOOT_MODIFIERS.add(NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.getValue(Identifier.parse(modifier.get("type").getAsString())).decode(modifier));
                }
            }
        }
        loadedMods = List.copyOf(modIds);
        return loadedMods;
    }

    private static JsonObject readJson(Path file) throws Exception {
        return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
    }

    // Passes the stacks a loot table rolled through every loaded global loot modifier.
    public static ObjectArrayList<ItemStack> modifyLoot(Identifier lootTableId, ObjectArrayList<ItemStack> generatedLoot) {
        LootContext context = new LootContext(lootTableId);
        for (IGlobalLootModifier modifier : LOOT_MODIFIERS) {
            generatedLoot = modifier.apply(generatedLoot, context);
        }
        return generatedLoot;
    }
}
