/*
 * Defines six armor materials whose stat bonuses are read from server config sets, while
 * durability, enchantment value, sound and repair item are fixed per constant.
 * getSlotToAttributeMap fills a lazily created cache by calling makeAttributeMap once for each of
 * the four armor slots. reload empties that cache so the next call reads the config again. Until
 * reload is called, the cached maps keep the values read when they were first built. Because an
 * enum constant is a single instance, every item made from one material shares its cache.
 */
package seltarel.arcanists_equipage.common.item.armor;

import com.google.common.base.Suppliers;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import io.redspace.ironsspellbooks.registries.ItemRegistry;

import java.util.EnumMap;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.Util;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;

import seltarel.arcanists_equipage.ServerConfig;
import seltarel.arcanists_equipage.common.registry.AEPItems;

import org.jetbrains.annotations.NotNull;

public enum AEPArmorMaterial implements ArmorMaterial {

    /**
     * Arguments follow the constructor order: name, config set, durability multiplier, enchantment
     * value, sound and repair ingredient supplier. The name also selects the texture file in
     * WizardArmorItem.
     */
    PALADIN("paladin", ServerConfig.PALADIN, 20, 20, SoundEvents.f_11673_, () -> {
        return Ingredient.m_43929_(AEPItems.DIVINE_INGOT.get());}),

    FROST_FERNO("frost_ferno", ServerConfig.FROST_FERNO, 38, 25, SoundEvents.f_11679_, () -> {
        return Ingredient.m_43929_(AEPItems.DIVINE_INGOT.get());}),

    SCHOLAR("scholar", ServerConfig.FROST_FERNO, 38, 25, SoundEvents.f_11679_, () -> {
        return Ingredient.m_43929_(AEPItems.DIVINE_INGOT.get());}),

    DUNE("dune", ServerConfig.DUNE, 15, 15, SoundEvents.f_11678_, () -> {
        return Ingredient.m_43929_(ItemRegistry.MAGIC_CLOTH.get());}),

    SHADE("shade", ServerConfig.SHADE, 15, 15, SoundEvents.f_11678_, () -> {
        return Ingredient.m_43929_(ItemRegistry.MAGIC_CLOTH.get());}),

    ADVENTURER("adventurer", ServerConfig.ADVENTURER, 15, 15, SoundEvents.f_11678_, () -> {
        return Ingredient.m_43929_(ItemRegistry.MAGIC_CLOTH.get());});

    private final String name;
    private final int durabilityMultiplier;
    private final int enchantmentValue;
    private final SoundEvent sound;
    private final Supplier<Ingredient> repairIngredient;
    /**
     * Holds every per-set stat except the fixed values above; makeAttributeMap reads it each time
     * the cache is rebuilt, not at construction.
     */
    private final ServerConfig.ArmorSetConfig config;
    /**
     * Null means the map has not been built yet or was cleared by reload; that is why the field is
     * not final.
     */
    private EnumMap<EquipmentSlot, Multimap<Attribute, AttributeModifier>> slotToAttributeMap;

    /**
     * One UUID per armor slot, looked up by the slot's index in makeAttributeMap, so that index
     * has to fall in 0 to 3 or the lookup throws. Pieces in different slots carry different UUIDs,
     * which lets the modifiers of all four worn pieces stack instead of colliding. Every material
     * uses the same UUID for a given slot.
     */
    private static final UUID[] ARMOR_MODIFIER_UUID_PER_SLOT = new UUID[]{
            UUID.fromString("845DB27C-C624-495F-8C9F-6020A9A58B6B"),
            UUID.fromString("D8499B04-0E66-4726-AB29-64469D734E0D"),
            UUID.fromString("9F3D476D-C118-4544-8365-64846904B48E"),
            UUID.fromString("2AD3F246-FEE1-4E67-B886-69FD380BB150")};
    /**
     * Per-type base factor that m_266425_ multiplies by durabilityMultiplier and by 2.
     */
    private static final EnumMap<ArmorItem.Type, Integer> HEALTH_FUNCTION_FOR_TYPE = Util.m_137469_(new EnumMap<>(ArmorItem.Type.class), (map) -> {
        map.put(ArmorItem.Type.BOOTS, 3);
        map.put(ArmorItem.Type.LEGGINGS, 6);
        map.put(ArmorItem.Type.CHESTPLATE, 8);
        map.put(ArmorItem.Type.HELMET, 3);
    });

    AEPArmorMaterial(String name, ServerConfig.ArmorSetConfig config,
                         int durabilityMultiplier,
                         int enchantmentValue, SoundEvent sound,
                         Supplier<Ingredient> repairIngredient) {
        this.name = name;
        this.durabilityMultiplier = durabilityMultiplier;
        this.enchantmentValue = enchantmentValue;
        this.sound = sound;
        // Memoizing delays the registry lookup inside the supplier until the first call, rather
        // than running it while the enum constants are created, and then returns the same
        // Ingredient on every call.
        this.repairIngredient = Suppliers.memoize(repairIngredient::get);
        this.config = config;
        this.slotToAttributeMap = null;
    }

    /**
     * Builds the map on the first call and returns that same instance until reload. The inner
     * multimaps are immutable, but the EnumMap handed out is the live cache itself.
     */
    public EnumMap<EquipmentSlot, Multimap<Attribute, AttributeModifier>> getSlotToAttributeMap() {
        if (slotToAttributeMap == null) {
            slotToAttributeMap = makeSlotToAttributeMap();
        }
        return slotToAttributeMap;
    }

    /**
     * Only the four armor slots get entries, so asking this map for a hand slot returns null;
     * WizardArmorItem only asks for its own armor slot.
     */
    private EnumMap<EquipmentSlot, Multimap<Attribute, AttributeModifier>> makeSlotToAttributeMap() {
        return Util.m_137469_(new EnumMap<>(EquipmentSlot.class), map -> {
            map.put(EquipmentSlot.FEET, makeAttributeMap(EquipmentSlot.FEET));
            map.put(EquipmentSlot.LEGS, makeAttributeMap(EquipmentSlot.LEGS));
            map.put(EquipmentSlot.CHEST, makeAttributeMap(EquipmentSlot.CHEST));
            map.put(EquipmentSlot.HEAD, makeAttributeMap(EquipmentSlot.HEAD));
        });
    }

    /**
     * Only clears the cache and does not rebuild it; the config is read again on the next
     * getSlotToAttributeMap call.
     */
    public void reload() {
        slotToAttributeMap = null;
    }

    /**
     * Only defense is looked up per slot; every other stat is read with the same value for each
     * slot. Each piece therefore carries the full amount, so with four pieces worn a spell power
     * of 0.05 appears four times, 0.2 in total. All modifiers in one map share the slot's UUID and
     * are told apart by their attribute.
     */
    private Multimap<Attribute, AttributeModifier> makeAttributeMap(EquipmentSlot slot) {
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        UUID uuid = ARMOR_MODIFIER_UUID_PER_SLOT[slot.m_20749_()];
        final double armor = config.getDefenseFor(slot);
        final double armor_toughness = config.toughness().get();
        final double knockback_resist = config.knockbackResistance().get();
        final float speed_boost = config.speedBoost().get().floatValue();
        final float attack_speed = config.atkSpeedBoost().get().floatValue();
        final float max_health = config.maxHealth().get().floatValue();
        final double max_mana = config.maxMana().get();
        // Values read through floatValue are narrowed to float before being stored as double, so a
        // config value of 0.1 arrives as about 0.10000000149.
        final double mana_regen = config.manaRegen().get().floatValue();
        final double spell_power = config.spellPower().get().floatValue();
        final double spell_resist = config.spellResist().get().floatValue();
        final double fire_power = config.firePower().get().floatValue();
        final double fire_resist = config.fireResist().get().floatValue();
        final double ice_power = config.icePower().get().floatValue();
        final double ice_resist = config.iceResist().get().floatValue();
        final double lightning_power = config.lightningPower().get().floatValue();
        final double lightning_resist = config.lightningResist().get().floatValue();
        final double holy_power = config.holyPower().get().floatValue();
        final double holy_resist = config.holyResist().get().floatValue();
        final double ender_power = config.enderPower().get().floatValue();
        final double ender_resist = config.enderResist().get().floatValue();
        final double blood_power = config.bloodPower().get().floatValue();
        final double blood_resist = config.bloodResist().get().floatValue();
        final double evocation_power = config.evocationPower().get().floatValue();
        final double evocation_resist = config.evocationResist().get().floatValue();
        final double nature_power = config.naturePower().get().floatValue();
        final double nature_resist = config.natureResist().get().floatValue();
        final double eldritch_power = config.eldritchPower().get().floatValue();
        final double eldritch_resist = config.eldritchResist().get().floatValue();
        final double cast_time = config.castTime().get().floatValue();
        final double cooldown = config.cooldown().get().floatValue();
        // A value of exactly zero adds no modifier at all rather than a zero-amount one; negative
        // values are still added.
        if(armor != 0.0)
            builder.put(Attributes.f_22284_, new AttributeModifier(uuid, "Armor modifier", armor, AttributeModifier.Operation.ADDITION));
        if(armor_toughness != 0.0)
            builder.put(Attributes.f_22285_, new AttributeModifier(uuid, "Armor toughness", armor_toughness, AttributeModifier.Operation.ADDITION));
        if(knockback_resist != 0.0)
            builder.put(Attributes.f_22278_, new AttributeModifier(uuid, "Armor  knockback resistance", knockback_resist, AttributeModifier.Operation.ADDITION));
        // MULTIPLY_BASE adds the base value times the amount, so 0.1 on a base of 4.0 adds 0.4.
        // Armor, toughness, knockback resistance, max mana and the resistances use ADDITION, which
        // adds the amount directly.
        if(speed_boost != 0.0)
            builder.put(Attributes.f_22279_, new AttributeModifier(uuid, "Armor Movement Speed", speed_boost, AttributeModifier.Operation.MULTIPLY_BASE));
        if(attack_speed != 0.0)
            builder.put(Attributes.f_22283_, new AttributeModifier(uuid, "Armor Attack Speed Bonus", attack_speed, AttributeModifier.Operation.MULTIPLY_BASE));
        // Max health scales with the base as well: 0.1 on a base of 20 adds 2.
        if(max_health != 0.0)
            builder.put(Attributes.f_22276_, new AttributeModifier(uuid, "Armor Max Health", max_health, AttributeModifier.Operation.MULTIPLY_BASE));
        if(max_mana != 0.0)
            builder.put(AttributeRegistry.MAX_MANA.get(), new AttributeModifier(uuid, "Armor Max Mana", max_mana, AttributeModifier.Operation.ADDITION));
        if(mana_regen != 0.0)
            builder.put(AttributeRegistry.MANA_REGEN.get(), new AttributeModifier(uuid, "Armor Mana Regen", mana_regen, AttributeModifier.Operation.MULTIPLY_BASE));
        if(spell_power != 0.0)
            builder.put(AttributeRegistry.SPELL_POWER.get(), new AttributeModifier(uuid, "Armor Spell Power", spell_power, AttributeModifier.Operation.MULTIPLY_BASE));
        if(spell_resist != 0.0)
            builder.put(AttributeRegistry.SPELL_RESIST.get(), new AttributeModifier(uuid, "Armor Spell Resistance", spell_resist, AttributeModifier.Operation.ADDITION));
        if(fire_power != 0.0)
            builder.put(AttributeRegistry.FIRE_SPELL_POWER.get(), new AttributeModifier(uuid, "Armor Fire Spell Power", fire_power, AttributeModifier.Operation.MULTIPLY_BASE));
        if(fire_resist != 0.0)
            builder.put(AttributeRegistry.FIRE_MAGIC_RESIST.get(), new AttributeModifier(uuid, "Armor Fire Spell Resistance", fire_resist, AttributeModifier.Operation.ADDITION));
        if(ice_power != 0.0)
            builder.put(AttributeRegistry.ICE_SPELL_POWER.get(), new AttributeModifier(uuid, "Armor Ice Spell Power", ice_power, AttributeModifier.Operation.MULTIPLY_BASE));
        if(ice_resist != 0.0)
            builder.put(AttributeRegistry.ICE_MAGIC_RESIST.get(), new AttributeModifier(uuid, "Armor Ice Spell Resistance", ice_resist, AttributeModifier.Operation.ADDITION));
        if(lightning_power != 0.0)
            builder.put(AttributeRegistry.LIGHTNING_SPELL_POWER.get(), new AttributeModifier(uuid, "Armor Lightning Spell Power", lightning_power, AttributeModifier.Operation.MULTIPLY_BASE));
        if(lightning_resist != 0.0)
            builder.put(AttributeRegistry.LIGHTNING_MAGIC_RESIST.get(), new AttributeModifier(uuid, "Armor Lightning Spell Resistance", lightning_resist, AttributeModifier.Operation.ADDITION));
        if(holy_power != 0.0)
            builder.put(AttributeRegistry.HOLY_SPELL_POWER.get(), new AttributeModifier(uuid, "Armor Holy Spell Power", holy_power, AttributeModifier.Operation.MULTIPLY_BASE));
        if(holy_resist != 0.0)
            builder.put(AttributeRegistry.HOLY_MAGIC_RESIST.get(), new AttributeModifier(uuid, "Armor Holy Spell Resistance", holy_resist, AttributeModifier.Operation.ADDITION));
        if(ender_power != 0.0)
            builder.put(AttributeRegistry.ENDER_SPELL_POWER.get(), new AttributeModifier(uuid, "Armor Ender Spell Power", ender_power, AttributeModifier.Operation.MULTIPLY_BASE));
        if(ender_resist != 0.0)
            builder.put(AttributeRegistry.ENDER_MAGIC_RESIST.get(), new AttributeModifier(uuid, "Armor Ender Spell Resistance", ender_resist, AttributeModifier.Operation.ADDITION));
        if(blood_power != 0.0)
            builder.put(AttributeRegistry.BLOOD_SPELL_POWER.get(), new AttributeModifier(uuid, "Armor Blood Spell Power", blood_power, AttributeModifier.Operation.MULTIPLY_BASE));
        if(blood_resist != 0.0)
            builder.put(AttributeRegistry.BLOOD_MAGIC_RESIST.get(), new AttributeModifier(uuid, "Armor Blood Spell Resistance", blood_resist, AttributeModifier.Operation.ADDITION));
        if(evocation_power != 0.0)
            builder.put(AttributeRegistry.EVOCATION_SPELL_POWER.get(), new AttributeModifier(uuid, "Armor Evocation Spell Power", evocation_power, AttributeModifier.Operation.MULTIPLY_BASE));
        if(evocation_resist != 0.0)
            builder.put(AttributeRegistry.EVOCATION_MAGIC_RESIST.get(), new AttributeModifier(uuid, "Armor Evocation Spell Resistance", evocation_resist, AttributeModifier.Operation.ADDITION));
        if(nature_power != 0.0)
            builder.put(AttributeRegistry.NATURE_SPELL_POWER.get(), new AttributeModifier(uuid, "Armor Nature Spell Power", nature_power, AttributeModifier.Operation.MULTIPLY_BASE));
        if(nature_resist != 0.0)
            builder.put(AttributeRegistry.NATURE_MAGIC_RESIST.get(), new AttributeModifier(uuid, "Armor Nature Spell Resistance", nature_resist, AttributeModifier.Operation.ADDITION));
        if(eldritch_power != 0.0)
            builder.put(AttributeRegistry.ELDRITCH_SPELL_POWER.get(), new AttributeModifier(uuid, "Armor Eldritch Spell Power", eldritch_power, AttributeModifier.Operation.MULTIPLY_BASE));
        if(eldritch_resist != 0.0)
            builder.put(AttributeRegistry.ELDRITCH_MAGIC_RESIST.get(), new AttributeModifier(uuid, "Armor Eldritch Spell Resistance", eldritch_resist, AttributeModifier.Operation.ADDITION));
        if(cast_time != 0.0)
            builder.put(AttributeRegistry.CAST_TIME_REDUCTION.get(), new AttributeModifier(uuid, "Armor Cast Time Reduction", cast_time, AttributeModifier.Operation.MULTIPLY_BASE));
        if(cooldown != 0.0)
            builder.put(AttributeRegistry.COOLDOWN_REDUCTION.get(), new AttributeModifier(uuid, "Armor Cooldown Reduction", cooldown, AttributeModifier.Operation.MULTIPLY_BASE));

        // The result is immutable, so code that reads the cache cannot change the stored
        // modifiers.
        return builder.build();
    }

    @Override
    public int m_266425_(ArmorItem.@NotNull Type type) {
        // For example, a PALADIN chestplate gives 8 * 20 * 2 = 320 and DUNE boots give 3 * 15 * 2
        // = 90. A type missing from HEALTH_FUNCTION_FOR_TYPE would unbox null here and throw.
        return HEALTH_FUNCTION_FOR_TYPE.get(type) * this.durabilityMultiplier * 2;
    }

    @Override
    public int m_7366_(ArmorItem.@NotNull Type type) {
        // Returns a fixed -1 for every type whatever the config holds; the config-driven defense
        // reaches the wearer only through the map built in makeAttributeMap.
        return -1;
    }

    @Override
    public int m_6646_() {
        return enchantmentValue;
    }

    @Override
    public @NotNull SoundEvent m_7344_() {
        return sound;
    }

    @Override
    public @NotNull Ingredient m_6230_() {
        return repairIngredient.get();
    }

    @Override
    public @NotNull String m_6082_() {
        // The same name forms the texture path in WizardArmorItem, so renaming a constant's string
        // also changes which texture file is loaded.
        return name;
    }

    @Override
    public float m_6651_() {
        // Fixed -1, independent of the config set, like the other two overrides returning -1.
        return -1;
    }

    @Override
    public float m_6649_() {
        return -1;
    }

}
