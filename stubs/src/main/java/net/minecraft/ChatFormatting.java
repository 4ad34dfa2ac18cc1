// Stand-in for Minecraft's net.minecraft.ChatFormatting: plain, the formatting codes and their "§x" text.
package net.minecraft;

public enum ChatFormatting {
    /**
     * Entries carry no colour value or numeric id here, unlike Minecraft's ChatFormatting, which
     * holds both.
     */
    BLACK("BLACK", '0', false),
    DARK_BLUE("DARK_BLUE", '1', false),
    DARK_GREEN("DARK_GREEN", '2', false),
    DARK_AQUA("DARK_AQUA", '3', false),
    DARK_RED("DARK_RED", '4', false),
    DARK_PURPLE("DARK_PURPLE", '5', false),
    GOLD("GOLD", '6', false),
    GRAY("GRAY", '7', false),
    DARK_GRAY("DARK_GRAY", '8', false),
    BLUE("BLUE", '9', false),
    GREEN("GREEN", 'a', false),
    AQUA("AQUA", 'b', false),
    RED("RED", 'c', false),
    LIGHT_PURPLE("LIGHT_PURPLE", 'd', false),
    YELLOW("YELLOW", 'e', false),
    WHITE("WHITE", 'f', false),
    OBFUSCATED("OBFUSCATED", 'k', true),
    BOLD("BOLD", 'l', true),
    STRIKETHROUGH("STRIKETHROUGH", 'm', true),
    UNDERLINE("UNDERLINE", 'n', true),
    ITALIC("ITALIC", 'o', true),
    RESET("RESET", 'r', false);

    public static final char PREFIX_CODE = '\u00a7';

    private final String name;
    private final char code;
    private final boolean isFormat;
    private final String toString;

    ChatFormatting(String name, char code, boolean isFormat) {
        this.name = name;
        this.code = code;
        this.isFormat = isFormat;
        this.toString = "\u00a7" + code;
    }

    public char getChar() {
        return this.code;
    }

    public boolean isFormat() {
        return this.isFormat;
    }

    public String getName() {
        return this.name.toLowerCase(java.util.Locale.ROOT);
    }

    @Override
    public String toString() {
        return this.toString;
    }
}
