// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> values = new HashMap<>();

    public void putInt(String key, int value) {
        this.values.put(key, value);
    }

    public void putLong(String key, long value) {
        this.values.put(key, value);
    }

    public void putBoolean(String key, boolean value) {
        this.values.put(key, value);
    }

    /**
     * A value stored under another numeric type gives the default here, where Minecraft converts
     * between numeric tags.
     */
    public int getIntOr(String key, int defaultValue) {
        return this.values.get(key) instanceof Integer value ? value : defaultValue;
    }

    public long getLongOr(String key, long defaultValue) {
        return this.values.get(key) instanceof Long value ? value : defaultValue;
    }

    public boolean getBooleanOr(String key, boolean defaultValue) {
        return this.values.get(key) instanceof Boolean value ? value : defaultValue;
    }

    public boolean contains(String key) {
        return this.values.containsKey(key);
    }

    public void remove(String key) {
        this.values.remove(key);
    }

    public boolean isEmpty() {
        return this.values.isEmpty();
    }

    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        copy.values.putAll(this.values);
        return copy;
    }
}
