/*
 * Defines one tool tier, ARCANIUM, whose level, durability, speed, damage bonus and enchantability
 * are fixed constants returned by the Tier getters. Its repair ingredient sits in a
 * LazyLoadedValue, so ItemRegistry.ARCANE_INGOT is read on first request and not while the enum
 * constant is built.
 */
package seltarel.arcanists_equipage.common.item;

import io.redspace.ironsspellbooks.registries.ItemRegistry;

import java.util.function.Supplier;

import net.minecraft.util.LazyLoadedValue;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

import org.jetbrains.annotations.NotNull;

public enum ModTiers implements Tier {
    /**
     * Arguments follow constructor order: level 3, 1458 uses, speed 8.0, damage 4, enchantment
     * value 20.
     */
    ARCANIUM(3, 1458, 8.0F, 4F, 20, () -> Ingredient.m_43929_(ItemRegistry.ARCANE_INGOT.get()));

    private final int level;
    private final int uses;
    private final float speed;
    private final float damage;
    private final int enchantmentValue;
    private final LazyLoadedValue<Ingredient> repairIngredient;

    ModTiers(int pLevel, int pUses, float pSpeed, float pDamage, int pEnchantmentValue, Supplier<Ingredient> pRepairIngredient) {
        this.level = pLevel;
        this.uses = pUses;
        this.speed = pSpeed;
        this.damage = pDamage;
        this.enchantmentValue = pEnchantmentValue;
        // The supplier runs once, on the first m_6282_ call, and that Ingredient is returned on
        // every later call.
        this.repairIngredient = new LazyLoadedValue<>(pRepairIngredient);
    }

    @Override
    public int m_6609_() {
        return this.uses;
    }

    @Override
    public float m_6624_() {
        return this.speed;
    }

    @Override
    public float m_6631_() {
        return this.damage;
    }

    @Override
    public int m_6604_() {
        return this.level;
    }

    @Override
    public int m_6601_() {
        return this.enchantmentValue;
    }

    @NotNull
    public Ingredient m_6282_() {
        return this.repairIngredient.m_13971_();
    }
}
