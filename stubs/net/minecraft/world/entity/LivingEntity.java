// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final AttributeInstance armor = new AttributeInstance();
    private float health = 20.0F;
    private ItemStack useItem = ItemStack.EMPTY;
    private int useItemRemaining;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
    }

    // Takes the amount less armor, unless the last hit was less than 10 ticks ago.
    public boolean hurt(float amount) {
        // During this window Minecraft still deals whatever exceeds the last hit, but here the hit
        // is dropped whole.
        if (this.invulnerableTime > 10) {
            return false;
        }
        this.invulnerableTime = 20;
        double armorValue = Math.min(this.armor.getValue(), 20.0);
        // Armor cuts damage linearly with no toughness term here, unlike Minecraft, whose
        // reduction also weakens as the damage grows.
        this.health = Math.max(0.0F, this.health - (float) (amount * (1.0 - armorValue / 25.0)));
        if (this.health == 0.0F) {
            // Removal is immediate here, with none of Minecraft's death handling.
            this.discard();
        }
        return true;
    }

    public float getHealth() {
        return this.health;
    }

    public AttributeInstance getAttribute(Attributes attribute) {
        return attribute == Attributes.ARMOR ? this.armor : null;
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return this.equipment.getOrDefault(slot, ItemStack.EMPTY);
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        this.equipment.put(slot, stack);
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return this.getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void startUsingItem(InteractionHand hand) {
        this.useItem = this.getItemInHand(hand);
        this.useItemRemaining = this.useItem.getItem().getUseDuration(this.useItem, this);
    }

    public boolean isUsingItem() {
        return !this.useItem.isEmpty();
    }

    public void releaseUsingItem() {
        if (this.isUsingItem()) {
            this.useItem.getItem().releaseUsing(this.useItem, this.level(), this, this.useItemRemaining);
        }
        this.stopUsingItem();
    }

    public void stopUsingItem() {
        this.useItem = ItemStack.EMPTY;
    }

    @Override
    public void tick() {
        super.tick();
        if (this.isUsingItem()) {
            this.useItem.getItem().onUseTick(this.level(), this, this.useItem, this.useItemRemaining--);
        }
    }
}
