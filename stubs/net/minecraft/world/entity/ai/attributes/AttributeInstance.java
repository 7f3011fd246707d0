// Stand-in for Minecraft's AttributeInstance.
package net.minecraft.world.entity.ai.attributes;

import java.util.ArrayList;
import java.util.List;

public class AttributeInstance {
    private final List<AttributeModifier> modifiers = new ArrayList<>();
    private double baseValue;

    public void setBaseValue(double baseValue) {
        this.baseValue = baseValue;
    }

    public double getValue() {
        double value = this.baseValue;
        for (AttributeModifier modifier : this.modifiers) {
            // Each modifier multiplies the total, whatever its operation, and unlike Minecraft the
            // result is not clamped.
            value *= 1.0 + modifier.amount();
        }
        return value;
    }

    public void addTransientModifier(AttributeModifier modifier) {
        this.modifiers.add(modifier);
    }

    public void removeModifier(AttributeModifier modifier) {
        this.modifiers.remove(modifier);
    }
}
