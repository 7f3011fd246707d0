// Stand-in for NeoForge's mod loader: finds the mods by their neoforge.mods.toml, constructs each
// @Mod class with its own mod bus, posts registration on it, and registers the mod's
// @EventBusSubscriber classes on the game bus.
package net.neoforged.fml;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class ModLoader {
    private static List<String> loadedMods;

    /**
     * Loads every mod on the class path once and answers the ids of the loaded mods.
     */
    public static synchronized List<String> loadMods() throws Exception {
        if (loadedMods != null) {
            return loadedMods;
        }
        List<String> modIds = new ArrayList<>();
        ClassLoader classLoader = ModLoader.class.getClassLoader();
        for (URL toml : Collections.list(classLoader.getResources("META-INF/neoforge.mods.toml"))) {
            Path root = Path.of(toml.toURI()).getParent().getParent();
            List<Class<?>> classes = new ArrayList<>();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : (Iterable<Path>) files.filter(path -> path.toString().endsWith(".class"))::iterator) {
                    String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                    classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, classLoader));
                }
            }
            for (Class<?> modClass : classes) {
                Mod mod = modClass.getAnnotation(Mod.class);
                if (mod != null) {
                    IEventBus modBus = BusBuilder.builder().build();
                    modClass.getConstructor(IEventBus.class).newInstance(modBus);
                    modBus.post(new RegisterEvent());
                    modIds.add(mod.value());
                }
            }
            for (Class<?> subscriber : classes) {
                EventBusSubscriber annotation = subscriber.getAnnotation(EventBusSubscriber.class);
                if (annotation != null && modIds.contains(annotation.modid())) {
                    NeoForge.EVENT_BUS.register(subscriber);
                }
            }
        }
        loadedMods = List.copyOf(modIds);
        return loadedMods;
    }
}
