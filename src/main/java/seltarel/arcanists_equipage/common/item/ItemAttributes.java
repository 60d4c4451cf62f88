/*
 * Holds attribute modifier sets for spellcasting items: a fixed map for castersQuill and a method
 * that builds the stockpilersDream set. Every modifier here uses the same UUID.
 */
package seltarel.arcanists_equipage.common.item;

import com.google.common.collect.ImmutableMultimap;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;

import java.util.Map;
import java.util.UUID;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class ItemAttributes {
    public static UUID uuid = UUID.fromString("667ad88f-901d-4691-b2a2-3664e42026d3");
    /**
     * Built when the class loads, because it is a static field, so the AttributeRegistry entries
     * must already be resolvable then; -0.25 MULTIPLY_BASE subtracts a quarter of the cast time
     * reduction base.
     */
    public static Map<Attribute, AttributeModifier> castersQuill = Map.of(
            AttributeRegistry.CAST_TIME_REDUCTION.get(), new AttributeModifier(uuid, "Cast Time Reduction", -0.25, AttributeModifier.Operation.MULTIPLY_BASE),
            AttributeRegistry.SPELL_POWER.get(), new AttributeModifier(uuid, "Spell Power", 0.15, AttributeModifier.Operation.MULTIPLY_BASE)
            );

    /**
     * Builds a new multimap on each call, with one modifier for each of five attributes.
     */
    public static ImmutableMultimap<Attribute, AttributeModifier> stockpilersDream() {
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        // A flat 8000 is added to max mana.
        builder.put( AttributeRegistry.MAX_MANA.get(), new AttributeModifier(uuid, "Max Mana", 8000.0, AttributeModifier.Operation.ADDITION));
        // MULTIPLY_TOTAL scales the final value by 1 + amount, so a total mana regen of 1.0
        // becomes 0.01.
        builder.put( AttributeRegistry.MANA_REGEN.get(), new AttributeModifier(uuid, "Max Mana", -0.99, AttributeModifier.Operation.MULTIPLY_TOTAL));
        // MULTIPLY_BASE adds amount times base: a cooldown reduction base of 1.0 gains 0.5.
        builder.put( AttributeRegistry.COOLDOWN_REDUCTION.get(), new AttributeModifier(uuid, "Cooldown Reduction", 0.5, AttributeModifier.Operation.MULTIPLY_BASE));
        builder.put( AttributeRegistry.CAST_TIME_REDUCTION.get(), new AttributeModifier(uuid, "Cast Time Reduction", 0.15, AttributeModifier.Operation.MULTIPLY_BASE));
        builder.put( AttributeRegistry.SPELL_POWER.get(), new AttributeModifier(uuid, "Spell Power", 0.1, AttributeModifier.Operation.MULTIPLY_BASE));

        return builder.build();
    }
}
