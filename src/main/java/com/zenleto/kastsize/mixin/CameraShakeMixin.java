/*
 * Injects at the head of GameRenderer.bobHurt and cancels the call whenever the current config has
 * disableCameraShake set. The flag is read on every call, so changing it takes effect on the next
 * call without a restart.
 */
package com.zenleto.kastsize.mixin;

import com.zenleto.kastsize.KastSize;

import net.minecraft.client.renderer.GameRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Skips the camera shake of a hurt player while camera shake is disabled.
 */
@Mixin(GameRenderer.class)
public abstract class CameraShakeMixin {

    @Inject(method = "bobHurt", at = @At("HEAD"), cancellable = true)
    private void kastsize$disableCameraShake(CallbackInfo ci) {
        if (KastSize.getConfig().disableCameraShake) {
            ci.cancel();
        }
    }
}
