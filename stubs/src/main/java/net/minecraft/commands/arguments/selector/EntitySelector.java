// Stand-in for Minecraft's net.minecraft.commands.arguments.selector.EntitySelector: plain, parses and resolves @s @p @a @e (options tag and limit) or a player name.
package net.minecraft.commands.arguments.selector;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class EntitySelector {
    public static final SimpleCommandExceptionType ERROR_NOT_SINGLE_ENTITY = new SimpleCommandExceptionType(Component.literal("Only one entity is allowed, but the provided selector allows more than one"));
    public static final SimpleCommandExceptionType ERROR_NO_ENTITIES_FOUND = new SimpleCommandExceptionType(Component.literal("No entity was found"));
    public static final SimpleCommandExceptionType ERROR_INVALID_NAME = new SimpleCommandExceptionType(Component.literal("Invalid name or UUID"));
    public static final SimpleCommandExceptionType ERROR_EXPECTED_END_OF_OPTIONS = new SimpleCommandExceptionType(Component.literal("Expected end of options"));
    public static final DynamicCommandExceptionType ERROR_UNKNOWN_SELECTOR = new DynamicCommandExceptionType(type -> Component.literal("Unknown selector type '" + type + "'"));
    public static final DynamicCommandExceptionType ERROR_UNKNOWN_OPTION = new DynamicCommandExceptionType(option -> Component.literal("Unknown option '" + option + "'"));
    public static final DynamicCommandExceptionType ERROR_EXPECTED_OPTION_VALUE = new DynamicCommandExceptionType(option -> Component.literal("Expected value for option '" + option + "'"));

    private enum Kind {
        SELF,
        NEAREST_PLAYER,
        ALL_PLAYERS,
        ALL_ENTITIES,
        PLAYER_NAME;
    }

    private final Kind kind;
    @Nullable
    private final String playerName;

    private final List<String> tags;
    private final int maxResults;

    private EntitySelector(Kind kind, @Nullable String playerName, List<String> tags, int maxResults) {
        this.kind = kind;
        this.playerName = playerName;
        this.tags = tags;
        this.maxResults = maxResults;
    }

    public int getMaxResults() {
        return this.maxResults;
    }

    public static EntitySelector parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        if (!reader.canRead() || reader.peek() != '@') {
            while (reader.canRead() && reader.peek() != ' ') {
                reader.skip();
            }
            String name = reader.getString().substring(start, reader.getCursor());
            // A longer string is rejected at once in this stub, while Minecraft first tries a
            // non-name string as a UUID.
            if (name.isEmpty() || name.length() > 16) {
                reader.setCursor(start);
                throw ERROR_INVALID_NAME.createWithContext(reader);
            }
            return new EntitySelector(Kind.PLAYER_NAME, name, List.of(), 1);
        }
        reader.skip();
        if (!reader.canRead()) {
            throw ERROR_UNKNOWN_SELECTOR.createWithContext(reader, "@");
        }
        char type = reader.read();
        Kind kind;
        int maxResults;
        switch (type) {
            case 's' -> {
                kind = Kind.SELF;
                maxResults = 1;
            }
            case 'p' -> {
                kind = Kind.NEAREST_PLAYER;
                maxResults = 1;
            }
            case 'a' -> {
                kind = Kind.ALL_PLAYERS;
                maxResults = Integer.MAX_VALUE;
            }
            case 'e' -> {
                kind = Kind.ALL_ENTITIES;
                maxResults = Integer.MAX_VALUE;
            }
            default -> {
                reader.setCursor(start);
                // Minecraft also has @r and @n, which this stub rejects as unknown.
                throw ERROR_UNKNOWN_SELECTOR.createWithContext(reader, "@" + type);
            }
        }
        List<String> tags = new ArrayList<>();
        if (reader.canRead() && reader.peek() == '[') {
            reader.skip();
            reader.skipWhitespace();
            while (reader.canRead() && reader.peek() != ']') {
                int optionStart = reader.getCursor();
                String option = reader.readUnquotedString();
                reader.skipWhitespace();
                if (!reader.canRead() || reader.peek() != '=') {
                    reader.setCursor(optionStart);
                    throw ERROR_EXPECTED_OPTION_VALUE.createWithContext(reader, option);
                }
                reader.skip();
                reader.skipWhitespace();
                switch (option) {
                    case "tag" -> {
                        boolean inverted = reader.canRead() && reader.peek() == '!';
                        if (inverted) {
                            reader.skip();
                            reader.skipWhitespace();
                        }
                        tags.add((inverted ? "!" : "") + reader.readUnquotedString());
                    }
                    // Any int is accepted here, and @s quietly keeps 1; Minecraft rejects limits
                    // below 1 and reports limit on @s as not applicable.
                    case "limit" -> maxResults = kind == Kind.SELF ? 1 : reader.readInt();
                    // Every option besides tag and limit is unknown to this stub, unlike
                    // Minecraft's full option set.
                    default -> {
                        reader.setCursor(optionStart);
                        throw ERROR_UNKNOWN_OPTION.createWithContext(reader, option);
                    }
                }
                reader.skipWhitespace();
                if (reader.canRead() && reader.peek() == ',') {
                    reader.skip();
                    reader.skipWhitespace();
                } else if (!reader.canRead() || reader.peek() != ']') {
                    throw ERROR_EXPECTED_END_OF_OPTIONS.createWithContext(reader);
                }
            }
            if (!reader.canRead()) {
                throw ERROR_EXPECTED_END_OF_OPTIONS.createWithContext(reader);
            }
            reader.skip();
        }
        return new EntitySelector(kind, null, List.copyOf(tags), maxResults);
    }

    private boolean matchesTags(Entity entity) {
        for (String tag : this.tags) {
            boolean inverted = tag.startsWith("!");
            String name = inverted ? tag.substring(1) : tag;
            boolean matches = name.isEmpty() ? entity.entityTags().isEmpty() : entity.entityTags().contains(name);
            if (matches == inverted) {
                return false;
            }
        }
        return true;
    }

    /**
     * No permission check happens here, while Minecraft refuses selectors to sources below
     * permission level 2.
     */
    public List<? extends Entity> findEntities(CommandSourceStack source) throws CommandSyntaxException {
        List<Entity> found = new ArrayList<>();
        if (this.kind == Kind.SELF) {
            Entity self = source.getEntity();
            if (self != null && this.matchesTags(self)) {
                found.add(self);
            }
            return found;
        }
        // Only the source's own level is searched in this stub, while Minecraft finds players and
        // @e targets in every dimension.
        for (Entity entity : source.getLevel().getAllEntities()) {
            boolean candidate = switch (this.kind) {
                case NEAREST_PLAYER -> entity instanceof Player && entity.isAlive();
                case ALL_PLAYERS -> entity instanceof Player;
                case PLAYER_NAME -> entity instanceof Player && entity.getName().getString().equalsIgnoreCase(this.playerName);
                default -> entity.isAlive();
            };
            if (candidate && this.matchesTags(entity)) {
                found.add(entity);
            }
        }
        if (this.kind == Kind.NEAREST_PLAYER) {
            Vec3 origin = source.getPosition();
            found.sort(Comparator.comparingDouble(entity -> entity.distanceToSqr(origin)));
        }
        return found.size() > this.maxResults ? found.subList(0, this.maxResults) : found;
    }

    public Entity findSingleEntity(CommandSourceStack source) throws CommandSyntaxException {
        List<? extends Entity> found = this.findEntities(source);
        if (found.isEmpty()) {
            throw ERROR_NO_ENTITIES_FOUND.create();
        }
        if (found.size() > 1) {
            throw ERROR_NOT_SINGLE_ENTITY.create();
        }
        return found.get(0);
    }
}
