package net.minecraft.client.renderer;

/**
 * Stand-in for Minecraft's world projection: keeps the perspective's size.
 */
public class Projection {
    private float width;
    private float height;
    private boolean isMatrixDirty;

    /**
     * Only the size is kept; zNear, zFar and fov are dropped and no matrix is built.
     */
    public void setupPerspective(float zNear, float zFar, float fov, float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
