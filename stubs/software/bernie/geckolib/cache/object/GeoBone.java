// Stand-in for GeckoLib's GeoBone: a named bone with its children, visibility, position and rotation.
package software.bernie.geckolib.cache.object;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only a name, children, visibility and transforms; GeckoLib's bone also has a parent, cubes
 * and pivot data.
 */
public class GeoBone {
    private final String name;
    private final List<GeoBone> children = new ArrayList<>();
    private boolean hidden;
    private float posX, posY, posZ, rotX, rotY, rotZ;

    public GeoBone(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<GeoBone> getChildBones() {
        return children;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void updatePosition(float posX, float posY, float posZ) {
        this.posX = posX;
        this.posY = posY;
        this.posZ = posZ;
    }

    public void updateRotation(float rotX, float rotY, float rotZ) {
        this.rotX = rotX;
        this.rotY = rotY;
        this.rotZ = rotZ;
    }

    public float[] getPosition() {
        return new float[] {posX, posY, posZ};
    }

    public float[] getRotation() {
        return new float[] {rotX, rotY, rotZ};
    }
}
