/*
 * After each perspective setup on the projection, it replaces the stored width with height times
 * the client's target aspect ratio and sets the matrix-dirty flag, so later use sees the stretched
 * shape.
 */
package com.zenleto.kastsize.mixin;

import com.zenleto.kastsize.client.KastSizeClient;

import net.minecraft.client.renderer.Projection;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Patches the projection so that its width matches the target aspect ratio,
 * stretching the rendered world accordingly.
 */
@Mixin(Projection.class)
public abstract class GameRendererMixin {

    @Shadow
    private float width;
    @Shadow
    private float height;
    @Shadow
    private boolean isMatrixDirty;

    @Inject(method = "setupPerspective", at = @At("RETURN"))
    private void kastsize$modifyProjection(float zNear, float zFar, float fov, float width, float height,
            CallbackInfo ci) {
        if (!KastSizeClient.isStretchEnabled())
            return;
        // A zero height would make the aspect division below meaningless.
        if (this.width <= 0 || this.height <= 0)
            return;

        float actualAspect = this.width / this.height;
        float targetAspect = KastSizeClient.getTargetAspectRatio();
        if (targetAspect <= 0 || actualAspect <= 0)
            return;
        // Ratios within 0.01, such as 1.777 against 1.78, count as matching and are left alone.
        if (Math.abs(actualAspect - targetAspect) < 0.01f)
            return;

        // For example, height 1080 with a target of 4/3 gives width 1440.
        this.width = this.height * targetAspect;
        this.isMatrixDirty = true;
    }
}
