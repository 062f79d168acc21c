package net.fabricmc.fabric.api.client.keymapping.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.KeyMapping;

/**
 * Stand-in for Fabric API's key mapping registry: the host presses keys by name.
 */
public final class KeyMappingHelper {
    public static final Map<String, KeyMapping> KEYS = new HashMap<>();

    public static KeyMapping registerKeyMapping(KeyMapping keyMapping) {
        KEYS.put(keyMapping.getName(), keyMapping);
        return keyMapping;
    }
}
