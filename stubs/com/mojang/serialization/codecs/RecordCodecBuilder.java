// Stand-in for DataFixerUpper's RecordCodecBuilder.
package com.mojang.serialization.codecs;

import java.util.function.BiFunction;
import java.util.function.Function;

import com.mojang.serialization.MapCodec;

public final class RecordCodecBuilder {
    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, MapCodec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    public static final class Instance<O> {
    }

    // Stands in for DataFixerUpper's Products.P2: two fields, before they are applied.
    public record P2<T1, T2>(MapCodec<T1> first, MapCodec<T2> second) {
        public <O> MapCodec<O> apply(Instance<O> instance, BiFunction<T1, T2, O> function) {
            return json -> function.apply(this.first.decode(json), this.second.decode(json));
        }
    }
}
