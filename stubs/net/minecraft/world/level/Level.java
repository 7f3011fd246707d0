// Stand-in for Minecraft's Level, which records the sounds played and particles added.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.entity.LevelEntityGetter;

public abstract class Level {
    protected final List<Entity> entities = new ArrayList<>();
    public final List<SoundEvent> playedSounds = new ArrayList<>();
    public final List<ParticleTypes> addedParticles = new ArrayList<>();
    private final RandomSource random = RandomSource.create();
    protected long gameTime;

    public abstract boolean isClientSide();

    public long getGameTime() {
        return this.gameTime;
    }

    public RandomSource getRandom() {
        return this.random;
    }

    public LevelEntityGetter<Entity> getEntities() {
        return () -> this.entities.stream().filter(entity -> !entity.isRemoved()).toList();
    }

    public boolean addFreshEntity(Entity entity) {
        return this.entities.add(entity);
    }

    public void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // Only the event is recorded, and Minecraft would send the sound, with its position,
        // volume and pitch, to nearby players.
        this.playedSounds.add(sound);
    }

    public void addParticle(ParticleTypes particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        this.addedParticles.add(particle);
    }
}
