package net.zaldabex.triplebarreledcrossbow.item;

import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.function.Predicate;

import net.zaldabex.triplebarreledcrossbow.TripleBarreledCrossbow;
import net.zaldabex.triplebarreledcrossbow.entity.AmethystCrossbowBoltEntity;
import net.zaldabex.triplebarreledcrossbow.entity.CrossbowBoltEntity;
import net.zaldabex.triplebarreledcrossbow.entity.EchoCrossbowBoltEntity;
import net.zaldabex.triplebarreledcrossbow.entity.PrismarineCrossbowBoltEntity;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.item.component.ChargedProjectiles;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.CustomModelData;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Triple-Barreled Crossbow item that extends CrossbowItem.
 * Extends CrossbowItem to inherit charging mechanics.
 * Loads 3 bolts at once and tracks the remaining shots in custom data.
 */
public class TripleBarreledCrossbowItem extends CrossbowItem {

    // NBT tag names for shot tracking (stored in custom data)
    private static final String TAG_SHOTS_REMAINING = "ShotsRemaining";
    /**
     * Game tick at or after which the next shot may fire.
     */
    private static final String TAG_NEXT_SHOT_TICK = "NextShotTick";
    /**
     * At most one of these three flags is true after a load; a plain bolt leaves all three false.
     */
    private static final String TAG_IS_AMETHYST = "IsAmethyst";
    private static final String TAG_IS_ECHO = "IsEcho";
    private static final String TAG_IS_PRISMARINE = "IsPrismarine";
    
    // Charge time: 56 ticks (~2.8 seconds)
    private static final int CHARGE_TICKS = 56;
    
    // Shot cooldown: 15 ticks (~0.75 seconds) between shots
    private static final int SHOT_COOLDOWN_TICKS = 15;
    
    // Inaccuracy multiplier for the gaussian shot spread
    private static final float INACCURACY = 5;

    /**
     * Each loading sound plays once per charge; both flags are cleared when a charge starts and
     * after a full load.
     */
    private boolean startSoundPlayed = false;
    private boolean midLoadSoundPlayed = false;

    public TripleBarreledCrossbowItem(Item.Properties properties) {
        super(properties.durability(0)); // 0 durability means max stack size of 1, but we can still store data
    }

    /**
     * Plays loading sounds while charging and loads three bolts once fully charged.
     */
    @Override
    public void onUseTick(Level level, LivingEntity livingEntity, ItemStack itemStack, int remainingUseDuration) {
        // Loading runs on the server and only for players, since ammo lookup and creative checks
        // need a Player.
        if (level.isClientSide() || !(livingEntity instanceof Player player)) {
            return;
        }

        // The "usedDuration" is the number of ticks we are charging for, starting at 0
        int usedDuration = this.getUseDuration(itemStack, livingEntity) - remainingUseDuration;

        // Percent full charged
        float pullPercent = getPullProgress(usedDuration);

        // Play sounds at 20% and 50% loaded, not again in the spare ticks after the load
        if (!startSoundPlayed && pullPercent > 0.2F && !isCharged(itemStack)) {
            startSoundPlayed = true;
            level.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.CROSSBOW_LOADING_START, SoundSource.PLAYERS, 1.0F, 1.0F);
        }
        if (!midLoadSoundPlayed && pullPercent >= 0.5F && !isCharged(itemStack)) {
            midLoadSoundPlayed = true;
            level.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.CROSSBOW_LOADING_MIDDLE, SoundSource.PLAYERS, 1.0F, 1.0F);
        }

        // Pull stays at 1.0 for ticks 56 to 58; the isCharged check keeps those extra ticks from
        // loading again.
        if (pullPercent >= 1.0F && !isCharged(itemStack)) {
            // Played when crossbow is fully charged
            ItemStack ammo = TripleBarreledCrossbow.findAmmo(player);
            
            // Don't load if we don't get anything
            boolean holdingAmmo = !ammo.isEmpty();
            boolean isCreative = player.getAbilities().instabuild;
            if (!(holdingAmmo || isCreative)) {
                return;
            }

            // Don't load if there is no ammo item
            Item ammoItem = ammo.getItem();
            if (ammoItem == null) {
                return;
            }

            // Consume 3 bolts from inventory (unless creative mode)
            int shots = 3;
            if (!player.getAbilities().instabuild) {
                // Takes at most 3; a stack of 1 or 2 is emptied and loads only that many shots.
                int boltsCount = ammo.getCount();
                if (boltsCount > 3) {
                    ammo.shrink(3);
                }
                else {
                    shots = boltsCount;
                    ammo.setCount(0);
                }
            }

            // Set up the chargedProjectile with 3 bolts of the same bolt
            ItemStack bolt = new ItemStack(ammoItem, 1); // only copying the first 1 of this type
            // Three single copies of the same bolt; only index 0 is ever read when firing, and the
            // shot count lives in custom data, so this list never shrinks per shot.
            List<ItemStack> boltList = ImmutableList.of(bolt.copy(), bolt.copy(), bolt.copy());
            itemStack.set(DataComponents.CHARGED_PROJECTILES, ChargedProjectiles.ofNonEmpty(boltList));

            // Set custom data for tracking which bolt type we have
            CompoundTag tag = new CompoundTag();
            tag.putInt(TAG_SHOTS_REMAINING, shots);
            tag.putLong(TAG_NEXT_SHOT_TICK, level.getGameTime()); // Ready to fire immediately
            tag.putBoolean(TAG_IS_AMETHYST, ammoItem == TripleBarreledCrossbow.AMETHYST_BOLT.get());
            tag.putBoolean(TAG_IS_ECHO, ammoItem == TripleBarreledCrossbow.ECHO_BOLT.get());
            tag.putBoolean(TAG_IS_PRISMARINE, ammoItem == TripleBarreledCrossbow.PRISMARINE_BOLT.get());
            // Replaces the whole custom data component, not just these keys.
            itemStack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
            
            // Set custom model data to display correct model layer in resource pack
            int modelDataValue = getModelDataValue(shots, tag);
            // For example 3 shots of an amethyst bolt give 3 + 10 = 13.
            itemStack.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(
                List.of((float)modelDataValue), List.of(), List.of(), List.of()
            ));

            // nextFloat is in [0, 1), so the pitch falls in (0.87, 1.2].
            level.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.CROSSBOW_LOADING_END, SoundSource.PLAYERS, 1.0F, 1.0F / (level.getRandom().nextFloat() * 0.5F + 1.0F) + 0.2F);

            // Reset load sounds
            startSoundPlayed = false;
            midLoadSoundPlayed = false;
        }
    }

    /**
     * Gets the custom model data value based on shots remaining and bolt type.
     * Modifier values:
     * - +30: Prismarine bolt
     * - +20: Echo bolt
     * - +10: Amethyst bolt
     * - +0: Regular bolt
     * 
     * Format: shotCount + modifier (e.g., 31 = 1 shot + prismarine modifier 30)
     */
    private int getModelDataValue(int shotsRemaining, CompoundTag tag) {
        // Flags are checked in this order, so if several were set, amethyst would win. Values
        // range over 1–3, 11–13, 21–23 and 31–33.
        int modifier = 0;
        
        if (tag.getBooleanOr(TAG_IS_AMETHYST, false)) {
            modifier = 10;
        } else if (tag.getBooleanOr(TAG_IS_ECHO, false)) {
            modifier = 20;
        } else if (tag.getBooleanOr(TAG_IS_PRISMARINE, false)) {
            modifier = 30;
        }
        
        // Format: shotCount + modifier (e.g., 31 = 1 shot + prismarine modifier 30)
        return shotsRemaining + modifier;
    }

    /**
     * Custom use method for triple-barreled crossbow.
     * Fires one bolt per use while charged, otherwise starts charging.
     */
    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        ItemStack itemStack = player.getItemInHand(hand);
        
        // Check if we're currently firing (crossbow is charged)
        if (isCharged(itemStack)) {
            CustomData customData = itemStack.get(DataComponents.CUSTOM_DATA);
            CompoundTag tag = customData != null ? customData.copyTag() : new CompoundTag();
            // Charged but missing its tag reads as 0 shots and falls through to PASS.
            int shotsRemaining = tag.getIntOr(TAG_SHOTS_REMAINING, 0);
            long nextShotTick = tag.getLongOr(TAG_NEXT_SHOT_TICK, 0L);
            long currentTick = level.getGameTime();
            
            // Check if we have shots remaining and enough time has passed
            if (shotsRemaining > 0 && currentTick >= nextShotTick) {
                // Fire one shot right now
                fireOneBolt(level, player, hand, itemStack);
                shotsRemaining--;
                
                // Update NBT
                tag.putInt(TAG_SHOTS_REMAINING, shotsRemaining);
                // 15 ticks must pass before the next shot; earlier uses return PASS.
                tag.putLong(TAG_NEXT_SHOT_TICK, currentTick + SHOT_COOLDOWN_TICKS);
                
                if (shotsRemaining == 0) {
                    // All shots fired, clear everything
                    itemStack.set(DataComponents.CHARGED_PROJECTILES, ChargedProjectiles.EMPTY);
                    // Only this item's own keys are removed, so any other custom data survives.
                    tag.remove(TAG_SHOTS_REMAINING);
                    tag.remove(TAG_NEXT_SHOT_TICK);
                    tag.remove(TAG_IS_AMETHYST);
                    tag.remove(TAG_IS_ECHO);
                    tag.remove(TAG_IS_PRISMARINE);
                    
                    // Remove custom model data when empty
                    itemStack.remove(DataComponents.CUSTOM_MODEL_DATA);
                    
                    // Only set custom data if there's still other data
                    // If the tag is now empty, remove it entirely to return to base model
                    if (tag.isEmpty()) {
                        itemStack.remove(DataComponents.CUSTOM_DATA);
                    } else {
                        itemStack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
                    }
                } else {
                    // Update model data to reflect remaining shots
                    int newModelDataValue = getModelDataValue(shotsRemaining, tag);
                    itemStack.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(
                        List.of((float)newModelDataValue), List.of(), List.of(), List.of()
                    ));
                    itemStack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
                }
                
                // Stop using to reset the use timer
                player.stopUsingItem();
                
                return InteractionResult.CONSUME;
            }
            
            // If still charged but can't fire yet (waiting for cooldown), don't start using
            return InteractionResult.PASS;
        }

        // Need to check for ammo before starting charge animation
        ItemStack ammo = TripleBarreledCrossbow.findAmmo(player);
        boolean hasAmmo = !ammo.isEmpty();
        boolean isCreative = player.getAbilities().instabuild;
        
        // If we don't have ammo and aren't in creative, don't start the animation
        if (!hasAmmo && !isCreative) {
            return InteractionResult.PASS;
        }

        // No shots remaining - start charging (takes CHARGE_TICKS to fully load)
        startSoundPlayed = false;
        midLoadSoundPlayed = false;
        player.startUsingItem(hand);
        return InteractionResult.CONSUME;
    }

    /**
     * Fire a single bolt immediately with gaussian inaccuracy
     */
    private void fireOneBolt(Level level, Player player, InteractionHand hand, ItemStack itemStack) {
        if (level.isClientSide()) {
            return;
        }

        RandomSource randomsource = player.getRandom();

        // Calculate direction with gaussian-distributed inaccuracy
        float yaw = player.getYRot() * ((float)Math.PI / 180F);
        float pitch = player.getXRot() * ((float)Math.PI / 180F);
        // Standard look vector from yaw and pitch; it is already unit length before normalize.
        Vec3 direction = new Vec3(-Mth.sin(yaw) * Mth.cos(pitch), -Mth.sin(pitch), Mth.cos(yaw) * Mth.cos(pitch)).normalize();
    
        // Apply gaussian-distributed inaccuracy
        // Standard deviation of 0.0075 per axis, scaled by 5
        double stdDev = 0.0075F * INACCURACY;
        direction = direction.add(randomsource.nextGaussian() * stdDev, randomsource.nextGaussian() * stdDev, randomsource.nextGaussian() * stdDev);
        // Re-normalized after the offset so that speed stays 3.5 regardless of how far the noise
        // moved it.
        direction = direction.normalize().scale(3.5f); // Base velocity of 3.5

        // Get the charged projectile (should be a bolt)
        List<ItemStack> chargedProjectiles = itemStack.getOrDefault(DataComponents.CHARGED_PROJECTILES, ChargedProjectiles.EMPTY).itemCopies();
        if (chargedProjectiles.isEmpty()) {
            return;
        }

        ItemStack boltStack = chargedProjectiles.get(0); // Get first bolt

        // Create the projectile based on type
        AbstractArrow projectile = TripleBarreledCrossbowItem.createArrow(level, itemStack, boltStack, player);
        // shoot normalizes the vector again and applies its own spread scaled by 5, on top of the
        // offset already added.
        projectile.shoot(direction.x, direction.y, direction.z, 3.5f, INACCURACY);
        // Position is set after aiming, 0.1 below eye height.
        projectile.setPos(player.getX(), player.getEyeY() - 0.1, player.getZ());
        level.addFreshEntity(projectile);

        // For triple crossbow play sound per arrow
        level.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.CROSSBOW_SHOOT, SoundSource.PLAYERS, 1.0F, 1.0F / (randomsource.nextFloat() * 0.5F + 1.0F) + 0.2F);
    }

    @Override
    public ItemUseAnimation getUseAnimation(ItemStack stack) {
        return ItemUseAnimation.CROSSBOW;
    }

    /**
     * 59 ticks leave three spare ticks after the 56-tick full charge, so onUseTick still sees pull
     * 1.0 before use ends.
     */
    @Override
    public int getUseDuration(ItemStack stack, LivingEntity livingEntity) {
        // Use duration slightly longer than CHARGE_TICKS so the load stage in onUseTick can complete
        
        return CHARGE_TICKS + 3;
    }

    /**
     * Utility method to get how much a crossbow has been pulled back for charging.
     */
    public static float getPullProgress(int usedDuration) {
        // For example 28 used ticks give 28/56 = 0.5; negative values clamp to 0 and anything over
        // 56 clamps to 1.
        return Mth.clamp((float)usedDuration / CHARGE_TICKS, 0.0F, 1.0F);
    }

    /**
     * Check if the crossbow is charged (has projectiles loaded).
     */
    public static boolean isCharged(ItemStack stack) {
        ChargedProjectiles cp = stack.get(DataComponents.CHARGED_PROJECTILES);
        // A missing component and an empty list both count as uncharged.
        return cp != null && !cp.isEmpty();
    }

    /**
     * Simple method for client-side to check if charged based on CustomData only.
     */
    public static boolean isChargedClient(ItemStack stack) {
        // Reads only the shot count from custom data, not the projectiles component.
        CustomData customData = stack.get(DataComponents.CUSTOM_DATA);
        if (customData == null) {
            return false;
        }
        CompoundTag tag = customData.copyTag();
        return tag.contains(TAG_SHOTS_REMAINING) && tag.getIntOr(TAG_SHOTS_REMAINING, 0) > 0;
    }

    public static int getShotsRemaining(ItemStack stack) {
        CustomData customData = stack.get(DataComponents.CUSTOM_DATA);
        // A missing component or tag reads as 0.
        return customData != null ? customData.copyTag().getIntOr(TAG_SHOTS_REMAINING, 0) : 0;
    }

    /**
     * Create appropriate arrow entity based on bolt type
     */
    public static AbstractArrow createArrow(Level level, ItemStack crossbowStack, ItemStack ammoStack, LivingEntity shooter) {
        // Matched by item identity; any other item falls back to the plain bolt entity.
        // crossbowStack is passed as the weapon.
        if (ammoStack.getItem() == TripleBarreledCrossbow.ECHO_BOLT.get()) {
            return new EchoCrossbowBoltEntity(level, shooter, crossbowStack);
        } else if (ammoStack.getItem() == TripleBarreledCrossbow.AMETHYST_BOLT.get()) {
            return new AmethystCrossbowBoltEntity(level, shooter, crossbowStack);
        } else if (ammoStack.getItem() == TripleBarreledCrossbow.PRISMARINE_BOLT.get()) {
            return new PrismarineCrossbowBoltEntity(level, shooter, crossbowStack);
        } else {
            return new CrossbowBoltEntity(level, shooter, crossbowStack);
        }
    }

    @Override
    public Predicate<ItemStack> getSupportedHeldProjectiles() {
        // Matches only CrossbowBoltItem and its subclasses.
        return stack -> stack.getItem() instanceof CrossbowBoltItem;
    }

    @Override
    public Predicate<ItemStack> getAllSupportedProjectiles() {
        return stack -> stack.getItem() instanceof CrossbowBoltItem;
    }

    /**
     * Override releaseUsing to prevent vanilla crossbow firing behavior.
     * We handle all shooting manually in use().
     */
    @Override
    public boolean releaseUsing(ItemStack stack, Level level, LivingEntity livingEntity, int timeCharged) {
        // Only allow charging to complete (when shots remaining is 3)
        // Don't let vanilla crossbow logic execute even if charged projectiles exist
        if (!isCharged(stack) || getShotsRemaining(stack) != 3) {
            // Either not charged yet, or we're in a shooting state - block vanilla firing
            return false;
        }
        // Only when charging just finished (3 shots loaded) should we allow vanilla to run
        return super.releaseUsing(stack, level, livingEntity, timeCharged);
    }
}
