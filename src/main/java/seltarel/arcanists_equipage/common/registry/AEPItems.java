/*
 * Declares every item the mod adds and hands them to Forge through one deferred register. Each
 * constant holds a supplier that builds its item only when the item registry event fires, so the
 * objects stay empty until register(IEventBus) has been called on the mod bus. The datagen classes
 * read these constants to produce models, translations and tags, so each new entry here also needs
 * matching lines there. Armor pieces come in four material sets of four slots, all built as
 * WizardArmorItem.
 */
package seltarel.arcanists_equipage.common.registry;

import io.redspace.ironsspellbooks.api.item.weapons.ExtendedSwordItem;
import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;
import io.redspace.ironsspellbooks.item.spell_books.SimpleAttributeSpellBook;
import io.redspace.ironsspellbooks.util.ItemPropertiesHelper;

import java.util.Map;
import java.util.UUID;

import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import seltarel.arcanists_equipage.ArcanistsEquipage;
import seltarel.arcanists_equipage.common.item.ArcaneHammer;
import seltarel.arcanists_equipage.common.item.ArcaneShield;
import seltarel.arcanists_equipage.common.item.CastersQuill;
import seltarel.arcanists_equipage.common.item.ItemAttributes;
import seltarel.arcanists_equipage.common.item.ModTiers;
import seltarel.arcanists_equipage.common.item.armor.AEPArmorMaterial;
import seltarel.arcanists_equipage.common.item.armor.WizardArmorItem;

public class AEPItems {
    /**
     * Entries are only queued here; nothing reaches the game registry until register(IEventBus)
     * attaches this register to the bus.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, ArcanistsEquipage.AEPID);
    /**
     * The same UUID is passed to the attribute modifiers of both ARCANE_CLAYMORE and
     * ARCANE_HAMMER.
     */
    public static UUID uuid = UUID.fromString("667ad88f-901d-4691-b2a2-3664e42026d3");

    /**
     * The lambda runs during registration, not at class load, which is why AttributeRegistry
     * lookups in later entries can call get() safely inside their suppliers.
     */
    public static final RegistryObject<Item> DIVINE_INGOT = ITEMS.register("divine_ingot", () -> new Item(new Item.Properties().m_41497_(Rarity.RARE)));
    public static final RegistryObject<Item> CASTERS_QUILL = ITEMS.register("casters_quill", () -> new CastersQuill(ItemPropertiesHelper.equipment().m_41487_(1), 2.0, -3.0, ItemAttributes.castersQuill));

    //Items: Weapons
    public static final RegistryObject<Item> ARCANE_STEEL_CLAYMORE = ITEMS.register("arcane_steel_claymore", () -> new ExtendedSwordItem(ModTiers.ARCANIUM, 6.0, -3.0, Map.of(), new Item.Properties()));
    /**
     * MULTIPLY_BASE adds amount times the base value, so with a base mana regen of 1.0 the
     * claymore adds 0.05. The attribute is fetched inside the supplier so the spell library's
     * attribute already exists when this item is built.
     */
    public static final RegistryObject<Item> ARCANE_CLAYMORE = ITEMS.register("arcane_claymore", () -> new ExtendedSwordItem(ModTiers.ARCANIUM, 8.0, -3.0, Map.of(AttributeRegistry.MANA_REGEN.get(), new AttributeModifier(uuid, "Weapon modifier", 0.05D, AttributeModifier.Operation.MULTIPLY_BASE)), new Item.Properties()));
    /**
     * Same modifier scheme as the claymore but with 0.15 on cast time reduction. Unlike the
     * claymores, the damage is given as an int and the speed as a float.
     */
    public static final RegistryObject<Item> ARCANE_HAMMER = ITEMS.register("arcane_hammer", () -> new ArcaneHammer(ModTiers.ARCANIUM, 5, -3.0f, Map.of(AttributeRegistry.CAST_TIME_REDUCTION.get(), new AttributeModifier(uuid, "Weapon modifier", 0.15D, AttributeModifier.Operation.MULTIPLY_BASE)), new Item.Properties()));

    //Items: Books
    public static final RegistryObject<Item> STOCKPILERS_DREAM = ITEMS.register("stockpilers_dream", () -> new SimpleAttributeSpellBook(15, SpellRarity.RARE, ItemAttributes.stockpilersDream()));
    public static final RegistryObject<Item> ARCANE_SHIELD = ITEMS.register("arcane_shield", ArcaneShield::new);

    //Items: Armor
    public static final RegistryObject<ArmorItem> PALADIN_HELMET = ITEMS.register("paladin_helmet",
            () -> new WizardArmorItem(AEPArmorMaterial.PALADIN, ArmorItem.Type.HELMET, new Item.Properties()));
    /**
     * The armor constants are typed as ArmorItem, not Item, so that helpers taking Supplier<?
     * extends ArmorItem> accept them. The weapons stay typed as Item because
     * AEPItemModelGen.itemWithCustomModel takes Supplier<Item>, which would not accept a narrower
     * type.
     */
    public static final RegistryObject<ArmorItem> PALADIN_CHESTPLATE = ITEMS.register("paladin_chestplate",
            () -> new WizardArmorItem(AEPArmorMaterial.PALADIN, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
    public static final RegistryObject<ArmorItem> PALADIN_LEGGINGS = ITEMS.register("paladin_leggings",
            () -> new WizardArmorItem(AEPArmorMaterial.PALADIN, ArmorItem.Type.LEGGINGS, new Item.Properties()));
    public static final RegistryObject<ArmorItem> PALADIN_BOOTS = ITEMS.register("paladin_boots",
            () -> new WizardArmorItem(AEPArmorMaterial.PALADIN, ArmorItem.Type.BOOTS, new Item.Properties()));

    public static final RegistryObject<ArmorItem> DUNE_HELMET = ITEMS.register("dune_helmet",
            () -> new WizardArmorItem(AEPArmorMaterial.DUNE, ArmorItem.Type.HELMET, new Item.Properties()));
    public static final RegistryObject<ArmorItem> DUNE_CHESTPLATE = ITEMS.register("dune_chestplate",
            () -> new WizardArmorItem(AEPArmorMaterial.DUNE, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
    public static final RegistryObject<ArmorItem> DUNE_LEGGINGS = ITEMS.register("dune_leggings",
            () -> new WizardArmorItem(AEPArmorMaterial.DUNE, ArmorItem.Type.LEGGINGS, new Item.Properties()));
    public static final RegistryObject<ArmorItem> DUNE_BOOTS = ITEMS.register("dune_boots",
            () -> new WizardArmorItem(AEPArmorMaterial.DUNE, ArmorItem.Type.BOOTS, new Item.Properties()));

    public static final RegistryObject<ArmorItem> SHADE_HELMET = ITEMS.register("shade_helmet",
            () -> new WizardArmorItem(AEPArmorMaterial.SHADE, ArmorItem.Type.HELMET, new Item.Properties()));
    public static final RegistryObject<ArmorItem> SHADE_CHESTPLATE = ITEMS.register("shade_chestplate",
            () -> new WizardArmorItem(AEPArmorMaterial.SHADE, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
    public static final RegistryObject<ArmorItem> SHADE_LEGGINGS = ITEMS.register("shade_leggings",
            () -> new WizardArmorItem(AEPArmorMaterial.SHADE, ArmorItem.Type.LEGGINGS, new Item.Properties()));
    public static final RegistryObject<ArmorItem> SHADE_BOOTS = ITEMS.register("shade_boots",
            () -> new WizardArmorItem(AEPArmorMaterial.SHADE, ArmorItem.Type.BOOTS, new Item.Properties()));

    public static final RegistryObject<ArmorItem> ADVENTURER_HELMET = ITEMS.register("adventurer_helmet",
            () -> new WizardArmorItem(AEPArmorMaterial.ADVENTURER, ArmorItem.Type.HELMET, new Item.Properties()));
    public static final RegistryObject<ArmorItem> ADVENTURER_CHESTPLATE = ITEMS.register("adventurer_chestplate",
            () -> new WizardArmorItem(AEPArmorMaterial.ADVENTURER, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
    public static final RegistryObject<ArmorItem> ADVENTURER_LEGGINGS = ITEMS.register("adventurer_leggings",
            () -> new WizardArmorItem(AEPArmorMaterial.ADVENTURER, ArmorItem.Type.LEGGINGS, new Item.Properties()));
    public static final RegistryObject<ArmorItem> ADVENTURER_BOOTS = ITEMS.register("adventurer_boots",
            () -> new WizardArmorItem(AEPArmorMaterial.ADVENTURER, ArmorItem.Type.BOOTS, new Item.Properties()));

    /**
     * Must run on the mod event bus before registration events fire; otherwise calling get() on
     * any constant above fails because its item was never created.
     */
    public static void register(IEventBus eventBus){
        ITEMS.register(eventBus);
    }
}
