/*
 * Unlike Minecraft's main, which opens the game, this stub loads the mod named in fabric.mod.json,
 * applies its mixins, language and client entrypoints, and then runs one text command per line.
 * After each command it fires the end-of-tick listeners and prints the open screen.
 */
package net.minecraft.client.main;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.loader.impl.launch.knot.MixinServiceKnot;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.Projection;
import net.minecraft.network.chat.Component;

/**
 * Stand-in for Minecraft's client main, with Fabric Loader's loading of the mod; one input a line.
 */
public final class Main {
    private static Minecraft client;
    private static Projection projection;

    private record ModJson(String id, List<String> mixins, Map<String, List<String>> entrypoints) {
    }

    public static void main(String[] args) throws Exception {
        start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            input(line);
        }
    }

    public static void start() throws Exception {
        ModJson mod = new Gson().fromJson(resource("fabric.mod.json"), ModJson.class);
        MixinServiceKnot.apply(mod.mixins());
        Component.LANGUAGE.putAll(new Gson().fromJson(resource("assets/" + mod.id() + "/lang/en_us.json"), Map.class));
        for (String entrypoint : mod.entrypoints().get("client")) {
            ((ClientModInitializer) Class.forName(entrypoint).getDeclaredConstructor().newInstance()).onInitializeClient();
        }
        client = new Minecraft();
        client.player = new LocalPlayer();
        projection = new Projection();
    }

    public static void input(String line) {
        String[] words = line.trim().split("\\s+");
        switch (words[0]) {
            case "key" -> KeyMappingHelper.KEYS.get(words[1]).click();
            case "click" -> client.screen.renderables.get(Integer.parseInt(words[1]))
                    .onClick(words.length > 2 ? Double.parseDouble(words[2]) : 0);
            case "close" -> client.screen.onClose();
            case "render" -> {
                projection.setupPerspective(0.05f, 1000f, 70f, Float.parseFloat(words[1]), Float.parseFloat(words[2]));
                System.out.printf("projection %.1f x %.1f, aspect %.4f%n", projection.getWidth(),
                        projection.getHeight(), projection.getWidth() / projection.getHeight());
            }
            case "hurt" -> {
                client.player.hurtTime = 10;
                System.out.println("camera tilt " + client.gameRenderer.render());
            }
            default -> System.out.println("unknown input: " + line);
        }
        ClientTickEvents.END_CLIENT_TICK.forEach(listener -> listener.onEndTick(client));
        if (client.screen != null) {
            System.out.println("screen: " + client.screen.getTitle().getString());
            for (int i = 0; i < client.screen.renderables.size(); i++) {
                System.out.println(i + ": " + client.screen.renderables.get(i).getMessage().getString());
            }
        }
    }

    private static Reader resource(String name) {
        return new InputStreamReader(ClassLoader.getSystemResourceAsStream(name));
    }
}
