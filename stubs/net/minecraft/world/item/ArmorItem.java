// Stand-in for Minecraft's ArmorItem: its material, its type and the durability the material gives it.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

/**
 * Gives no armor, toughness or knockback modifiers, unlike Minecraft's ArmorItem, which adds them
 * for its slot.
 */
public class ArmorItem extends Item {
    protected final ArmorItem.Type f_265916_;
    protected final ArmorMaterial material;

    public ArmorItem(ArmorMaterial material, ArmorItem.Type type, Item.Properties properties) {
        super(properties.defaultDurability(material.m_266425_(type)));
        this.material = material;
        this.f_265916_ = type;
    }

    public EquipmentSlot getEquipmentSlot() {
        return f_265916_.m_266308_();
    }

    public ArmorMaterial m_40401_() {
        return material;
    }

    public enum Type {
        HELMET(EquipmentSlot.HEAD), CHESTPLATE(EquipmentSlot.CHEST), LEGGINGS(EquipmentSlot.LEGS), BOOTS(EquipmentSlot.FEET);

        private final EquipmentSlot slot;

        Type(EquipmentSlot slot) {
            this.slot = slot;
        }

        public EquipmentSlot m_266308_() {
            return slot;
        }
    }
}
