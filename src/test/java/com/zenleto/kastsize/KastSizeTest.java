/*
 * Drives the client through Main with text inputs, captures what gets printed, and checks it along
 * with the config file on disk. Main.start runs once for the class. Each test begins from a fresh
 * default config, so values set by one test do not reach the next. Expected strings cover chat
 * lines, sounds, the screen listing that Main prints after each input, the projection size and the
 * camera tilt.
 */
package com.zenleto.kastsize;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;

import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class KastSizeTest {

    /**
     * Runs once per class because start installs the Mixin transformer and runs the mod's client
     * entrypoint; a second run would repeat both.
     */
    @BeforeAll
    static void start() throws Exception {
        Main.start();
    }

    @BeforeEach
    void resetConfig() {
        // Replaces only the in-memory config; the file on disk keeps whatever the previous test
        // saved until something writes it again.
        KastSize.setConfig(new KastSizeConfig());
    }

    /**
     * Returns everything printed while one input line runs, which includes output from the tick
     * listeners and the open-screen listing that Main.input prints after the input.
     */
    private static String play(String line) {
        PrintStream stdout = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out));
        Main.input(line);
        System.setOut(stdout);
        return out.toString();
    }

    /**
     * Reads the file as written so the assertions check what was saved, not the in-memory config.
     */
    private static KastSizeConfig saved() throws Exception {
        return new Gson().fromJson(Files.readString(KastSize.getConfigPath()), KastSizeConfig.class);
    }

    @Test
    void toggleKeyFlipsSavesAndAnnounces() throws Exception {
        assertEquals("[chat] [KastSize] Stretch enabled (19:9)\n[sound] minecraft:ui.button.click pitch 1.05\n",
                play("key key.kastsize.toggle"));
        assertTrue(saved().enabled);
        KastSize.getConfig().useCustomAspect = true;
        KastSize.getConfig().playToggleSound = false;
        // With useCustomAspect on, the default custom aspect, shown as 16:9, is announced; no
        // sound line appears because playToggleSound is off.
        assertEquals("[chat] [KastSize] Stretch disabled (16:9)\n", play("key key.kastsize.toggle"));
        assertTrue(!saved().enabled);
    }

    @Test
    void settingsScreenChangesAndSaves() throws Exception {
        assertEquals("screen: KastSize Settings\n0: Custom aspect: 16:9\n1: Use custom aspect: OFF\n"
                + "2: Disable camera shake: OFF\n3: Done\n", play("key key.kastsize.menu"));
        // A slider click at 2 gives 27:9, which saved() reads back as 3.0, and the test expects
        // stretching to be enabled as well.
        assertTrue(play("click 0 2").contains("0: Custom aspect: 27:9"));
        assertTrue(saved().enabled && saved().customAspect == 3.0f);
        assertTrue(play("click 1").contains("1: Use custom aspect: ON") && saved().useCustomAspect);
        assertTrue(play("click 2").contains("2: Disable camera shake: ON") && saved().disableCameraShake);
        KastSize.getConfig().customAspect = 2.0f;
        // Done prints nothing because the screen is closed, so Main has no screen to list.
        assertEquals("", play("click 3"));
        // The file still holds 3.0, not the in-memory 2.0, so the test expects Done not to write
        // the config.
        assertEquals(3.0f, saved().customAspect);
    }

    @Test
    void renderStretchesToTheTargetAspect() {
        assertTrue(play("render 854 480").startsWith("projection 854.0 x 480.0"));
        KastSize.getConfig().enabled = true;
        // 480 × 19/9 = 1013.3, so the width is widened to the default 19:9 preset.
        assertTrue(play("render 854 480").startsWith("projection 1013.3 x 480.0"));
        KastSize.getConfig().useCustomAspect = true;
        KastSize.getConfig().customAspect = 2.5f;
        assertTrue(play("render 854 480").startsWith("projection 1200.0 x 480.0"));
        // 1203/480 ≈ 2.506 is already wider than 2.5, so the test expects the size to be left
        // unchanged.
        assertTrue(play("render 1203 480").startsWith("projection 1203.0 x 480.0"));
    }

    @Test
    void hurtShakesTheCameraUnlessDisabled() {
        // The player's hurtTime of 10 times 1.4 gives a tilt of 14.0.
        assertEquals("camera tilt 14.0\n", play("hurt"));
        KastSize.getConfig().disableCameraShake = true;
        assertEquals("camera tilt 0.0\n", play("hurt"));
    }

    @Test
    void configIsWrittenRepairedAndFallsBack() throws Exception {
        Files.deleteIfExists(KastSize.getConfigPath());
        KastSize.loadConfig();
        assertEquals(new Gson().toJson(new KastSizeConfig()), new Gson().toJson(saved()));
        Files.writeString(KastSize.getConfigPath(), "{\"customAspect\": 9, \"preset\": \"5:4\"}");
        KastSize.loadConfig();
        // 9 is replaced by 16/9, so the test expects an out-of-range customAspect to be repaired
        // when the config loads.
        assertEquals(16.0f / 9.0f, saved().customAspect);
        Files.writeString(KastSize.getConfigPath(), "{");
        KastSize.loadConfig();
        // Unparsable JSON leaves a config whose preset is 19:9.
        assertEquals(AspectPreset.ASPECT_19_9, KastSize.getConfig().getPresetEnum());
    }
}
