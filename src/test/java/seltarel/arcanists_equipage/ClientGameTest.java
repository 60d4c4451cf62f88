/*
 * Starts one client game in a JUnit temporary directory before any test and shares it through
 * static fields, then checks what loading produced: registered items, the mod's creative tab and
 * its place in vanilla tabs, the resource pack offered, item attribute modifiers, spell book and
 * shield behaviour, and which armour renderer each piece gets. Every test reads the launcher set
 * up in start, so none may run before it. The helpers item, tab and mainHand only look things up
 * and build throwaway stacks, so the tests do not depend on one another.
 */
package seltarel.arcanists_equipage;

import static org.junit.jupiter.api.Assertions.*;

import io.redspace.ironsspellbooks.api.spells.ISpellContainer;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;
import io.redspace.ironsspellbooks.item.SpellBook;
import io.redspace.ironsspellbooks.registries.ItemRegistry;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;
import java.util.stream.Stream;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.common.ToolActions;
import net.minecraftforge.event.AddPackFindersEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.loading.Launcher;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import seltarel.arcanists_equipage.client.AEPArmorRenderProperties;
import seltarel.arcanists_equipage.client.AEPArmorRenderer;
import seltarel.arcanists_equipage.client.ClientProxy;
import seltarel.arcanists_equipage.common.item.ModTiers;
import seltarel.arcanists_equipage.common.item.armor.WizardArmorItem;
import seltarel.arcanists_equipage.common.registry.AEPItems;

/** One client loaded by the launcher: loading, creative tabs, packs, item stats and armour rendering. */
class ClientGameTest {
    /**
     * Static, so JUnit makes one directory for the whole class and every test shares the same game
     * directory.
     */
    @TempDir
    static Path game;
    static Launcher launcher;

    /**
     * Runs once before any test; tabContents and packs are only filled by TestGame.start.
     */
    @BeforeAll
    static void start() throws Exception {
        launcher = TestGame.start(Dist.CLIENT, game);
    }

    private static Item item(String id) {
        // A bare id such as "wooden_axe" falls into the minecraft namespace; an id with no
        // registered item makes orElseThrow throw NoSuchElementException and fail the test.
        return ForgeRegistries.ITEMS.m_6612_(new ResourceLocation(id)).orElseThrow();
    }

    private static List<Item> tab(ResourceKey<CreativeModeTab> key) {
        // Keeps the tab's order and any repeats, since the tests compare positions, not just
        // membership.
        return launcher.tabContents.get(key).stream().map(ItemStack::m_41720_).toList();
    }

    private static Map<String, AttributeModifier> mainHand(Supplier<Item> item) {
        return TestGame.byAttribute(item.get().getAttributeModifiers(EquipmentSlot.MAINHAND, new ItemStack(item.get())));
    }

    @Test
    void loadRegistersTheItemsTheTabTheServerConfigAndTheClientProxy() {
        // Counts only ids in the mod's namespace; adding or removing a registered item changes the
        // expected 23.
        List<ResourceLocation> items = ForgeRegistries.ITEMS.getKeys().stream().filter(id -> id.namespace.equals(ArcanistsEquipage.AEPID)).toList();
        assertEquals(23, items.size());
        assertTrue(items.contains(ArcanistsEquipage.id("arcane_shield")));
        // The tab object held by MOD_TAB must be the one registered under arcanists_equipage_tab,
        // not a second instance.
        assertSame(ArcanistsEquipage.MOD_TAB.get(), Registry.of(Registries.f_279569_).m_6612_(ArcanistsEquipage.id("arcanists_equipage_tab")).orElseThrow());
        // Index 0 assumes the server config is the first, or only, config the mod registers.
        ModConfig config = ModLoadingContext.get().configs.get(0);
        assertEquals(ModConfig.Type.SERVER, config.getType());
        assertEquals("arcanists_equipage_armor_config.toml", config.getFileName());
        assertSame(ServerConfig.SPEC, config.getSpec());
        assertInstanceOf(ClientProxy.class, AEClient.PROXY);
    }

    @Test
    void modTabHasItsTitleIconAndEveryItemInRegistrationOrder() throws Exception {
        CreativeModeTab tab = ArcanistsEquipage.MOD_TAB.get();
        // Resolves the title through the launcher's language, so the translated text is checked,
        // not its key.
        assertEquals("Arcanist's Equipage", tab.title.resolve(launcher.language()));
        assertSame(AEPItems.DIVINE_INGOT.get(), tab.icon.get().m_41720_());
        // The tab must list the ITEMS entries in registration order, so a new registration shows
        // up in the tab at that same place.
        assertEquals(AEPItems.ITEMS.getEntries().stream().map(RegistryObject::get).toList(),
                tab(ResourceKey.create(Registries.f_279569_, ArcanistsEquipage.id("arcanists_equipage_tab"))));
    }

    @Test
    void vanillaTabsGetTheModItemsRightAfterTheirAnchors() {
        List<Item> combat = tab(CreativeModeTabs.f_256797_);
        int sword = combat.indexOf(Items.f_42393_);
        // From the anchor Items.f_42393_, the next seven entries are the anchor, the five mod
        // weapons and then wooden_axe. The weapons must therefore be inserted back to back, with
        // nothing between them.
        assertEquals(List.of(Items.f_42393_, AEPItems.STOCKPILERS_DREAM.get(), AEPItems.ARCANE_HAMMER.get(), AEPItems.ARCANE_CLAYMORE.get(),
                AEPItems.CASTERS_QUILL.get(), AEPItems.ARCANE_STEEL_CLAYMORE.get(), item("wooden_axe")), combat.subList(sword, sword + 7));
        int boots = combat.indexOf(Items.f_42483_);
        // Sets in the order adventurer, shade, dune, paladin, each with helmet, chestplate,
        // leggings, boots: 4 × 4 = 16 ids.
        List<Item> sets = Stream.of("adventurer", "shade", "dune", "paladin")
                .flatMap(set -> Stream.of("helmet", "chestplate", "leggings", "boots").map(piece -> item(ArcanistsEquipage.AEPID + ":" + set + "_" + piece))).toList();
        // Positions boots + 1 through boots + 16 hold the sixteen pieces, and boots + 17 must be
        // turtle_helmet, so nothing else slips in after them.
        assertEquals(sets, combat.subList(boots + 1, boots + 17));
        assertSame(item("turtle_helmet"), combat.get(boots + 17));
        List<Item> ingredients = tab(CreativeModeTabs.f_256968_);
        // The sublist runs to the tab's end, so the anchor, DIVINE_INGOT and Items.f_42398_ must
        // be the last three entries.
        assertEquals(List.of(Items.f_42418_, AEPItems.DIVINE_INGOT.get(), Items.f_42398_), ingredients.subList(ingredients.indexOf(Items.f_42418_), ingredients.size()));
        // The whole tab is compared, so in this game it holds exactly these three items.
        assertEquals(List.of(Items.f_42397_, AEPItems.ARCANE_HAMMER.get(), item("bucket")), tab(CreativeModeTabs.f_256869_));
    }

    @Test
    void builtInPackIsOfferedForClientResourcesOnly() {
        assertEquals(1, launcher.packs.size());
        Pack pack = launcher.packs.get(0);
        assertEquals("builtin/resourcepacks/elementus_arcane_textures", pack.id());
        assertEquals("Elementus: Arcane Textures", pack.title().text);
        assertEquals(Pack.Position.TOP, pack.position());
        // Posting the event for server data must add no source, so the pack is offered only for
        // client resources.
        assertTrue(launcher.modBus.post(new AddPackFindersEvent(PackType.SERVER_DATA)).sources.isEmpty());
    }

    @Test
    void armourGivesItsSetsStatsInItsOwnSlotOnly() {
        ArmorItem chestplate = AEPItems.PALADIN_CHESTPLATE.get();
        ItemStack stack = new ItemStack(chestplate);
        Map<String, AttributeModifier> chest = TestGame.byAttribute(chestplate.getAttributeModifiers(EquipmentSlot.CHEST, stack));
        // Exact key set: any extra or missing attribute on the chestplate fails here.
        assertEquals(Set.of("minecraft:generic.armor", "minecraft:generic.armor_toughness", "minecraft:generic.knockback_resistance",
                "irons_spellbooks:max_mana", "irons_spellbooks:holy_spell_power"), chest.keySet());
        assertEquals(8.0, chest.get("minecraft:generic.armor").amount());
        assertEquals(2.0, chest.get("minecraft:generic.armor_toughness").amount());
        assertEquals(0.1, chest.get("minecraft:generic.knockback_resistance").amount());
        assertEquals(100.0, chest.get("irons_spellbooks:max_mana").amount());
        assertEquals(0.04, chest.get("irons_spellbooks:holy_spell_power").amount(), 1e-6);
        // MULTIPLY_BASE, so 0.04 adds 4% of the base value: with no other modifiers, a base of 1.0
        // becomes 1.04.
        assertEquals(AttributeModifier.Operation.MULTIPLY_BASE, chest.get("irons_spellbooks:holy_spell_power").operation());
        // The modifiers belong to the chest slot alone; asking for the head gives an empty map.
        assertTrue(chestplate.getAttributeModifiers(EquipmentSlot.HEAD, stack).isEmpty());
        assertEquals(320, chestplate.maxDamage);
        assertEquals(List.of(AEPItems.DIVINE_INGOT.get()), chestplate.m_40401_().m_6230_().items);
        assertEquals("minecraft:item.armor.equip_diamond", chestplate.m_40401_().m_7344_().location().toString());
        // The texture path follows the set name; the entity and type arguments may be null.
        assertEquals("arcanists_equipage:textures/models/armor/paladin_layer.png", chestplate.getArmorTexture(stack, null, EquipmentSlot.CHEST, null));
        assertFalse(chestplate.canWalkOnPowderedSnow(stack, null));
        // Of the two checked, only the dune boots allow walking on powdered snow.
        assertTrue(AEPItems.DUNE_BOOTS.get().canWalkOnPowderedSnow(new ItemStack(AEPItems.DUNE_BOOTS.get()), null));
    }

    @Test
    void weaponsGiveMainHandDamageSpeedAndTheirExtras() {
        Map<String, AttributeModifier> claymore = mainHand(AEPItems.ARCANE_CLAYMORE);
        assertEquals(12.0, claymore.get("minecraft:generic.attack_damage").amount());
        assertEquals(-3.0, claymore.get("minecraft:generic.attack_speed").amount());
        assertEquals(new AttributeModifier(AEPItems.uuid, "Weapon modifier", 0.05, AttributeModifier.Operation.MULTIPLY_BASE), claymore.get("irons_spellbooks:mana_regen"));
        Map<String, AttributeModifier> hammer = mainHand(AEPItems.ARCANE_HAMMER);
        // The hammer's damage and speed reach the map through the pickaxe superclass (see
        // ArcaneHammer), while the quill's go in unchanged.
        assertEquals(9.0, hammer.get("minecraft:generic.attack_damage").amount());
        assertEquals(-3.0, hammer.get("minecraft:generic.attack_speed").amount());
        assertEquals(0.15, hammer.get("irons_spellbooks:cast_time_reduction").amount());
        Map<String, AttributeModifier> quill = mainHand(AEPItems.CASTERS_QUILL);
        assertEquals(2.0, quill.get("minecraft:generic.attack_damage").amount());
        assertEquals(-3.0, quill.get("minecraft:generic.attack_speed").amount());
        assertEquals(-0.25, quill.get("irons_spellbooks:cast_time_reduction").amount());
        assertEquals(0.15, quill.get("irons_spellbooks:spell_power").amount());
        // The quill does not stack.
        assertEquals(1, AEPItems.CASTERS_QUILL.get().maxStackSize);
        // The hammer's override gives nothing for the off hand.
        assertTrue(AEPItems.ARCANE_HAMMER.get().getAttributeModifiers(EquipmentSlot.OFFHAND, new ItemStack(AEPItems.ARCANE_HAMMER.get())).isEmpty());
        assertEquals(List.of(ItemRegistry.ARCANE_INGOT.get()), ModTiers.ARCANIUM.m_6282_().items);
        assertEquals(1458, AEPItems.ARCANE_STEEL_CLAYMORE.get().maxDamage);
    }

    @Test
    void stockpilersDreamIsARareFifteenSlotBookThatTradesManaRegenForMaxMana() {
        SpellBook book = (SpellBook) AEPItems.STOCKPILERS_DREAM.get();
        assertEquals(15, book.getMaxSpellSlots());
        assertEquals(SpellRarity.RARE, book.getRarity());
        // These are the modifiers the book gives in the curio slot named spellbook; DataGenTest
        // checks that the item is tagged for that slot.
        Map<String, AttributeModifier> modifiers = TestGame.byAttribute(book.getCurioModifiers("spellbook"));
        assertEquals(new AttributeModifier(AEPItems.uuid, "Max Mana", 8000.0, AttributeModifier.Operation.ADDITION), modifiers.get("irons_spellbooks:max_mana"));
        assertEquals(-0.99, modifiers.get("irons_spellbooks:mana_regen").amount());
        // MULTIPLY_TOTAL with -0.99 scales the final regen by 1 - 0.99 = 0.01, so a regen of 2.0
        // drops to 0.02, while max mana gains a flat 8000.
        assertEquals(AttributeModifier.Operation.MULTIPLY_TOTAL, modifiers.get("irons_spellbooks:mana_regen").operation());
    }

    @Test
    void arcaneShieldBlocksAndGivesANewStackAThreeSlotContainer() {
        SpellBook shield = (SpellBook) AEPItems.ARCANE_SHIELD.get();
        // m_7968_ gives the item's default stack, which already carries a spell container.
        ItemStack stack = shield.m_7968_();
        assertEquals(UseAnim.BLOCK, shield.m_6164_(stack));
        assertEquals(72000, shield.m_8105_(stack));
        Player player = new Player();
        player.hands.put(InteractionHand.MAIN_HAND, stack);
        // m_7203_ must return the very stack held in the main hand and set it as the player's item
        // in use.
        assertSame(stack, shield.m_7203_(new Level(), player, InteractionHand.MAIN_HAND).object());
        assertSame(stack, player.useItem);
        assertTrue(shield.canPerformAction(stack, ToolActions.SHIELD_BLOCK));
        // A default stack gets a three-slot container.
        assertEquals(3, ISpellContainer.get(stack).getMaxSpellCount());
        ItemStack filled = new ItemStack(shield);
        ISpellContainer.create(7, true, false).save(filled);
        // A container already saved on the stack, here 7 slots, is kept rather than replaced by
        // the default 3.
        shield.initializeSpellContainer(filled);
        assertEquals(7, ISpellContainer.get(filled).getMaxSpellCount());
    }

    @SuppressWarnings("unchecked")
    private static AEPArmorRenderer<WizardArmorItem> renderer(ArmorItem item, EquipmentSlot slot, HumanoidModel<?> base) {
        // The cast checks only the raw AEPArmorRenderer class, so a different model type throws
        // ClassCastException here; the item type argument is unchecked.
        return (AEPArmorRenderer<WizardArmorItem>) IClientItemExtensions.of(item).getHumanoidArmorModel(new LivingEntity(), new ItemStack(item), slot, base);
    }

    @Test
    void armourRendersOnItsSetsGeoModelWithTheLeggingsTorsoBone() {
        WizardArmorItem chestplate = (WizardArmorItem) AEPItems.PALADIN_CHESTPLATE.get();
        AEPArmorRenderer<WizardArmorItem> chest = renderer(chestplate, EquipmentSlot.CHEST, new HumanoidModel<>());
        // Each set names its own geo model and layer texture, while the animation comes from the
        // spell library's shared wizard armour file.
        assertEquals("arcanists_equipage:geo/paladin_armor.geo.json", chest.getGeoModel().getModelResource(chestplate).toString());
        assertEquals("arcanists_equipage:textures/models/armor/paladin_layer.png", chest.getGeoModel().getTextureResource(chestplate).toString());
        assertEquals("irons_spellbooks:animations/wizard_armor_animation.json", chest.getGeoModel().getAnimationResource(chestplate).toString());
        WizardArmorItem dune = (WizardArmorItem) AEPItems.DUNE_HELMET.get(), shade = (WizardArmorItem) AEPItems.SHADE_HELMET.get();
        AEPArmorRenderer<WizardArmorItem> duneHelmet = renderer(dune, EquipmentSlot.HEAD, new HumanoidModel<>());
        AEPArmorRenderer<WizardArmorItem> shadeHelmet = renderer(shade, EquipmentSlot.HEAD, new HumanoidModel<>());
        // Dune and shade share rogue_armor.geo.json, but shade keeps its own texture.
        assertEquals("arcanists_equipage:geo/rogue_armor.geo.json", duneHelmet.getGeoModel().getModelResource(dune).toString());
        assertEquals("arcanists_equipage:geo/rogue_armor.geo.json", shadeHelmet.getGeoModel().getModelResource(shade).toString());
        assertEquals("arcanists_equipage:textures/models/armor/shade_layer.png", shadeHelmet.getGeoModel().getTextureResource(shade).toString());
        // A helmet render draws no leggings part.
        assertFalse(duneHelmet.renderToBuffer().contains("leggingsPart"));

        HumanoidModel<?> base = new HumanoidModel<>();
        // The base model's f_102810_ part is moved to 1, 2, 3 so the copy onto the leggings bone
        // can be traced.
        base.f_102810_.f_104200_ = 1;
        base.f_102810_.f_104201_ = 2;
        base.f_102810_.f_104202_ = 3;
        AEPArmorRenderer<WizardArmorItem> legs = renderer(AEPItems.PALADIN_LEGGINGS.get(), EquipmentSlot.LEGS, base);
        assertTrue(legs.renderToBuffer().contains("leggingsPart"));
        // The position comes back as 1, -2, 3: the second value is negated and the other two are
        // copied.
        assertArrayEquals(new float[] {1, -2, 3}, legs.leggingTorsoLayerBone.getPosition());
        assertNull(new AEPArmorRenderProperties().supplyRenderer(new ItemStack(AEPItems.DIVINE_INGOT.get())));
        AEPArmorRenderProperties properties = new AEPArmorRenderProperties();
        // For a non-armour stack the base model comes back as the same instance; for armour, a new
        // AEPArmorRenderer replaces it.
        assertSame(base, properties.getHumanoidArmorModel(new LivingEntity(), new ItemStack(AEPItems.DIVINE_INGOT.get()), EquipmentSlot.HEAD, base));
        assertTrue(properties.getHumanoidArmorModel(new LivingEntity(), new ItemStack(chestplate), EquipmentSlot.CHEST, base) instanceof AEPArmorRenderer);
    }
}
