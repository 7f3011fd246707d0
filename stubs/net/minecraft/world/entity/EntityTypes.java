// Stand-in for Minecraft's entity types.
package net.minecraft.world.entity;

import java.util.Set;

import net.minecraft.tags.EntityTypeTags;
import net.minecraft.world.entity.player.Player;

public final class EntityTypes {
    public static final EntityType<Player> PLAYER = new EntityType<>(Player::new, Set.of());
    public static final EntityType<Mob> ZOMBIE = new EntityType<>(Mob::new, Set.of());
    public static final EntityType<Mob> DROWNED = new EntityType<>(Mob::new, Set.of());
    /**
     * Tag membership is fixed in this stub, while Minecraft loads it from data pack tag files.
     */
    public static final EntityType<Mob> GUARDIAN = new EntityType<>(Mob::new, Set.of(EntityTypeTags.AQUATIC));
}
