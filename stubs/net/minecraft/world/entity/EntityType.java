// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

import java.util.Set;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    private final EntityFactory<T> factory;
    private final Set<TagKey<EntityType<?>>> tags;

    public EntityType(EntityFactory<T> factory, Set<TagKey<EntityType<?>>> tags) {
        this.factory = factory;
        this.tags = tags;
    }

    public T create(Level level) {
        return this.factory.create(this, level);
    }

    public boolean is(TagKey<EntityType<?>> tag) {
        return this.tags.contains(tag);
    }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public record Builder<T extends Entity>(EntityFactory<T> factory) {
        /**
         * The category is dropped here, unlike Minecraft's builder, which keeps it on the built
         * type.
         */
        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory);
        }

        // The id is for Minecraft's data fixers, which are not stood in for.
        public EntityType<T> build(String id) {
            // A built type here carries no tags, so is answers false for every tag, while
            // Minecraft's types take their tags from data.
            return new EntityType<>(this.factory, Set.of());
        }
    }
}
