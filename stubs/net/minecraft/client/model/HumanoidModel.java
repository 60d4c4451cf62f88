// Stand-in for Minecraft's HumanoidModel: the body parts armour is drawn on.
package net.minecraft.client.model;

import java.util.List;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> {
    public final ModelPart f_102808_ = new ModelPart();
    public final ModelPart f_102810_ = new ModelPart();
    public final ModelPart f_102811_ = new ModelPart();
    public final ModelPart f_102812_ = new ModelPart();
    public final ModelPart f_102813_ = new ModelPart();
    public final ModelPart f_102814_ = new ModelPart();

    /**
     * Covers these six parts only; the game's version also toggles the hat layer.
     */
    public void m_8009_(boolean visible) {
        List.of(f_102808_, f_102810_, f_102811_, f_102812_, f_102813_, f_102814_).forEach(part -> part.f_104207_ = visible);
    }
}
