// Stand-in for Forge's ForgeRegistries: the item, block and attribute registries.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class ForgeRegistries {
    /**
     * Plain Registry fields here; Forge's are IForgeRegistry wrappers.
     */
    public static final Registry<Item> ITEMS = BuiltInRegistries.f_257033_;
    public static final Registry<Block> BLOCKS = Registry.of("block");
    public static final Registry<Attribute> ATTRIBUTES = Registry.of("attribute");
}
