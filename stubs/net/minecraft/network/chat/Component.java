package net.minecraft.network.chat;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.ChatFormatting;

/**
 * Stand-in for Minecraft's text component: literal or translated text; styles are not drawn.
 */
public class Component {
    public static final Map<String, String> LANGUAGE = new HashMap<>();

    private final String text;
    private final Object[] args;

    private Component(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    public static Component empty() {
        return literal("");
    }

    public static Component literal(String text) {
        return new Component(text, null);
    }

    public static Component translatable(String key, Object... args) {
        return new Component(key, args);
    }

    /**
     * The format is ignored and nothing is styled, unlike Minecraft, which applies it to the
     * component.
     */
    public Component withStyle(ChatFormatting format) {
        return this;
    }

    public String getString() {
        if (args == null) {
            return text;
        }
        Object[] filled = Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray();
        return String.format(LANGUAGE.getOrDefault(text, text), filled);
    }
}
