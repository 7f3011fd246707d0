// Stand-in for NeoForge's DeferredHolder.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
    private final Identifier id;
    private final Supplier<? extends T> supplier;
    private T value;

    DeferredHolder(Identifier id, Supplier<? extends T> supplier) {
        this.id = id;
        this.supplier = supplier;
    }

    void register(Registry<R> registry) {
        // Caches the supplier's result here; NeoForge's holder instead binds to the registry
        // entry.
        this.value = this.supplier.get();
        registry.register(this.id, this.value);
    }

    @Override
    public T get() {
        if (this.value == null) {
            throw new IllegalStateException("Registry object not present: " + this.id);
        }
        return this.value;
    }
}
