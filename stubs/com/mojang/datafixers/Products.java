// Stand-in for DataFixerUpper's Products.
package com.mojang.datafixers;

import java.util.function.BiFunction;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public final class Products {
    public record P2<T1, T2>(MapCodec<T1> first, MapCodec<T2> second) {
        public <O> MapCodec<O> apply(RecordCodecBuilder.Instance<O> instance, BiFunction<T1, T2, O> function) {
            return json -> function.apply(this.first.decode(json), this.second.decode(json));
        }
    }
}
