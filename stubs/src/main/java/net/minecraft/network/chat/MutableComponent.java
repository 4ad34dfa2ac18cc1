// Stand-in for Minecraft's net.minecraft.network.chat.MutableComponent: a literal or translatable text with siblings.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.Nullable;

/**
 * Holds no style, so equality and output ignore the formatting that Minecraft components carry.
 */
public class MutableComponent implements Component {
    @Nullable
    private final String text;
    @Nullable
    private final String translationKey;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(@Nullable String text, @Nullable String translationKey, Object[] args) {
        this.text = text;
        this.translationKey = translationKey;
        this.args = args;
    }

    @Nullable
    public String getText() {
        return this.text;
    }

    @Nullable
    public String getTranslationKey() {
        return this.translationKey;
    }

    public Object[] getArgs() {
        return this.args;
    }

    public MutableComponent append(String text) {
        return this.append(Component.literal(text));
    }

    public MutableComponent append(Component sibling) {
        this.siblings.add(sibling);
        return this;
    }

    @Override
    public List<Component> getSiblings() {
        return this.siblings;
    }

    /**
     * A translatable text gives back its bare key with its arguments dropped, while Minecraft
     * looks the key up in the current language and fills the arguments in.
     */
    @Override
    public String getString() {
        StringBuilder out = new StringBuilder(this.text != null ? this.text : this.translationKey);
        for (Component sibling : this.siblings) {
            out.append(sibling.getString());
        }
        return out.toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MutableComponent other && Objects.equals(this.text, other.text)
                && Objects.equals(this.translationKey, other.translationKey) && Arrays.equals(this.args, other.args)
                && this.siblings.equals(other.siblings);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.text, this.translationKey, Arrays.hashCode(this.args), this.siblings);
    }

    @Override
    public String toString() {
        return this.text != null ? "literal{" + this.getString() + "}" : "translation{" + this.getString() + "}";
    }
}
