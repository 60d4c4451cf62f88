// Stand-in for Minecraft's LivingEntity: what it holds in each hand and what it is using.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

public class LivingEntity extends Entity {
    public final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    public ItemStack useItem;

    public ItemStack m_21120_(InteractionHand hand) {
        return hands.get(hand);
    }

    public void m_6672_(InteractionHand hand) {
        useItem = m_21120_(hand);
    }
}
