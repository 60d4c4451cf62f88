/*
 * A spell book item that acts as a shield: using it starts a held use with the blocking animation,
 * and it reports the default shield tool actions, so shield checks treat it as one. New stacks get
 * a three-slot spell container.
 */
package seltarel.arcanists_equipage.common.item;

import io.redspace.ironsspellbooks.api.spells.ISpellContainer;
import io.redspace.ironsspellbooks.item.SpellBook;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;

import org.jetbrains.annotations.NotNull;

public class ArcaneShield extends SpellBook {
    @NotNull
    @Override
    public UseAnim m_6164_(@NotNull ItemStack pStack) {
        return UseAnim.BLOCK;
    }

    @Override
    public int m_8105_(@NotNull ItemStack pStack) {
        // 72000 ticks is an hour at 20 ticks per second, so the use lasts until the player
        // releases it.
        return 72000;
    }

    @NotNull
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(@NotNull Level pLevel, Player pPlayer, @NotNull InteractionHand pHand) {
        ItemStack itemstack = pPlayer.m_21120_(pHand);

        // Starts using the item in this hand; the same stack is then returned, wrapped by
        // m_19096_.
        pPlayer.m_6672_(pHand);

        return InteractionResultHolder.m_19096_(itemstack);
    }

    @Override
    public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
        return ToolActions.DEFAULT_SHIELD_ACTIONS.contains(toolAction);
    }

    /**
     * Creates a spell container with 3 spell slots if the stack doesn't have one yet.
     */
    @Override
    public void initializeSpellContainer(ItemStack itemStack) {
        // The null and existing-container checks mean repeated calls never overwrite spells
        // already saved on the stack.
        if (itemStack != null && !ISpellContainer.isSpellContainer(itemStack)) {
            ISpellContainer spellContainer = ISpellContainer.create(3, true, false);
            spellContainer.save(itemStack);
        }
    }
}
