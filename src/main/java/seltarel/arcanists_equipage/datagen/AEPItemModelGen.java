/*
 * Generates the JSON item models for the mod's items during data generation. registerModels picks
 * one of two shapes per item: a flat item/generated model with one texture layer, or a split model
 * whose in-hand view uses a custom 3D parent while the GUI, ground and frame views fall back to a
 * flat "_gui" model. Names come from each item's registry key, so model and texture paths follow
 * the registry names in AEPItems. The block, wall and layered helpers build models the same way
 * for other kinds of content.
 */
package seltarel.arcanists_equipage.datagen;

import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.data.PackOutput;
import net.minecraft.data.models.model.TextureMapping;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.WallBlock;
import net.minecraftforge.client.model.generators.ItemModelBuilder;
import net.minecraftforge.client.model.generators.ItemModelProvider;
import net.minecraftforge.client.model.generators.loaders.SeparateTransformsModelBuilder;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;

import seltarel.arcanists_equipage.ArcanistsEquipage;
import seltarel.arcanists_equipage.common.registry.AEPItems;

@SuppressWarnings("ConstantConditions")
public class AEPItemModelGen extends ItemModelProvider{

    public AEPItemModelGen(PackOutput output, String id, ExistingFileHelper existingFileHelper) {
        super(output, id, existingFileHelper);
    }

    @Override
    protected void registerModels() {

        normalItem(AEPItems.DIVINE_INGOT);
        // The quill and the three weapons get split models. Their custom parents, such as
        // item/quill and item/claymore_item, have to exist as model files, because
        // withExistingParent checks the parent.
        itemWithCustomModel(AEPItems.CASTERS_QUILL, modLoc("item/quill").toString());

        itemWithCustomModel(AEPItems.ARCANE_STEEL_CLAYMORE, modLoc("item/claymore_item").toString());
        itemWithCustomModel(AEPItems.ARCANE_CLAYMORE, modLoc("item/claymore_item").toString());
        itemWithCustomModel(AEPItems.ARCANE_HAMMER, modLoc("item/hammer_model").toString());
        normalItem(AEPItems.ARCANE_SHIELD);

        normalItem(AEPItems.PALADIN_HELMET);
        normalItem(AEPItems.PALADIN_CHESTPLATE);
        normalItem(AEPItems.PALADIN_LEGGINGS);
        normalItem(AEPItems.PALADIN_BOOTS);

        normalItem(AEPItems.DUNE_HELMET);
        normalItem(AEPItems.DUNE_CHESTPLATE);
        normalItem(AEPItems.DUNE_LEGGINGS);
        normalItem(AEPItems.DUNE_BOOTS);

        normalItem(AEPItems.SHADE_HELMET);
        normalItem(AEPItems.SHADE_CHESTPLATE);
        normalItem(AEPItems.SHADE_LEGGINGS);
        normalItem(AEPItems.SHADE_BOOTS);

        normalItem(AEPItems.ADVENTURER_HELMET);
        normalItem(AEPItems.ADVENTURER_CHESTPLATE);
        normalItem(AEPItems.ADVENTURER_LEGGINGS);
        normalItem(AEPItems.ADVENTURER_BOOTS);

    }

    protected String blockName(Supplier<? extends Block> block) {
        return Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(block.get())).m_135815_();
    }

    /**
     * Takes the string from the item's registry key and prefixes it with "item/", giving for
     * example item/arcane_hammer, which serves as both the model path and the texture path.
     */
    private String name(Supplier<? extends Item> item) {
        return "item/" + Objects.requireNonNull(ForgeRegistries.ITEMS.getKey(item.get())).m_135815_();
    }

    /**
     * Same as name(item), but puts a subfolder between "item/" and the key.
     */
    private String name(Supplier<Item> item, String loc) {
        return "item/" + loc + "/" + Objects.requireNonNull(ForgeRegistries.ITEMS.getKey(item.get())).m_135815_();
    }

    private ResourceLocation texture(String name) {
        return modLoc("block/" + name);
    }

    /**
     * Writes three models per item. Taking arcane_hammer as an example: item/arcane_hammer_gui is
     * flat; item/arcane_hammer_handheld uses customModel as its parent with texture
     * item/arcane_hammer_handheld; and item/arcane_hammer uses the separate-transforms loader,
     * with the handheld model as its base and the _gui model for the GUI, GROUND and FIXED
     * contexts.
     */
    public void itemWithCustomModel(Supplier<Item> item, String customModel){
        // This must come first, because getExistingFile below only accepts the _gui model once
        // this call has registered it as generated; moving it later makes the existence check
        // fail.
        normalItem(item, "_gui");
        this.withExistingParent(name(item), "item/handheld")
                .customLoader(SeparateTransformsModelBuilder::begin)
                .base(nested()
                        .parent(this.withExistingParent(name(item) + "_handheld", customModel)
                                .texture("layer0", this.modLoc(this.name(item) + "_handheld"))))
                .perspective(ItemDisplayContext.GUI, nested().parent(this.getExistingFile(ArcanistsEquipage.id(this.name(item) + "_gui"))))
                .perspective(ItemDisplayContext.GROUND, nested().parent(this.getExistingFile(ArcanistsEquipage.id(this.name(item) + "_gui"))))
                .perspective(ItemDisplayContext.FIXED, nested().parent(this.getExistingFile(ArcanistsEquipage.id(this.name(item) +"_gui"))));
    }

    public ItemModelBuilder block(Supplier<? extends Block> block) {
        return block(block, blockName(block));
    }

    public ItemModelBuilder block(Supplier<? extends Block> block, String name) {
        return withExistingParent(blockName(block), modLoc("block/" + name ));
    }

    /**
     * The suffix is added to both the model name and the texture string, so "_gui" produces model
     * item/x_gui pointing at texture arcanists_equipage:item/x_gui.
     */
    public void normalItem(Supplier<? extends Item> item, String suffix) {
        withExistingParent(name(item) + suffix, mcLoc("item/generated")).texture("layer0", modLoc(name(item)) + suffix);
    }

    public ItemModelBuilder normalItem(Supplier<? extends Item> item) {
        return withExistingParent(name(item), mcLoc("item/generated")).texture("layer0", modLoc(name(item)));
    }

    public ItemModelBuilder toolItem(Supplier<? extends Item> item) {
        return withExistingParent(name(item), mcLoc("item/handheld")).texture("layer0", modLoc(name(item)));
    }

    @SuppressWarnings("SameParameterValue")
    public ItemModelBuilder twoLayered(String name, ResourceLocation texture, ResourceLocation overlayTexture) {
        // Registers the overlay as a generated texture so the existence check on layer1 does not
        // reject a texture that is not on disk.
        existingFileHelper.trackGenerated(overlayTexture, TEXTURE);

        return withExistingParent(name, "item/generated")
                .texture("layer0", texture)
                .texture("layer1", overlayTexture);
    }

    public void trimmedArmorItem(Supplier<? extends ArmorItem> item) {
        TextureMapping.m_125778_(item.get());
        normalItem(item);
    }

    public ItemModelBuilder blockFlat(Supplier<? extends Block> block) {
        return blockFlat(block, blockName(block));
    }

    @SuppressWarnings("unused")
    public ItemModelBuilder blockFlat(Supplier<? extends Block> block, Supplier<? extends Block> fullBlock) {
        return blockFlat(block, blockName(fullBlock));
    }

    public ItemModelBuilder blockFlat(Supplier<? extends Block> block, String name) {
        return withExistingParent(blockName(block), mcLoc("item/generated"))
                .texture("layer0", modLoc("block/" + name));
    }

    @SuppressWarnings("unused")
    public ItemModelBuilder blockFlatWithItemName(Supplier<? extends Block> block, String name) {
        return withExistingParent(blockName(block), mcLoc("item/generated"))
                .texture("layer0", modLoc("item/" + name));
    }

    /**
     * The inventory wall model is named after the wall's registry key but textured with the full
     * block's block/ texture.
     */
    public ItemModelBuilder wall(Supplier<? extends WallBlock> wall, Supplier<? extends Block> fullBlock) {
        return wallInventory(ForgeRegistries.BLOCKS.getKey(wall.get()).m_135815_(), texture(blockName(fullBlock)));
    }
}
