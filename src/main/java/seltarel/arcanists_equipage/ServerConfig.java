/*
 * Builds the mod's server config spec in static initialisers: under one ArmorConfig section,
 * defineConfig pushes a subsection per armor set, defines every stat with a world-restart flag and
 * returns a record of the config handles. Static blocks run top to bottom, so the push happens
 * before any set is defined, and the pop and build happen after the last. On a config reload every
 * AEPArmorMaterial is told to reload, and getDefenseFor reads a slot's armor value, falling back
 * to the defaults.
 */
package seltarel.arcanists_equipage;

import java.util.List;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

import seltarel.arcanists_equipage.common.item.armor.AEPArmorMaterial;

@Mod.EventBusSubscriber(modid = ArcanistsEquipage.AEPID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ServerConfig {
	/**
	 * The builder is shared, and its push/pop nesting carries across both static blocks and
	 * defineConfig.
	 */
	private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
	
	/**
	 * SPEC stays null until the second static block builds it; reading it from another class runs
	 * that initialiser first.
	 */
	public static ForgeConfigSpec SPEC;
	
	static {
		// Everything defined until the matching pop in the next static block is nested under
		// ArmorConfig.
		BUILDER.push("ArmorConfig");
		BUILDER.comment("Changing armor values requires world restart");
	}
	
	/**
	 * These are assigned only in the static block below; reloads change the values behind the
	 * handles, not these fields.
	 */
	public static ArmorSetConfig PALADIN;
	public static ArmorSetConfig DUNE;
	public static ArmorSetConfig SHADE;
	public static ArmorSetConfig ADVENTURER;
	public static ArmorSetConfig FROST_FERNO;
	
	static {	
		// Arguments are positional in defineConfig's order; after max mana come 23 numbers, from
		// manaRegen to cooldown, split ten, ten and three per line. Paladin sets toughness 2,
		// knockback resistance 0.1, max mana 100 and the tenth of those numbers, holyPower, to
		// 0.04.
		PALADIN = defineConfig("paladin", List.of(3, 6, 8, 3), 2, 0.1, 0, 0, 0, 100, 
				0, 0, 0, 0, 0, 0, 0, 0, 0, 0.04,
				0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
				0, 0, 0);
		
		// Dune's non-zero extras are the 4th and 8th, firePower and lightningPower at 0.02, plus
		// the last, cooldown, at 0.05.
		DUNE = defineConfig("dune", List.of(2, 4, 6, 2), 0, 0, 0, 0, 0, 75, 
				0, 0, 0, 0.02, 0, 0, 0, 0.02, 0, 0,
				0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
				0, 0, 0.05);
		
		// Shade sets the 12th and 14th extras, enderPower and bloodPower, to 0.02, with the same
		// 0.05 cooldown.
		SHADE = defineConfig("shade", List.of(2, 4, 6, 2), 0, 0, 0, 0, 0, 75, 
				0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
				0, 0.02, 0, 0.02, 0, 0, 0, 0, 0, 0,
				0, 0, 0.05);
		
		// Adventurer's non-zero stats before max mana are attack speed 0.025 and max health 0.125,
		// and its 22nd extra, castTime, is 0.05.
		ADVENTURER = defineConfig("adventurer", List.of(1, 3, 5, 1), 0, 0, 0, 0.025, 0.125, 75, 
				0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
				0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
				0, 0.05, 0);
		
		// The 2nd, 4th and 6th extras give spellPower 0.025, and firePower and icePower 0.08 each.
		FROST_FERNO = defineConfig("frost_inferno", List.of(3, 6, 8, 3), 0, 0, 0, 0, 0, 125, 
				0, 0.025, 0, 0.08, 0, 0.08, 0, 0, 0, 0,
				0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
				0, 0, 0);
		// The ArmorConfig section closes here; build must follow every define, since entries added
		// to the builder afterwards are not part of SPEC.
		BUILDER.pop();
		SPEC = BUILDER.build(); 
	} //config end
	
	/**
	 * Defines one set's subsection and returns its handles in the record's component order; each
	 * default is written both into the entry and into its file comment.
	 */
	private static ArmorSetConfig defineConfig(String name, List<Integer> defenseValues, int toughness, double knockbackResistance,
			double speedBoost, double atkSpeedBoost, double maxHealth, double maxMana,
			double manaRegen, double spellPower, double spellResist, double firePower, double fireResist,
			double icePower, double iceResist, double lightningPower, double lightningResist, double holyPower, double holyResist,
			double enderPower, double enderResist, double bloodPower, double bloodResist, double evocationPower, double evocationResist,
			double naturePower, double natureResist, double eldritchPower, double eldritchResist, double castTime, double cooldown) {
		BUILDER.push(name);
		// Only the first character is capitalised: paladin gives "Paladin's " and frost_inferno
		// gives "Frost_inferno's "; an empty name would throw here.
		String localizedName = name.substring(0, 1).toUpperCase() + name.substring(1) + "'s ";
		// Each entry chains worldRestart, then comment, then define, so the flag and the comment
		// attach to that entry; the define calls must stay in the record's component order because
		// the constructor is positional.
		ArmorSetConfig config = new ArmorSetConfig(
			BUILDER.worldRestart().comment(localizedName + "(Integer) Armor Values, in the form of [boots, leggings, chestplate, helmet]. Default: " + defenseValues)
				.defineList("armorValues", () -> defenseValues, x -> x instanceof Integer),
			BUILDER.worldRestart().comment(localizedName + "(Integer) Armor Toughness. Default: " + toughness)
				.define("toughness", toughness),
			BUILDER.worldRestart().comment(localizedName + "(Double) Knockback Resistance. Default: " + knockbackResistance)
				.define("knockbackResistance", knockbackResistance),
			BUILDER.worldRestart().comment(localizedName + "(Float) Armor Heaviness. Default: " + speedBoost)
				.define("speedBoost", speedBoost),
			BUILDER.worldRestart().comment(localizedName + "(Float) Armor Attack Speed Bonus. Default: " + atkSpeedBoost)
				.define("atkSpeedBoost", atkSpeedBoost),
			BUILDER.worldRestart().comment(localizedName + "(Float) Max Health. Default: " + maxHealth)
				.define("maxHealth", maxHealth),
			BUILDER.worldRestart().comment(localizedName + "(Integer) Armor Max Mana. Default: " + maxMana)
				.define("maxMana", maxMana),
			BUILDER.worldRestart().comment(localizedName + "(Float) Armor Mana Regen. Default: " + manaRegen)
				.define("manaRegen", manaRegen),
			BUILDER.worldRestart().comment(localizedName + "(Float) Spell Power. Default: " + spellPower)
				.define("spellPower", spellPower),
			BUILDER.worldRestart().comment(localizedName + "(Float) Spell Resistance. Default: " + spellResist)
				.define("spellResist", spellResist),
			BUILDER.worldRestart().comment(localizedName + "(Float) Fire Spell Power. Default: " + firePower)
				.define("firePower", firePower),
			BUILDER.worldRestart().comment(localizedName + "(Float) Fire Spell Resistance. Default: " + fireResist)
				.define("fireResist", fireResist),
			BUILDER.worldRestart().comment(localizedName + "(Float) Ice Spell Power. Default: " + icePower)
				.define("icePower", icePower),
			BUILDER.worldRestart().comment(localizedName + "(Float) Ice Spell Resistance. Default: " + iceResist)
				.define("iceResist", iceResist),
			BUILDER.worldRestart().comment(localizedName + "(Float) Lightning Spell Power. Default: " + lightningPower)
				.define("lightningPower", lightningPower),
			BUILDER.worldRestart().comment(localizedName + "(Float) Lightning Spell Resistance. Default: " + lightningResist)
				.define("lightningResist", lightningResist),
			BUILDER.worldRestart().comment(localizedName + "(Float) Holy Spell Power. Default: " + holyPower)
				.define("holyPower", holyPower),
			BUILDER.worldRestart().comment(localizedName + "(Float) Holy Spell Resistance. Default: " + holyResist)
				.define("holyResist", holyResist),
			BUILDER.worldRestart().comment(localizedName + "(Float) Ender Spell Power. Default: " + enderPower)
				.define("enderPower", enderPower),
			BUILDER.worldRestart().comment(localizedName + "(Float) Ender Spell Resistance. Default: " + enderResist)
				.define("enderResist", enderResist),
			BUILDER.worldRestart().comment(localizedName + "(Float) Blood Spell Power. Default: " + bloodPower)
				.define("bloodPower", bloodPower),
			BUILDER.worldRestart().comment(localizedName + "(Float) Blood Spell Resistance. Default: " + bloodResist)
				.define("bloodResist", bloodResist),
			BUILDER.worldRestart().comment(localizedName + "(Float) Evocation Spell Power. Default: " + evocationPower)
				.define("evocationPower", evocationPower),
			BUILDER.worldRestart().comment(localizedName + "(Float) Evocation Spell Resistance. Default: " + evocationResist)
				.define("evocationResist", evocationResist),
			BUILDER.worldRestart().comment(localizedName + "(Float) Nature Spell Power. Default: " + naturePower)
				.define("naturePower", naturePower),
			BUILDER.worldRestart().comment(localizedName + "(Float) Nature Spell Resistance. Default: " + natureResist)
				.define("natureResist", natureResist),
			BUILDER.worldRestart().comment(localizedName + "(Float) Eldritch Spell Power. Default: " + eldritchPower)
				.define("eldritchPower", eldritchPower),
			BUILDER.worldRestart().comment(localizedName + "(Float) Eldritch Spell Resistance. Default: " + eldritchResist)
				.define("eldritchResist", eldritchResist),
			BUILDER.worldRestart().comment(localizedName + "(Float) Armor Cast Time Reduction. Default: " + castTime)
				.define("castTime", castTime),
			BUILDER.worldRestart().comment(localizedName + "(Float) Armor Cooldown Reduction. Default: " + cooldown)
				.define("cooldown", cooldown)
		);	 
		// This pop must pair with the push above, or later sets would nest inside this one.
		BUILDER.pop();
		return config;
	}
	
	/**
	 * Each component is a handle into the loaded config rather than a copied number, so callers
	 * read values through get() at the time of use.
	 */
	public static record ArmorSetConfig(ForgeConfigSpec.ConfigValue<List<? extends Integer>> defenseValues,
										ForgeConfigSpec.ConfigValue<? extends Integer> toughness,
										ForgeConfigSpec.ConfigValue<? extends Double> knockbackResistance,
										ForgeConfigSpec.ConfigValue<? extends Double> speedBoost,
										ForgeConfigSpec.ConfigValue<? extends Double> atkSpeedBoost,
										ForgeConfigSpec.ConfigValue<? extends Double> maxHealth,
										ForgeConfigSpec.ConfigValue<? extends Double> maxMana,
										ForgeConfigSpec.ConfigValue<? extends Double> manaRegen,
										ForgeConfigSpec.ConfigValue<? extends Double> spellPower,
										ForgeConfigSpec.ConfigValue<? extends Double> spellResist,
										ForgeConfigSpec.ConfigValue<? extends Double> firePower,
										ForgeConfigSpec.ConfigValue<? extends Double> fireResist,
										ForgeConfigSpec.ConfigValue<? extends Double> icePower,
										ForgeConfigSpec.ConfigValue<? extends Double> iceResist,
										ForgeConfigSpec.ConfigValue<? extends Double> lightningPower,
										ForgeConfigSpec.ConfigValue<? extends Double> lightningResist,
										ForgeConfigSpec.ConfigValue<? extends Double> holyPower,
										ForgeConfigSpec.ConfigValue<? extends Double> holyResist,
										ForgeConfigSpec.ConfigValue<? extends Double> enderPower,
										ForgeConfigSpec.ConfigValue<? extends Double> enderResist,
										ForgeConfigSpec.ConfigValue<? extends Double> bloodPower,
										ForgeConfigSpec.ConfigValue<? extends Double> bloodResist,
										ForgeConfigSpec.ConfigValue<? extends Double> evocationPower,
										ForgeConfigSpec.ConfigValue<? extends Double> evocationResist,
										ForgeConfigSpec.ConfigValue<? extends Double> naturePower,
										ForgeConfigSpec.ConfigValue<? extends Double> natureResist,
										ForgeConfigSpec.ConfigValue<? extends Double> eldritchPower,
										ForgeConfigSpec.ConfigValue<? extends Double> eldritchResist,
										ForgeConfigSpec.ConfigValue<? extends Double> castTime,
										ForgeConfigSpec.ConfigValue<? extends Double> cooldown
	) {
		public double getDefenseFor(EquipmentSlot slot) {
	        // The list validator accepts any length of whole numbers, so a wrong-sized list falls
	        // back to this set's default; for example, a paladin value of [3, 6, 8] has size 3, so
	        // the slot's entry comes from [3, 6, 8, 3].
	        if(defenseValues.get().size() != 4) return defenseValues.getDefault().get(slot.m_20749_());
	        return defenseValues.get().get(slot.m_20749_());
	    }
	}
	
	/**
	 * Reloading fires on the mod bus when the loaded config file changes, and every armor
	 * material's reload is called, not only the materials of sets that changed.
	 */
	@SubscribeEvent
	public static void onReload(final ModConfigEvent.Reloading event) {
		for(AEPArmorMaterial material : AEPArmorMaterial.values())
			material.reload();
	}
}
