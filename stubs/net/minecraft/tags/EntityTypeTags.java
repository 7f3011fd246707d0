// Stand-in for Minecraft's EntityTypeTags.
package net.minecraft.tags;

import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntityType;

/**
 * Only the aquatic tag exists here; Minecraft defines many more entity type tags.
 */
public final class EntityTypeTags {
    public static final TagKey<EntityType<?>> AQUATIC = new TagKey<>(Identifier.parse("aquatic"));
}
