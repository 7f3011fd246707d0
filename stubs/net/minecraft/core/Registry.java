// Stand-in for Minecraft's Registry.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

public class Registry<T> {
    private final Map<Identifier, T> values = new HashMap<>();

    public T register(Identifier id, T value) {
        // Repeated ids overwrite here; Minecraft rejects duplicate keys.
        this.values.put(id, value);
        return value;
    }

    public T getValue(Identifier id) {
        return this.values.get(id);
    }
}
