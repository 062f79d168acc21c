package com.zenleto.kastsize.mixin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;

/**
 * No-op stub mixin targeting BackgroundRenderer.
 */
@Pseudo
@Mixin(targets = "net.minecraft.client.render.BackgroundRenderer")
public abstract class BackgroundRendererMixin {
}
